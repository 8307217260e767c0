/*
 * Converts PartAdsBean to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and reads each value through one shared
 * String adapter. It builds the bean only after the whole object has been read. toJson writes the
 * three fields back in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PartAdsBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PartAdsBean>() {
    /**
     * selectName returns a name's index in this list, so the when branches 0 to 2 in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content",
        "subtitle",
        "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "content")

    /**
     * Capacity 33 is the exact result length: 21 characters for the prefix, 11 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PartAdsBean")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): PartAdsBean {
        var content: String? = null
        var subtitle: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws at once, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subtitle", "subtitle", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required, so a key missing from the object throws here, after the object
        // has been fully read.
        return PartAdsBean(
                content = content ?: throw Util.missingProperty("content", "content", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PartAdsBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
