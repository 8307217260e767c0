/*
 * Converts between JSON objects and DetailBean values with Moshi. fromJson requires id but lets
 * content and title be absent, recording in a bit mask which of the two were read. When both were
 * read it calls the constructor directly. Otherwise it calls Kotlin's default-argument constructor
 * through reflection, so each missing field gets its declared empty-string default. That
 * constructor is looked up once and cached in constructorRef, while toJson always writes all three
 * keys.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailBeanJsonAdapter
constructor(moshi: Moshi) : JsonAdapter<DetailBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    // Volatile, so a constructor stored by one thread is visible to the others; if two threads
    // race, both perform the same lookup and store an equivalent result.
    @Volatile
    private var constructorRef: Constructor<DetailBean>? = null
    override fun toString(): String {
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("DetailBean").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): DetailBean {
        reader.beginObject()
        var id: Int? = null
        var content: String? = null
        var title: String? = null
        // Bit set while the field still needs its default value
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    id = result
                }
                1 -> {
                    val result =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    content = result
                    mask = mask and  0x2.inv()
                }
                2 -> {
                    val result =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    title = result
                    mask = mask and  0x4.inv()
                }
            }
        }
        reader.endObject()
        // Reading both strings clears 0x2 and 0x4, giving -1 and not 6 = -7. With only content
        // read, the mask is -3: title's bit stays set and the default fills it.
        if (mask == 0 -0x7) {
            // The casts hold because a mask of -7 means both strings were assigned non-null
            // values.
            return DetailBean(id = id ?: throw Util.missingProperty("id", "id", reader),
                    content = content as String, title = title as String)
        }
        var localConstructor: Constructor<DetailBean>?
        localConstructor = this.constructorRef
        if (localConstructor == null) {
            // This signature matches Kotlin's default-argument constructor: the three properties,
            // an int mask naming which of them to default, and a marker argument passed as null.
            localConstructor = (DetailBean::class.java).getDeclaredConstructor(java.lang.Integer.TYPE, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // content or title may be null here, but their mask bits are still set, so the constructor
        // ignores them and uses the defaults. id has no bit and is still required.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), content, title, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: DetailBean?) {
        val value2 = value_
                ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value2.id)
        writer.name("content")
        stringAdapter.toJson(writer, value2.content)
        writer.name("title")
        stringAdapter.toJson(writer, value2.title)
        writer.endObject()
    }
}
