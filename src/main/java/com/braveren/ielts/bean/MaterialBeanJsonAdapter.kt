/*
 * Converts MaterialBean to and from a JSON object with five keys. fromJson reads the keys in any
 * order into nullable locals and skips unknown keys. It builds the bean only if every key
 * appeared; no property has a default, so no mask or reflective constructor is needed. toJson
 * writes the five keys in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaterialBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialBean>() {

    /**
     * The position in this list is the index that selectName returns and that the when below
     * matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "cover_image_url", "enroll_count", "id",
            "title")

    /**
     * This adapter is shared by category_id and id; stringAdapter likewise serves the three string
     * fields.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.javaPrimitiveType!!,
            emptySet(), "category_id")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "cover_image_url")

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(MaterialBean)"
    }

    override fun fromJson(reader: JsonReader): MaterialBean {
        // A null local means its key has not been seen yet.
        var categoryId: kotlin.Int? = null
        var coverImageUrl: kotlin.String? = null
        var enrollCount: kotlin.String? = null
        var _id: kotlin.Int? = null
        var title: kotlin.String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value are discarded, including nested objects or
                    // arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryId = intAdapter.fromJson(reader)
                    // A key that is present with JSON null fails here at once. A key that is
                    // missing entirely fails only after the loop. A repeated key overwrites the
                    // earlier value.
                    if (categoryId == null) {
                        throw Util.unexpectedNull("category_id", "category_id", reader)
                    }
                }
                1 -> {
                    coverImageUrl = stringAdapter.fromJson(reader)
                    if (coverImageUrl == null) {
                        throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
                    }
                }
                2 -> {
                    enrollCount = stringAdapter.fromJson(reader)
                    if (enrollCount == null) {
                        throw Util.unexpectedNull("enroll_count", "enroll_count", reader)
                    }
                }
                3 -> {
                    _id = intAdapter.fromJson(reader)
                    if (_id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so the first missing key throws. For example, if
        // both id and title are absent, the error names id.
        return MaterialBean(
                categoryId ?: throw Util.missingProperty("category_id", "category_id", reader),
                coverImageUrl ?: throw Util.missingProperty("cover_image_url", "cover_image_url", reader),
                enrollCount ?: throw Util.missingProperty("enroll_count", "enroll_count", reader),
                _id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MaterialBean?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category_id")
        intAdapter.toJson(writer, value_.category_id)

        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)

        writer.name("enroll_count")
        stringAdapter.toJson(writer, value_.enroll_count)

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }
}
