/*
 * Converts CanBookTeacher to and from JSON through Moshi, handing the teacher_ids array to a Moshi
 * adapter for a list of strings. fromJson skips unknown keys and fails if teacher_ids is missing
 * or null. toJson writes the single key back.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CanBookTeacherJsonAdapter(moshi: Moshi) : JsonAdapter<CanBookTeacher>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teacher_ids")

    /**
     * Built from a parameterized type so that Moshi resolves an adapter for String elements rather
     * than for a raw list.
     */
    private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
                    emptySet(), "teacher_ids")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CanBookTeacher").append(')')
    }

    override fun fromJson(reader: JsonReader): CanBookTeacher {
        var teacher_ids: MutableList<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If teacher_ids appears more than once, the last occurrence wins.
                0 -> teacher_ids = mutableListOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teacher_ids", "teacher_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CanBookTeacher(
                teacher_ids = teacher_ids ?: throw Util.missingProperty("teacher_ids",
                        "teacher_ids", reader)
        )
    }

    /**
     * A null value throws, so callers that write nullable values need the nullSafe wrapper named
     * in the message.
     */
    override fun toJson(writer: JsonWriter, value: CanBookTeacher?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teacher_ids")
        mutableListOfStringAdapter.toJson(writer, value.teacher_ids)
        writer.endObject()
    }
}
