/*
 * Converts RoomDataBean to and from a JSON object, matching field names through a precomputed
 * options table. fromJson stores each field in a nullable local while it scans the object, then
 * builds the bean after the object closes, so the order of keys in the input does not matter. A
 * required field read as null fails at once, and a required field never seen fails after the scan;
 * teacher and course simply stay null when missing. toJson always writes all seven fields in one
 * fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoomDataBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomDataBean>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means reordering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ended_at", "id", "is_video_call", "live_room_id", "started_at",
            "teacher", "course")

    /**
     * Shared by both ended_at and started_at, for reading and for writing.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "ended_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_video_call")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "live_room_id")

    private val nullableTeacherAdapter: JsonAdapter<Teacher?> =
        moshi.adapter(Teacher::class.java, emptySet(), "teacher")

    private val nullableCourseBeanAdapter: JsonAdapter<CourseBean?> =
        moshi.adapter(CourseBean::class.java, emptySet(), "course")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RoomDataBean").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomDataBean {
        var ended_at: Long? = null
        var id: Int? = null
        var is_video_call: Boolean? = null
        var live_room_id: String? = null
        var started_at: Long? = null
        var teacher: Teacher? = null
        var course: CourseBean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here with the field named, rather than
                // being treated like a missing key.
                0 -> ended_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ended_at",
                    "ended_at", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> is_video_call = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("is_video_call",
                    "is_video_call", reader)
                3 -> live_room_id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("live_room_id",
                    "live_room_id", reader)
                4 -> started_at = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("started_at",
                    "started_at", reader)
                // A null teacher is accepted and just leaves the local null, the same as when the
                // key is absent.
                5 -> teacher = nullableTeacherAdapter.fromJson(reader)
                6 -> course = nullableCourseBeanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the input do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here means its key never appeared; for example, an object
        // lacking started_at throws missingProperty for started_at.
        return RoomDataBean(
            ended_at = ended_at ?: throw Util.missingProperty("ended_at", "ended_at", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            is_video_call = is_video_call ?: throw Util.missingProperty("is_video_call",
                "is_video_call", reader),
            live_room_id = live_room_id ?: throw Util.missingProperty("live_room_id",
                "live_room_id", reader),
            started_at = started_at ?: throw Util.missingProperty("started_at", "started_at",
                reader),
            teacher = teacher,
            course = course
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomDataBean?) {
        // Null is rejected instead of being written as JSON null; only a nullSafe wrapper around
        // this adapter can emit it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ended_at")
        longAdapter.toJson(writer, value.ended_at)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_video_call")
        booleanAdapter.toJson(writer, value.is_video_call)
        writer.name("live_room_id")
        stringAdapter.toJson(writer, value.live_room_id)
        writer.name("started_at")
        longAdapter.toJson(writer, value.started_at)
        // teacher and course are always written through their nullable adapters, so a null value
        // is passed to them instead of the key being left out.
        writer.name("teacher")
        nullableTeacherAdapter.toJson(writer, value.teacher)
        writer.name("course")
        nullableCourseBeanAdapter.toJson(writer, value.course)
        writer.endObject()
    }
}
