/*
 * Reads and writes WechatInfoBean as a JSON object with "nickname" and "type", using Moshi's
 * String and primitive int adapters. fromJson accepts the two names in any order and skips unknown
 * ones. It builds the bean only after endObject. toJson always writes nickname first, then type.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WechatInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WechatInfoBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nickname", "type")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nickname")
    /**
     * javaPrimitiveType selects the adapter for primitive int rather than a boxed one, which
     * matches the non-null Int field.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WechatInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): WechatInfoBean {
        var nickname: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either name throws at once, and a repeated name keeps the last
                // value read.
                0 -> nickname =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                        "nickname", reader)
                1 -> type =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // nickname is checked before type, so an object missing both, e.g. {}, reports nickname as
        // the missing property.
        return WechatInfoBean(
            nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WechatInfoBean?) {
        if (value_ == null) {
            // Passing null throws here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
