/*
 * Reads and writes MyCampBean as a JSON object, using String, Int and Long adapters obtained from
 * Moshi. fromJson fills nullable locals key by key and uses a bit mask to record whether
 * category_id, the only property with a default, was present. When it was, the bean is built with
 * its normal constructor. When it was not, the Kotlin defaults constructor is looked up by
 * reflection, cached, and called with the mask so that the declared default of 1 applies. toJson
 * always writes all six keys in declaration order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyCampBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyCampBean>() {
    /**
     * selectName maps these names to indices 0 through 5, so the when branches in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "category_id", "title", "cover_image_url", "started_at",
            "offline_at"
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "id"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet(),
            "title"
        )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType, emptySet(),
        "started_at"
    )

    /**
     * Volatile makes the cached reflective constructor written by one thread visible to others; if
     * two threads race, both look it up and store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<MyCampBean>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MyCampBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MyCampBean {
        var id: kotlin.Int? = null
        // Starts at 0 rather than null because, when the key is absent, this placeholder is passed
        // to the defaults constructor, which replaces it with 1 since its mask bit is set.
        var category_id: kotlin.Int? = 0
        var title: kotlin.String? = null
        var cover_image_url: kotlin.String? = null
        var started_at: kotlin.Long? = null
        var offline_at: kotlin.Long? = null
        // All bits set means every defaulted parameter is still absent; bit 1 (value 2) belongs to
        // category_id, the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> {
                    category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category_id", "category_id", reader
                    )
                    // Clearing bit 1 records that category_id was read: -1 and 2.inv() gives
                    // 0xfffffffd.
                    mask0 = mask0 and 2.inv()
                }
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title", "title",
                        reader
                    )
                3 -> cover_image_url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cover_image_url", "cover_image_url",
                        reader
                    )
                4 -> started_at = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "started_at", "started_at",
                        reader
                    )
                5 -> offline_at = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "offline_at", "offline_at",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with category_id present, mask0 is 0xfffffffd and the direct path runs; without
        // it, mask0 stays -1 and the reflective path runs.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MyCampBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                category_id = category_id!!,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                cover_image_url = cover_image_url ?: throw Util.missingProperty(
                    "cover_image_url",
                    "cover_image_url", reader
                ),
                started_at = started_at ?: throw Util.missingProperty("started_at",
                "started_at", reader),
                offline_at = offline_at ?: throw Util.missingProperty("offline_at",
                "offline_at", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MyCampBean> = this.constructorRef
                ?: MyCampBean::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the parameter types looked up above: the six properties, then
            // the mask, then a null marker. Required properties are still checked for absence
            // here, and category_id may be the placeholder 0.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                category_id,
                title ?: throw Util.missingProperty("title", "title", reader),
                cover_image_url ?: throw Util.missingProperty(
                    "cover_image_url",
                    "cover_image_url", reader
                ),
                started_at ?: throw Util.missingProperty("started_at",
                "started_at", reader),
                offline_at ?: throw Util.missingProperty("offline_at",
                "offline_at", reader),
                mask0,/* DefaultConstructorMarker */null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyCampBean?) {
        if (value_ == null) {
            // Only a non-null bean can be written; nullable output requires wrapping the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.category_id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("started_at")
        longAdapter.toJson(writer, value_.started_at)
        writer.name("offline_at")
        longAdapter.toJson(writer, value_.offline_at)
        writer.endObject()
    }
}
