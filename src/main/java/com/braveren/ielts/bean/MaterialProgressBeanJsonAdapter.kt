/*
 * Converts MaterialProgressBean to and from a JSON object with the keys part, percent and
 * questions using Moshi. fromJson reads the keys in any order into nullable locals and skips
 * unknown keys. It builds the bean only after the object is closed. toJson writes all three keys
 * in one fixed order. The indexes returned by selectName follow the order of the names given to
 * options, so the when branches depend on that list.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MaterialProgressBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialProgressBean>() {
    /**
     * selectName returns 0 for part, 1 for percent and 2 for questions, so adding or reordering a
     * name here means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("part",
            "percent",
            "questions")

    /**
     * The same Int adapter reads and writes both part and percent.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "part")

    private val listOfQuestionAdapter: JsonAdapter<List<Question>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java),
            emptySet(), "questions")

    /**
     * If a key appears twice, its last value wins. An explicit JSON null throws unexpectedNull at
     * once, but an absent key throws missingProperty only after endObject. For example,
     * {"part":1,"percent":50} passes the loop and then fails, naming questions as missing.
     */
    override fun fromJson(reader: JsonReader): MaterialProgressBean {
        var part: Int? = null
        var percent: Int? = null
        var questions: List<Question>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    part = intAdapter.fromJson(reader)
                    if (part == null) {
                        throw Util.unexpectedNull("part", "part", reader)
                    }
                }
                1 -> {
                    percent = intAdapter.fromJson(reader)
                    if (percent == null) {
                        throw Util.unexpectedNull("percent", "percent", reader)
                    }
                }
                2 -> {
                    questions = listOfQuestionAdapter.fromJson(reader)
                    if (questions == null) {
                        throw Util.unexpectedNull("questions", "questions", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipValue after skipName discards the unknown key's whole value,
                    // nested arrays and objects included, so hasNext resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required fields are checked, so those checks run only
        // once every key has been seen.
        reader.endObject()
        return MaterialProgressBean(
                part = part ?: throw Util.missingProperty("part", "part", reader),
                percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
                questions = questions ?: throw Util.missingProperty("questions", "questions",
                        reader)
        )
    }

    /**
     * Keys are written as part, percent, questions whatever order they had in the input JSON. A
     * null bean throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MaterialProgressBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("part")
        intAdapter.toJson(writer, value_.part)
        writer.name("percent")
        intAdapter.toJson(writer, value_.percent)
        writer.name("questions")
        listOfQuestionAdapter.toJson(writer, value_.questions)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 20 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MaterialProgressBean").append(')') }
}
