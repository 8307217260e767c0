/*
 * Converts between JSON objects and Moment using String and Int adapters that the Moshi instance
 * supplies at construction. fromJson streams the object's keys into nullable locals and builds the
 * Moment once the object closes. toJson writes the three properties back in a fixed order. A key
 * that is missing or explicitly null raises an exception, while unrecognized keys are skipped.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MomentJsonAdapter(moshi: Moshi) : JsonAdapter<Moment>() {
    /**
     * selectName returns the index of a matched name in this list (0, 1 or 2) or -1, so the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appointments", "date", "schedules")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet(),
            "appointments"
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "date"
    )

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Moment").append(')')
    }

    override fun fromJson(reader: JsonReader): Moment {
        // The locals start as null so that, after the loop, a value that is still null means its
        // key never appeared.
        var appointments: kotlin.String? = null
        var date: kotlin.Int? = null
        var schedules: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key fails here at once instead of reaching the
                // missing-property check.
                0 -> appointments = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "appointments", "appointments",
                        reader
                    )
                1 -> date = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date", "date",
                    reader
                )
                2 -> schedules = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "schedules", "schedules",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value, including any nested object or array, is consumed so the
                    // next hasNext call sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for input {"date":3}, appointments is still null, so construction throws a
        // missing-property error for it before date or schedules are checked.
        return Moment(
            appointments = appointments ?: throw Util.missingProperty("appointments",
            "appointments", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            schedules = schedules ?: throw Util.missingProperty("schedules", "schedules", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Moment?) {
        if (value_ == null) {
            // Only a non-null Moment can be written; callers who need null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appointments")
        stringAdapter.toJson(writer, value_.appointments)
        writer.name("date")
        intAdapter.toJson(writer, value_.date)
        writer.name("schedules")
        stringAdapter.toJson(writer, value_.schedules)
        writer.endObject()
    }
}
