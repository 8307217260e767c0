/*
 * Converts JSON objects to ModuleBean and back with Moshi, for the single version field. fromJson
 * skips unknown names and clears mask bit 0 when version is read. A present version goes to the
 * plain constructor. A missing one goes through the cached synthetic constructor so that the data
 * class default applies. toJson writes the version under its name.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModuleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ModuleBean>() {
    /**
     * Index 0 here is the version branch in fromJson. Any other name returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "version")

    @Volatile
    private var constructorRef: Constructor<ModuleBean>? = null

    /**
     * The capacity 32 is 21 prefix characters, 10 for "ModuleBean" and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ModuleBean").append(')')
    }

    override fun fromJson(reader: JsonReader): ModuleBean {
        var version: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for version throws. A repeated version key keeps the last value.
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 is cleared, so version was read. For an empty object {} the mask
        // stays -1, and the synthetic constructor gives version its "" default.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ModuleBean(
                version = version as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ModuleBean> = this.constructorRef ?:
            ModuleBean::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                version,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ModuleBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
