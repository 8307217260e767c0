/*
 * Reads and writes AppIDBean through Moshi, delegating the nested tencent_cloud object to whatever
 * adapter Moshi supplies for TencentCloud. fromJson ignores unknown keys and fails if
 * tencent_cloud is null or absent. toJson always writes that one key.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppIDBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AppIDBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tencent_cloud")

    private val tencentCloudAdapter: JsonAdapter<TencentCloud> =
        moshi.adapter(TencentCloud::class.java, emptySet(), "tencent_cloud")

    /**
     * Capacity 31 is the exact length: a 21-character prefix, 9 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AppIDBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AppIDBean {
        var tencent_cloud: TencentCloud? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tencent_cloud = tencentCloudAdapter.fromJson(reader)
                    // An explicit null is rejected here, while an absent key is caught after the
                    // loop by missingProperty.
                    if (tencent_cloud == null) {
                        throw Util.unexpectedNull(
                            "tencent_cloud", "tencent_cloud",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws rather than building an AppIDBean with a null field.
        return AppIDBean(
            tencent_cloud = tencent_cloud ?: throw Util.missingProperty(
                "tencent_cloud", "tencent_cloud", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppIDBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tencent_cloud")
        tencentCloudAdapter.toJson(writer, value_.tencent_cloud)
        writer.endObject()
    }
}
