package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2
import java.lang.reflect.Constructor

class DetailBeanJsonAdapter
constructor(moshi: m_2) : e_2<DetailBean>() {
    // Index 0 is id, 1 is content and 2 is title, and the mask bits in fromJson follow this order.
    private val options: JsonReader.a = JsonReader.a.a("id", "content", "title")
    private val intAdapter: e_2<Int> = moshi.f(Int::class.java, emptySet(), "id")
    private val stringAdapter: e_2<String> = moshi.f(String::class.java, emptySet(), "content")
    @Volatile
    private var constructorRef: Constructor<DetailBean>? = null
    override fun toString(): String {
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("DetailBean").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): DetailBean {
        reader.b()
        var id: Int? = null
        var content: String? = null
        var title: String? = null
        // Bit set while the field still needs its default value
        var mask: Int = -1
        while (reader.s()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.V()
                    reader.W()
                }
                // Reading id clears no bit because id has no default and must be present.
                0 -> {
                    val result = intAdapter.fromJson(reader) ?: throw c_2.v("id", "id", reader)
                    id = result
                }
                1 -> {
                    val result =
                            stringAdapter.fromJson(reader) ?: throw c_2.v("content", "content", reader)
                    content = result
                    mask = mask and  0x2.inv()
                }
                2 -> {
                    val result =
                            stringAdapter.fromJson(reader) ?: throw c_2.v("title", "title", reader)
                    title = result
                    mask = mask and  0x4.inv()
                }
            }
        }
        reader.i()
        // -0x7 is -1 with bits 1 and 2 cleared. When both strings were read, the plain constructor
        // can be called and the casts cannot fail.
        if (mask == 0 -0x7) {
            return DetailBean(id = id ?: throw c_2.n("id", "id", reader),
                    content = content as String, title = title as String)
        }
        // Otherwise the defaults constructor takes the mask, so a set bit makes it use the default
        // "" for that field. The lookup is cached and shared across threads through the volatile
        // field.
        var localConstructor: Constructor<DetailBean>?
        localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = (DetailBean::class.java).getDeclaredConstructor(java.lang.Integer.TYPE, String::class.java, String::class.java, Integer.TYPE, c_2.c)
            this.constructorRef = localConstructor
        }
        // Example: only id and title read leaves mask -3, so content falls back to "".
        return localConstructor.newInstance(id ?: throw c_2.n("id", "id", reader), content, title, mask, null)
    }

    override fun toJson(writer: k_2, value_: DetailBean?) {
        val value2 = value_
                ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.E("id")
        intAdapter.toJson(writer, value2.id)
        writer.E("content")
        stringAdapter.toJson(writer, value2.content)
        writer.E("title")
        stringAdapter.toJson(writer, value2.title)
        writer.k()
    }
}
