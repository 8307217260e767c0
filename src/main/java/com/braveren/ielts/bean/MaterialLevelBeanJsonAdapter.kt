/*
 * Reads and writes MaterialLevelBean as a JSON object with the keys id, name, bg_color_hex and
 * font_color_hex. fromJson keeps each value in a local and clears a mask bit only for the two
 * colour keys. It then builds the bean directly when both colours were present, and otherwise
 * through the cached default-arguments constructor, so a missing colour takes its empty-string
 * default. id and name are required on both paths, and toJson writes the four keys in a fixed
 * order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MaterialLevelBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialLevelBean>() {

    /**
     * The list order gives the selectName index, the when branch and the mask bit for each key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "bg_color_hex", "font_color_hex")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<MaterialLevelBean>? = null

    override fun toString(): String {
        // 39 is the exact length of the resulting text.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("MaterialLevelBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MaterialLevelBean {
        var id: Int? = null
        var name: String? = null
        var bg_color_hex: String? = null
        var font_color_hex: String? = null
        // Bits 0 and 1 (id, name) are never cleared, and bits 2 and 3 mark the colour keys.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Neither id nor name touches the mask; if either is absent, missingProperty
                    // reports it after the loop.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                2 -> {
                    bg_color_hex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bg_color_hex", "bg_color_hex", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    font_color_hex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "font_color_hex", "font_color_hex", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is not consumed by selectName, so it has to be skipped
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff3 means only bits 2 and 3 were cleared, so both colours were read. Example: if
        // only bg_color_hex arrives, the mask is 0xfffffff7 and the reflective branch gives
        // font_color_hex its default.
        if (mask0 == 0xfffffff3.toInt()) {
            // Every parameter with a default was read, invoke the constructor directly.
            return MaterialLevelBean(id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                bg_color_hex as String,
                font_color_hex as String)
        } else {
            // Four property types followed by the int mask and the marker type, matching Kotlin's
            // default-arguments constructor for this class.
            val constructor: Constructor<MaterialLevelBean> = constructorRef
                ?: MaterialLevelBean::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // A missing colour is passed as null, but its bit is still set, so the constructor
            // substitutes the default; the trailing null fills the marker slot.
            return constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                bg_color_hex,
                font_color_hex,
                mask0,
                null)
        }
    }

    /**
     * Rejects a null bean, so nullable output needs nullSafe(); otherwise all four keys are
     * written, including empty colour strings.
     */
    override fun toJson(writer: JsonWriter, value: MaterialLevelBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("bg_color_hex")
        stringAdapter.toJson(writer, value.bg_color_hex)
        writer.name("font_color_hex")
        stringAdapter.toJson(writer, value.font_color_hex)
        writer.endObject()
    }
}
