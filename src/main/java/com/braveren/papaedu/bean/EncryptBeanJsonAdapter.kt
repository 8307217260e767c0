/*
 * Converts EncryptBean to and from a JSON object with string fields iv and value. It matches names
 * against a prebuilt options table and hands each value to one shared String adapter. Both fields
 * are required and non-null, and unknown fields are skipped.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EncryptBeanJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iv", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iv")

    override fun fromJson(reader: JsonReader): EncryptBean {
        var iv: String? = null
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's index in options (0 for iv, 1 for value) or -1 without
            // consuming the name, hence skipName then skipValue; a repeated name overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> iv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iv", "iv", reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing field is detected only after the whole object is read, so an object lacking iv
        // throws even if value was present.
        return EncryptBean(
            iv = iv ?: throw Util.missingProperty("iv", "iv", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EncryptBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iv")
        stringAdapter.toJson(writer, value_.iv)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(EncryptBean): 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EncryptBean").append(')') }
}
