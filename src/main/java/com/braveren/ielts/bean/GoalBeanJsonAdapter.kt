/*
 * Reads and writes GoalBean as a JSON object for Moshi. fromJson matches each key against a fixed
 * option list, reads its value with a shared string or float adapter, and clears one mask bit for
 * each key it sees. If all six keys arrived, it calls the constructor directly. Otherwise it hands
 * the mask to a defaults constructor that it finds by reflection and caches. toJson writes the
 * same six keys in option order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GoalBeanJsonAdapter(moshi: Moshi) : JsonAdapter<GoalBean>() {
    /**
     * Option indices 0 to 5 follow this key order and match the when branches in fromJson, so
     * reordering the keys means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_exam_date", "score_1", "score_2", "score_3", "score_4", "total")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "next_exam_date")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "score_1")

    /**
     * This is filled on the first read that lacks a key; two concurrent first reads may both look
     * it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GoalBean>? = null

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("GoalBean").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): GoalBean {
        reader.beginObject()
        var next_exam_date: String? = null
        // The scores start at 0.0f only as placeholders; for an absent key the mask bit stays set
        // and the constructor uses the default instead.
        var score_1: Float? = 0.0f
        var score_2: Float? = 0.0f
        var score_3: Float? = 0.0f
        var score_4: Float? = 0.0f
        var total: Float? = 0.0f
        // The mask starts with all bits set, and reading option n clears bit n; a duplicate key
        // just overwrites the earlier value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    next_exam_date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for any score throws, unlike next_exam_date, which accepts null.
                    score_1 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score_1", "score_1", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    score_2 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score_2", "score_2", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    score_3 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score_3", "score_3", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    score_4 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score_4", "score_4", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    total = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 means bits 0 to 5 are all clear, so every key was present; with only score_1 and
        // total seen, the mask is -1 - 2 - 32 = -35 and the reflective path runs.
        if (mask == -64) {
            return GoalBean(next_exam_date, score_1!!, score_2!!, score_3!!, score_4!!, total!!)
        } else {
            var localConstructor: Constructor<GoalBean>? = constructorRef
            if (localConstructor == null) {
                localConstructor = GoalBean::class.java.getDeclaredConstructor(String::class.java, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter, and the set bits in the mask tell the
            // constructor which arguments to replace with defaults.
            return localConstructor!!.newInstance(next_exam_date, score_1, score_2, score_3, score_4, total, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoalBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("next_exam_date")
            nullableStringAdapter.toJson(writer, value_.next_exam_date)
            writer.name("score_1")
            floatAdapter.toJson(writer, value_.score_1)
            writer.name("score_2")
            floatAdapter.toJson(writer, value_.score_2)
            writer.name("score_3")
            floatAdapter.toJson(writer, value_.score_3)
            writer.name("score_4")
            floatAdapter.toJson(writer, value_.score_4)
            writer.name("total")
            floatAdapter.toJson(writer, value_.total)
            writer.endObject()
        }
    }
}
