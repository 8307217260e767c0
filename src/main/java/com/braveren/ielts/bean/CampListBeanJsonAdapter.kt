/*
 * Converts CampListBean to and from JSON through Moshi. fromJson scans the object's keys into
 * local variables and records in a bit mask which defaulted fields were present. It then builds
 * the bean either through the plain constructor or through Kotlin's defaults-aware constructor,
 * which is found by reflection and cached. toJson writes all six fields back in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CampListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CampListBean>() {
    /**
     * The key order here fixes the indexes that selectName returns, so the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("cover_image_url", "enroll_count", "id", "is_enroll", "title",
                    "started_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cover_image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "is_enroll")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "started_at")

    /**
     * Looked up on the first parse that needs defaults. If two threads race, each may look it up
     * and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CampListBean>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CampListBean").append(')')
    }

    override fun fromJson(reader: JsonReader): CampListBean {
        var cover_image_url: String? = null
        var enroll_count: String? = null
        var id: Int? = null
        var is_enroll: Boolean? = null
        var title: String? = null
        // Starts at 0L rather than null because the reflective constructor takes a primitive long
        // and would reject null. The mask makes it ignore this value when the key is absent.
        var started_at: Long? = 0L
        // All 32 bits start set, so every defaulted parameter takes its default until its key is
        // read. Bit 1 is enroll_count and bit 5 is started_at.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value. A JSON null for any field
            // throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> cover_image_url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
                1 -> {
                    enroll_count = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("enroll_count", "enroll_count", reader)
                    // Clear the bit of the defaulted enroll_count parameter
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> is_enroll = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_enroll", "is_enroll", reader)
                4 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> {
                    started_at = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("started_at", "started_at", reader)
                    // Clear the bit of the defaulted started_at parameter
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffdd is all bits set except bits 1 and 5, so it matches only when both defaulted
        // keys were present. For example, with started_at missing the mask stays 0xfffffffd and
        // the reflective path runs.
        if (mask0 == 0xffffffdd.toInt()) {
            return CampListBean(
                    cover_image_url = cover_image_url
                            ?: throw Util.missingProperty("cover_image_url", "cover_image_url",
                                    reader),
                    enroll_count = enroll_count as kotlin.String,
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    is_enroll = is_enroll
                            ?: throw Util.missingProperty("is_enroll", "is_enroll", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    started_at = started_at as kotlin.Long
            )
        } else {
            // The synthetic constructor takes the six fields, the mask and a marker. Set mask bits
            // make it substitute the declared defaults, such as an empty enroll_count.
            val localConstructor: Constructor<CampListBean> = this.constructorRef ?:
            CampListBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Integer.TYPE, Boolean::class.javaPrimitiveType, String::class.java,
                    Long::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    cover_image_url ?: throw Util.missingProperty("cover_image_url",
                            "cover_image_url", reader),
                    enroll_count,
                    id ?: throw Util.missingProperty("id", "id", reader),
                    is_enroll ?: throw Util.missingProperty("is_enroll", "is_enroll", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    started_at,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every field unconditionally, including the defaulted ones, so the output always
     * carries six keys.
     */
    override fun toJson(writer: JsonWriter, value: CampListBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value.cover_image_url)
        writer.name("enroll_count")
        stringAdapter.toJson(writer, value.enroll_count)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_enroll")
        booleanAdapter.toJson(writer, value.is_enroll)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("started_at")
        longAdapter.toJson(writer, value.started_at)
        writer.endObject()
    }
}
