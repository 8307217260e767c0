/*
 * Converts between JSON objects and Criteria values with Moshi. fromJson walks the object's keys,
 * matches each against options, and decodes the value with the string or Score-list adapter taken
 * from the Moshi instance at construction. toJson writes the same three keys back in a fixed
 * order. All three properties are required, and none of them may be JSON null.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CriteriaJsonAdapter
constructor(moshi: Moshi) : JsonAdapter<Criteria>() {
    // fromJson's when branches depend on this order: index 0 is content, 1 is score and 2 is
    // title.
    private val options: JsonReader.Options = JsonReader.Options.of("content", "score", "title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    // Built from a parameterized MutableList<Score> type, so Moshi supplies a list adapter that
    // decodes each element as a Score.
    private val mutableListOfScoreAdapter: JsonAdapter<MutableList<Score>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Score::class.java), emptySet(), "score")
    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Criteria").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Criteria {
        reader.beginObject()
        var content: String? = null
        var score: MutableList<Score>? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "content", reader)
                    // If a key repeats, the later value overwrites the earlier one.
                    content = result
                }
                1 -> {
                    val result =
                            mutableListOfScoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                    score = result
                }
                2 -> {
                    val result =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    title = result
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing-property error is thrown
        // here instead of building a Criteria with a null field.
        return Criteria(content = content ?: throw Util.missingProperty("content", "content", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Criteria?) {
        val value2 = value_
                ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value2.content)
        writer.name("score")
        mutableListOfScoreAdapter.toJson(writer, value2.score)
        writer.name("title")
        stringAdapter.toJson(writer, value2.title)
        writer.endObject()
    }
}
