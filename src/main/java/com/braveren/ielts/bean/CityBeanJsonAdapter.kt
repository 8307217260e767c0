/*
 * Reads and writes CityBean JSON for Moshi. fromJson matches keys by position in options and uses
 * a bit mask to record whether the defaulted name property arrived. It then builds the object
 * through the primary constructor, or, when name was absent, through the synthetic
 * default-arguments constructor, which it finds by reflection once and caches. toJson always
 * writes id and then name.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CityBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CityBean>() {
    /**
     * selectName returns 0 for id, 1 for name and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "name"
    )

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, the
     * lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<CityBean>? = null

    override fun fromJson(reader: JsonReader): CityBean {
        var constructorRef = this.constructorRef
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        // Bit 1 stands for name: it starts set, meaning use the default, and reading name clears
        // it, so -1 and 0xfffffffd gives 0xfffffffd.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name", "name",
                            reader
                        )
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // every defaulted property was present, so the primary constructor can be used
        if (mask == 0xfffffffd.toInt()) {
            return CityBean(
                id ?: throw Util.missingProperty("id", "id", reader),
                name as String
            )
        }
        // Reached only when name was missing; the mask passed with the marker makes the synthetic
        // constructor fill in name's default of "".
        if (constructorRef == null) {
            constructorRef = CityBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        // A missing id still throws here, since id has no default.
        return constructorRef!!.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CityBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("CityBean")
                .append(')')
        }
    }
}
