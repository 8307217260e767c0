/*
 * Maps MessageStatusBean to and from a single-key JSON object, {"notification_count": n}, via
 * Moshi. fromJson requires that key with a non-null integer and ignores any other keys. toJson
 * throws on a null bean and otherwise writes that one key.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageStatusBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MessageStatusBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notification_count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "notification_count")

    /**
     * A JSON null value throws unexpectedNull immediately, while a missing key throws
     * missingProperty only after endObject. If the key repeats, the last value is kept.
     */
    override fun fromJson(reader: JsonReader): MessageStatusBean {
        var notification_count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notification_count = intAdapter.fromJson(reader)
                    if (notification_count == null) {
                        throw Util.unexpectedNull("notification_count", "notification_count",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, nested content included, are discarded so the
                    // loop continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageStatusBean(
                notification_count = notification_count ?:
                        throw Util.missingProperty("notification_count", "notification_count",
                                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageStatusBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("notification_count")
        intAdapter.toJson(writer, value_.notification_count)
        writer.endObject()
    }

    /**
     * The capacity of 39 is 21 + 17 + 1, the exact length of the returned text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MessageStatusBean").append(')') }
}
