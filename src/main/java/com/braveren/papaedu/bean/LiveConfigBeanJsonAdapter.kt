/*
 * Converts LiveConfigBean to and from a JSON object with one required, non-null string field,
 * encrypt, and skips any other fields when reading.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveConfigBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LiveConfigBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("encrypt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "encrypt")

    override fun fromJson(reader: JsonReader): LiveConfigBean {
        var encrypt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is encrypt; a JSON null throws at once, while an absent key throws only
                // after the object closes.
                0 -> encrypt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encrypt", "encrypt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveConfigBean(encrypt = encrypt ?: throw Util.missingProperty("encrypt", "encrypt", reader))
    }

    /**
     * Null input throws instead of writing JSON null, so callers that need null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LiveConfigBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("encrypt")
        stringAdapter.toJson(writer, value_.encrypt)
        writer.endObject()
    }

    /**
     * 36 is the exact length of GeneratedJsonAdapter(LiveConfigBean): 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("LiveConfigBean").append(')') }
}
