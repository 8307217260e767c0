/*
 * Reads and writes CollectCourseBean as a JSON object with keys created_at and course. The string
 * goes through a String adapter and the nested object through the VideoCourseBean adapter from the
 * same Moshi instance. Neither field has a default, so fromJson calls the constructor directly,
 * throwing if either key is absent or holds null, while unknown keys are skipped.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectCourseBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CollectCourseBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "course")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "created_at")

    private val videoCourseBeanAdapter: JsonAdapter<VideoCourseBean> =
            moshi.adapter(VideoCourseBean::class.java, emptySet(), "course")

    override fun toString(): String = "GeneratedJsonAdapter(CollectCourseBean)"

    override fun fromJson(reader: JsonReader): CollectCourseBean {
        var created_at: String? = null
        var course: VideoCourseBean? = null
        reader.beginObject()
        // Keys may come in any order and a repeated key overwrites the earlier value; absent
        // fields are reported only after endObject, via missingProperty.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> created_at = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                        "created_at", reader)
                1 -> course = videoCourseBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course",
                        "course", reader)
            }
        }
        reader.endObject()
        return CollectCourseBean(
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                course = course ?: throw Util.missingProperty("course", "course", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CollectCourseBean?) {
        // A null bean is rejected instead of written as JSON null; otherwise both keys are
        // emitted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.created_at)
        writer.name("course")
        videoCourseBeanAdapter.toJson(writer, value_.course)
        writer.endObject()
    }
}
