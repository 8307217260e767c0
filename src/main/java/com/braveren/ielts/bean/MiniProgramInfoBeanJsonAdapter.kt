/*
 * Converts JSON objects to MiniProgramInfoBean and back with Moshi. fromJson reads the two
 * nullable strings and the int through child adapters and clears one mask bit per name it reads.
 * When every name is seen, it calls the constructor directly. Otherwise the reflective defaults
 * constructor, cached in constructorRef, fills the gaps from the data class defaults. toJson
 * always writes all three names in the same order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniProgramInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MiniProgramInfoBean>() {
    /**
     * These indexes must match the when branches in fromJson: 0 is text, 1 is image URL and 2 is
     * method.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mini_program_text",
        "mini_program_image_url", "method")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mini_program_text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "method")

    @Volatile
    private var constructorRef: Constructor<MiniProgramInfoBean>? = null

    /**
     * The capacity 41 is the length of "GeneratedJsonAdapter(" (21), the class name (19) and ")"
     * (1).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MiniProgramInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MiniProgramInfoBean {
        var mini_program_text: String? = null
        var mini_program_image_url: String? = null
        var method: Int? = 0
        // Bit 0 stands for text, bit 1 for image URL and bit 2 for method. Each one is cleared
        // once its name is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is kept as null here. Only a missing name gives the
                    // empty-string default.
                    mini_program_text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    mini_program_image_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // method is non-nullable, so a JSON null throws. A missing method still falls
                    // back to 0 through the mask.
                    method = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
                        "method", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits are cleared. For {"method":2} the mask is 0xfffffffb, so
        // the synthetic constructor gives both strings their "" default and ignores the nulls held
        // in the locals.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MiniProgramInfoBean(
                mini_program_text = mini_program_text,
                mini_program_image_url = mini_program_image_url,
                method = method as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MiniProgramInfoBean> = this.constructorRef ?:
            MiniProgramInfoBean::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets the synthetic constructor's
            // signature apart from the public one.
            return localConstructor.newInstance(
                mini_program_text,
                mini_program_image_url,
                method,
                mask0,
                null
            )
        }
    }

    /**
     * Writing a null bean throws, so nullable use needs nullSafe(). Null strings go through the
     * writer's own null handling.
     */
    override fun toJson(writer: JsonWriter, value_: MiniProgramInfoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mini_program_text")
        nullableStringAdapter.toJson(writer, value_.mini_program_text)
        writer.name("mini_program_image_url")
        nullableStringAdapter.toJson(writer, value_.mini_program_image_url)
        writer.name("method")
        intAdapter.toJson(writer, value_.method)
        writer.endObject()
    }
}
