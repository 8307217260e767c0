/*
 * Maps a JSON object with the keys id, started_at, can_cancel and teacher to a TrainBookDetailBean
 * and back, using Moshi. Each value is parsed by an adapter chosen for its Kotlin type, and
 * teacher is passed to Moshi's adapter for TeacherInfo. All four keys are required and none may be
 * null. Keys may arrive in any order, but toJson always writes them in the order listed in
 * options. Because can_cancel is a var, toJson writes whatever value it holds at that moment, not
 * the value that was parsed.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 训练训练详情
 */
class TrainBookDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrainBookDetailBean>() {

    /**
     * selectName returns the position of a name in this list, so this order must match the when
     * branches: 0 is id, 1 is started_at, 2 is can_cancel and 3 is teacher.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "started_at", "can_cancel", "teacher")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * started_at goes through the Long adapter, so values beyond the Int range are accepted.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "started_at")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "can_cancel")

    private val teacherInfoAdapter: JsonAdapter<TeacherInfo> =
        moshi.adapter(TeacherInfo::class.java, emptySet(), "teacher")

    override fun toString(): String {
        // 41 is the exact length of the result: 21 prefix characters, 19 for TrainBookDetailBean
        // and 1 closing parenthesis.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("TrainBookDetailBean").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): TrainBookDetailBean {
        reader.beginObject()
        var idValue: Int? = null
        var started_atValue: Long? = null
        var can_cancelValue: Boolean? = null
        var teacherValue: TeacherInfo? = null
        // Reading stops at the object's closing brace, and a key that appears twice keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idValue = intAdapter.fromJson(reader)
                    if (idValue == null) {
                        val e: JsonDataException = Util.unexpectedNull("id", "id", reader)
                        throw e
                    }
                }
                1 -> {
                    started_atValue = longAdapter.fromJson(reader)
                    if (started_atValue == null) {
                        val e: JsonDataException =
                            Util.unexpectedNull("started_at", "started_at", reader)
                        throw e
                    }
                }
                2 -> {
                    can_cancelValue = booleanAdapter.fromJson(reader)
                    // A literal null for can_cancel is rejected rather than read as false.
                    if (can_cancelValue == null) {
                        val e: JsonDataException =
                            Util.unexpectedNull("can_cancel", "can_cancel", reader)
                        throw e
                    }
                }
                3 -> {
                    // The whole nested teacher object is parsed by the TeacherInfo adapter before
                    // the loop moves on to the next key.
                    teacherValue = teacherInfoAdapter.fromJson(reader)
                    if (teacherValue == null) {
                        val e: JsonDataException =
                            Util.unexpectedNull("teacher", "teacher", reader)
                        throw e
                    }
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its local variable null, and missingProperty then
        // throws with that key's name; for example, an object without started_at fails here even
        // if the other three keys are valid.
        return TrainBookDetailBean(
            idValue ?: throw Util.missingProperty("id", "id", reader),
            started_atValue ?: throw Util.missingProperty("started_at", "started_at", reader),
            can_cancelValue ?: throw Util.missingProperty("can_cancel", "can_cancel", reader),
            teacherValue ?: throw Util.missingProperty("teacher", "teacher", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrainBookDetailBean?) {
        // Null input throws NullPointerException; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("started_at")
        longAdapter.toJson(writer, value_.started_at)
        writer.name("can_cancel")
        booleanAdapter.toJson(writer, value_.can_cancel)
        writer.name("teacher")
        teacherInfoAdapter.toJson(writer, value_.teacher)
        writer.endObject()
    }
}
