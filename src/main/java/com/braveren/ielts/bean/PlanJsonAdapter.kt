/*
 * Reads and writes Plan as a JSON object with the keys category and teacher. fromJson skips
 * unknown keys, keeps the last value of a repeated key, and leaves an absent or JSON-null key as
 * null. toJson always writes both keys and requires a non-null Plan.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlanJsonAdapter(moshi: Moshi) : JsonAdapter<Plan>() {

    /**
     * Index 0 is category and index 1 is teacher, matching the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "teacher")

    /**
     * Shared by both fields; a null value passes through in either direction instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Plan").append(')')
    }

    override fun fromJson(reader: JsonReader): Plan {
        var category: String? = null
        var teacher: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    category = nullableStringAdapter.fromJson(reader)

                }

                1 -> {
                    teacher = nullableStringAdapter.fromJson(reader)

                }
            }
        }
        reader.endObject()
        // No bit mask or defaults constructor is needed here, because both parameters are nullable
        // and a missing key simply stays null.
        return Plan(
                category = category,

                teacher = teacher
        )
    }

    override fun toJson(writer: JsonWriter, value_: Plan?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("teacher")
        nullableStringAdapter.toJson(writer, value_.teacher)
        writer.endObject()
    }
}
