/*
 * Maps JSON objects with type, date, moment and teacher_id keys to ApplyBookInfo and back. One
 * shared Int adapter handles all four fields. fromJson collects them as nullable locals, skips
 * unknown keys and requires each to be present and non-null. toJson writes the four keys in the
 * same order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplyBookInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ApplyBookInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "date",
            "moment", "teacher_id")

    /**
     * Shared by all four fields even though it is looked up under the name type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * Capacity 35 is a 21-character prefix plus 13 for the class name plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ApplyBookInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ApplyBookInfo {
        // Locals start as null so that after the loop a null means the key never appeared, since
        // explicit JSON nulls are rejected inside the loop.
        var `type`: Int? = null
        var `date`: Int? = null
        var `moment`: Int? = null
        var `teacher_id`: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index from selectName follows the options order; -1 means an unrecognised key,
            // whose name and value are both skipped. A key given twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    `type` = intAdapter.fromJson(reader)
                    if (`type` == null) {
                        throw Util.unexpectedNull("type", "type",
                                reader)
                    }
                }
                1 -> {
                    `date` = intAdapter.fromJson(reader)
                    if (`date` == null) {
                        throw Util.unexpectedNull("date", "date",
                                reader)
                    }
                }
                2 -> {
                    `moment` = intAdapter.fromJson(reader)
                    if (`moment` == null) {
                        throw Util.unexpectedNull("moment", "moment",
                                reader)
                    }
                }
                3 -> {
                    `teacher_id` = intAdapter.fromJson(reader)
                    if (`teacher_id` == null) {
                        throw Util.unexpectedNull("teacher_id", "teacher_id",
                                reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty, checked in declaration order, so with both date
        // and moment absent the error names date.
        return ApplyBookInfo(
                `type` = `type` ?: throw Util.missingProperty("type", "type"
                        , reader),
                `date` = `date` ?: throw Util.missingProperty("date", "date",
                        reader),
                moment = `moment` ?: throw Util.missingProperty("moment", "moment",
                        reader),
                teacher_id = `teacher_id` ?: throw Util.missingProperty("teacher_id",
                        "teacher_id", reader)
        )
    }

    /**
     * Refuses a null ApplyBookInfo; output key order matches the options list, so a round trip
     * keeps the same layout.
     */
    override fun toJson(writer: JsonWriter, value_: ApplyBookInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("date")
        intAdapter.toJson(writer, value_.date)
        writer.name("moment")
        intAdapter.toJson(writer, value_.moment)
        writer.name("teacher_id")
        intAdapter.toJson(writer, value_.teacher_id)
        writer.endObject()
    }
}
