/*
 * Converts Trtc to and from a JSON object holding a single required integer key, sdk_app_id. With
 * no defaulted parameters there is no mask or reflection: fromJson reads the key, skips any others
 * and calls the constructor directly.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrtcJsonAdapter(moshi: Moshi) : JsonAdapter<Trtc>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdk_app_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sdk_app_id")

    override fun toString(): String = "GeneratedJsonAdapter(Trtc)"
    /**
     * A JSON null for sdk_app_id throws at once, while an absent key throws after the object ends.
     * If the key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): Trtc {
        var sdk_app_id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sdk_app_id = intAdapter.fromJson(reader)
                    if (sdk_app_id == null) {
                        throw Util.unexpectedNull("sdk_app_id", "sdk_app_id", reader)
                    }

                }
            }
        }
        reader.endObject()
        return Trtc(
                sdk_app_id ?: throw Util.missingProperty("sdk_app_id", "sdk_app_id", reader)
        )
    }

    /**
     * Rejects a null Trtc rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Trtc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sdk_app_id")
        intAdapter.toJson(writer, value_.sdk_app_id)
        writer.endObject()
    }
}
