package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2
import java.lang.reflect.Constructor

class EncryptVideoBeanJsonAdapter
constructor(moshi: m_2) : e_2<EncryptVideoBean>() {
    private val options: JsonReader.a = JsonReader.a.a("content")
    private val nullableStringAdapter: e_2<String> = moshi.f(String::class.java, emptySet(), "content")
    @Volatile
    private var constructorRef: Constructor<EncryptVideoBean>? = null
    override fun toString(): String {
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("EncryptVideoBean").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): EncryptVideoBean {
        reader.b()
        var content: String? = null
        // Bit set while the field still needs its default value
        var mask: Int = -1
        while (reader.s()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.V()
                    reader.W()
                }
                0 -> {
                    // No null check here, because a JSON null is kept as a null content.
                    val result = nullableStringAdapter.fromJson(reader)
                    content = result
                    mask = mask and  0x1.inv()
                }
            }
        }
        reader.i()
        // -0x2 is -1 with bit 0 cleared. It means the key was present, so the value read, even
        // null, is passed directly.
        if (mask == 0 -0x2) {
            return EncryptVideoBean(content = content)
        }
        // With the key absent, the mask keeps bit 0 set and the defaults constructor puts "" in
        // place of null.
        var localConstructor: Constructor<EncryptVideoBean>?
        localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = EncryptVideoBean::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, c_2.c)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(content, mask, null)
    }

    override fun toJson(writer: k_2, value_: EncryptVideoBean?) {
        val value2 = value_
                ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.E("content")
        // A null content is passed on to the adapter rather than being skipped.
        nullableStringAdapter.toJson(writer, value2.content)
        writer.k()
    }
}
