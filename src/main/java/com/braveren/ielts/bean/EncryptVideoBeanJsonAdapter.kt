/*
 * Converts between JSON objects and EncryptVideoBean values with Moshi. The single content field
 * may be JSON null. fromJson uses a mask bit to record whether the key appeared at all, so an
 * explicit null stays null. An absent key instead gets the empty-string default through a cached
 * reflective constructor.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EncryptVideoBeanJsonAdapter
constructor(moshi: Moshi) : JsonAdapter<EncryptVideoBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    @Volatile
    private var constructorRef: Constructor<EncryptVideoBean>? = null
    override fun toString(): String {
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("EncryptVideoBean").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): EncryptVideoBean {
        reader.beginObject()
        var content: String? = null
        // Bit set while the field still needs its default value
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check: a JSON null reaches content as null and still clears
                    // the mask bit, so it is kept rather than replaced by the default.
                    val result = nullableStringAdapter.fromJson(reader)
                    content = result
                    mask = mask and  0x1.inv()
                }
            }
        }
        reader.endObject()
        // When the key is present, -1 and not 0x1 = -2, which passes this test. When it is absent,
        // the mask stays -1 and control falls through to the defaulting constructor.
        if (mask == 0 -0x2) {
            return EncryptVideoBean(content = content)
        }
        var localConstructor: Constructor<EncryptVideoBean>?
        localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = EncryptVideoBean::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // content is null here and is ignored, because bit 0 of mask is still set.
        return localConstructor.newInstance(content, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EncryptVideoBean?) {
        val value2 = value_
                ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value2.content)
        writer.endObject()
    }
}
