/*
 * Reads and writes a TencentCloud as a JSON object with two required keys, trtc and vod. Each
 * value is passed to whatever adapter Moshi supplies for Trtc and Vod. The nested adapters are
 * looked up once at construction, so the Moshi instance passed in must be able to build them.
 * fromJson reads the whole object before checking that both keys were present, and toJson always
 * writes trtc and then vod.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 腾讯云配置
 */
class TencentCloudJsonAdapter(moshi: Moshi) : JsonAdapter<TencentCloud>() {

    /**
     * Index 0 is trtc and index 1 is vod, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trtc", "vod")

    private val trtcAdapter: JsonAdapter<Trtc> =
        moshi.adapter(Trtc::class.java, emptySet(), "trtc")

    private val vodAdapter: JsonAdapter<Vod> = moshi.adapter(Vod::class.java, emptySet(), "vod")

    override fun toString(): String {
        // 34 is the exact length of the result: 21 for the prefix, 12 for TencentCloud and 1 for
        // the parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("TencentCloud").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): TencentCloud {
        reader.beginObject()
        var trtcValue: Trtc? = null
        var vodValue: Vod? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trtcValue = trtcAdapter.fromJson(reader)
                    if (trtcValue == null) {
                        val e: JsonDataException = Util.unexpectedNull("trtc", "trtc", reader)
                        throw e
                    }
                }
                1 -> {
                    vodValue = vodAdapter.fromJson(reader)
                    if (vodValue == null) {
                        val e: JsonDataException = Util.unexpectedNull("vod", "vod", reader)
                        throw e
                    }
                }
            }
        }
        reader.endObject()
        // An object such as one with trtc but no vod key gets through the loop and fails here,
        // with missingProperty naming vod.
        return TencentCloud(
            trtcValue ?: throw Util.missingProperty("trtc", "trtc", reader),
            vodValue ?: throw Util.missingProperty("vod", "vod", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TencentCloud?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trtc")
        trtcAdapter.toJson(writer, value_.trtc)
        writer.name("vod")
        vodAdapter.toJson(writer, value_.vod)
        writer.endObject()
    }
}
