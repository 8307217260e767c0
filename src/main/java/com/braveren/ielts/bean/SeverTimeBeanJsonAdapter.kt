/*
 * Converts SeverTimeBean to and from a JSON object with one required server_time key, and passes
 * the number itself to Moshi's Long adapter. Reading fails if the key is absent or null, unknown
 * keys are skipped, and writing rejects a null bean.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeverTimeBeanJsonAdapter(
        moshi: Moshi
): JsonAdapter<SeverTimeBean>() {
    /**
     * Lets selectName map server_time to index 0 and every other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("server_time")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "server_time")

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(SeverTimeBean): 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SeverTimeBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SeverTimeBean {
        var server_time: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins; an explicit null throws instead of
                // leaving the field unset.
                0 -> server_time = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("server_time", "server_time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        return SeverTimeBean(
                server_time = server_time ?: throw Util.missingProperty("server_time",
                        "server_time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, bean: SeverTimeBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("server_time")
        longAdapter.toJson(writer, bean.server_time)
        writer.endObject()
    }
}
