/*
 * Reads and writes CourseBean JSON through Moshi. fromJson collects the single name key, skips
 * unknown keys, and fails if name is null or absent; toJson writes the value back as a one-key
 * object.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Capacity 32 matches the length of GeneratedJsonAdapter(CourseBean), which is 21 + 10 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("CourseBean").append(')')
        }


    override fun fromJson(reader: JsonReader): CourseBean {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for name and -1 for any other key, whose value is skipped; if
            // name repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // name
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
            }
        }
        reader.endObject()
        // With no defaults to fill, the primary constructor is called directly, with no mask or
        // reflection.
        return CourseBean(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CourseBean?) {
        // Null is refused, so callers that want null output must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
