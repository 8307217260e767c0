/*
 * Converts MaterialActivateBean to and from a JSON object with the keys ended_at and started_at.
 * fromJson reads the keys in any order and skips unknown ones. It tracks in a bit mask which of
 * the two defaulted properties were present. It then calls the plain constructor, or, when a key
 * is missing, a defaults constructor found by reflection and cached in constructorRef. toJson
 * writes both keys in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MaterialActivateBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialActivateBean>() {
    /**
     * The position in this list is the index that selectName returns: 0 is ended_at and 1 is
     * started_at.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ended_at", "started_at")

    private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.javaPrimitiveType!!,
            emptySet(), "ended_at")

    /**
     * Caches the defaults constructor; Volatile lets other threads see it once one thread has
     * looked it up.
     */
    @Volatile
    private var constructorRef: Constructor<MaterialActivateBean>? = null

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(MaterialActivateBean)"
    }

    override fun fromJson(reader: JsonReader): MaterialActivateBean {
        // These are placeholders. When a key is absent, its mask bit stays set and the constructor
        // replaces the value with the property default.
        var endedAt: kotlin.Long? = 0L
        var startedAt: kotlin.Long? = 0L
        // A set bit i means property i was not read; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    endedAt = longAdapter.fromJson(reader)
                    if (endedAt == null) {
                        throw Util.unexpectedNull("ended_at", "ended_at", reader)
                    }
                    // Clears bit 0. For example, when only ended_at is present, mask0 ends as -2,
                    // so started_at falls back to its default of 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    startedAt = longAdapter.fromJson(reader)
                    if (startedAt == null) {
                        throw Util.unexpectedNull("started_at", "started_at",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both values came from the JSON.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MaterialActivateBean(
                    endedAt!!,
                    startedAt!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            MaterialActivateBean::class.java.getDeclaredConstructor(kotlin.Long::class.javaPrimitiveType,
                    kotlin.Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The bits still set in the mask tell the constructor which arguments to replace with
            // defaults.
            return localConstructor.newInstance(
                    endedAt,
                    startedAt,
                    mask0,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MaterialActivateBean?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ended_at")
        longAdapter.toJson(writer, value_.ended_at)

        writer.name("started_at")
        longAdapter.toJson(writer, value_.started_at)

        writer.endObject()
    }
}
