/*
 * Reads and writes Score as a JSON object with key and value, using a single string adapter for
 * both fields. fromJson requires key, rejects an explicit null for either field, and uses an empty
 * string when value is missing, matching the constructor default.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Score>() {

    /**
     * Index 0 is key and index 1 is value, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "key")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Score").append(')')
    }

    override fun fromJson(reader: JsonReader): Score {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                    reader)
                // An explicit null value still throws here; only an absent value gets the empty
                // default when the Score is built.
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"key":"band"} yields Score(key="band", value=""), while {} throws
        // missingProperty for key.
        return Score(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: Score?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
