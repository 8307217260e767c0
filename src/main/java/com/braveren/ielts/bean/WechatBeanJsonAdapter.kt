/*
 * Converts a JSON object with one "wechat" member to and from WechatBean, handing the nested
 * object to a WechatInfoBean adapter obtained from Moshi. fromJson scans every name, skips unknown
 * ones, keeps the last "wechat" value, and builds the bean only after endObject; toJson writes
 * that single member back.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WechatBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WechatBean>() {
    /**
     * selectName returns 0 for "wechat" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wechat")
    private val wechatInfoBeanAdapter: JsonAdapter<WechatInfoBean> =
        moshi.adapter(WechatInfoBean::class.java, emptySet(), "wechat")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WechatBean").append(')')
    }

    override fun fromJson(reader: JsonReader): WechatBean {
        var wechat: WechatInfoBean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws a JsonDataException instead of leaving wechat unset, and
                // a repeated name overwrites the earlier value.
                0 -> wechat =
                    wechatInfoBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wechat",
                        "wechat", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "wechat", such as {}, reaches here with wechat still null and fails as
        // a missing property.
        return WechatBean(
            wechat = wechat ?: throw Util.missingProperty("wechat", "wechat", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WechatBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wechat")
        wechatInfoBeanAdapter.toJson(writer, value_.wechat)
        writer.endObject()
    }
}
