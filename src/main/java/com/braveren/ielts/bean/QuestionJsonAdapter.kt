/*
 * Converts Question objects to and from two-key JSON objects with Moshi, reading and writing both
 * int properties through one shared int adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * These positions are the when branch numbers in fromJson: 0 is exercise_count and 1 is
     * material_question_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exercise_count",
            "material_question_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "exercise_count")

    /**
     * Returns a fixed label naming the type.
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Question").append(')')
        return sb.toString()
    }

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. An explicit null throws
     * at once, and a key still absent after endObject throws missingProperty, so both properties
     * are required and neither has a default.
     */
    override fun fromJson(reader: JsonReader): Question {
        var exercise_count: Int? = null
        var material_question_id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    exercise_count = intAdapter.fromJson(reader)
                    if (exercise_count == null) {
                        throw Util.unexpectedNull("exercise_count", "exercise_count", reader)
                    }
                }
                1 -> {
                    material_question_id = intAdapter.fromJson(reader)
                    if (material_question_id == null) {
                        throw Util.unexpectedNull("material_question_id", "material_question_id",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        if (exercise_count == null) {
            throw Util.missingProperty("exercise_count", "exercise_count", reader)
        }
        if (material_question_id == null) {
            throw Util.missingProperty("material_question_id", "material_question_id", reader)
        }
        return Question(exercise_count, material_question_id)
    }

    /**
     * A null value throws instead of writing a JSON null; wrap the adapter with nullSafe() to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value: Question?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("exercise_count")
        intAdapter.toJson(writer, value.exercise_count)
        writer.name("material_question_id")
        intAdapter.toJson(writer, value.material_question_id)
        writer.endObject()
    }
}
