/*
 * Converts MaterialInfoBean to and from a JSON object with twelve snake_case keys through Moshi.
 * fromJson matches each key against options, reads its value with one of the per-type adapter
 * fields, and clears one bit of mask0 for every key except id. After the object ends, mask0
 * decides between calling the constructor directly and calling Kotlin's default-arguments
 * constructor by reflection; the reflective lookup is cached in constructorRef. Only id must be
 * present, and any other key may be absent. toJson writes all twelve keys back in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MaterialInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialInfoBean>() {

    /**
     * The position of each name here is the index selectName returns and the bit position used in
     * mask0, so reordering this list means renumbering both the when branches and the mask
     * constants in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cover_image_url", "description", "introduction",
            "favourable_description", "id", "price", "status", "tab", "taobao_command", "title",
            "is_free", "expired_at")
    /**
     * One adapter reads and writes all seven string keys; the name passed here is just the first
     * of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cover_image_url")
    /**
     * Shared by id and status.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "price")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_free")
    /**
     * javaObjectType gives the boxed Long, so a JSON null comes back as null and is stored, while
     * every other key rejects null in fromJson.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expired_at")

    @Volatile
    private var constructorRef: Constructor<MaterialInfoBean>? = null

    override fun toString(): String {
        // 38 is the exact length of the resulting text, 21 for the prefix, 16 for the class name
        // and 1 for the parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("MaterialInfoBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MaterialInfoBean {
        var coverImageUrl: String? = null
        var description: String? = null
        var introduction: String? = null
        var favourableDescription: String? = null
        var id: Int? = null
        // These starting values are never passed as real values: the direct branch runs only when
        // every key was read, and in the reflective branch a missing key leaves its bit set, so
        // the constructor uses its own default and ignores the value.
        var price: Float? = 0.0f
        var status: Int? = 0
        var tab: String? = null
        var taobaoCommand: String? = null
        var title: String? = null
        var isFree: Boolean? = false
        var expiredAt: Long? = null
        // Starts with all bits set, and bit n is cleared when the key at options index n is read.
        // Bit 4 (id) is never cleared, and a bit still set tells the default-arguments constructor
        // to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the options index of the next name, or -1 when the name is not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null key raises an error here and does not
                    // fall back to the default.
                    coverImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cover_image_url", "cover_image_url", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    introduction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "introduction", "introduction", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    favourableDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "favourable_description", "favourable_description", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // id clears no bit and is treated as required. If it is absent,
                    // Util.missingProperty fails after the loop.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> {
                    price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price", "price", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tab = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tab", "tab", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    taobaoCommand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "taobao_command", "taobao_command", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_free", "is_free", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // A JSON null is accepted here and still clears bit 11, so an explicit null
                    // overrides whatever default expired_at has.
                    expiredAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come first, because selectName consumes nothing when it
                    // returns -1.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffff010 has bits 0-3 and 5-11 cleared, with bit 4 and bits 12-31 set, so equality
        // means all eleven non-id keys appeared. That is also why the as String casts and !! below
        // cannot meet an unread value. Example: a body without title keeps bit 9 set, giving
        // 0xfffff210, and takes the reflective branch.
        if (mask0 == 0xfffff010.toInt()) {
            // Every parameter with a default was read, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return MaterialInfoBean(coverImageUrl as String,
                description as String,
                introduction as String,
                favourableDescription as String,
                id ?: throw Util.missingProperty("id", "id", reader),
                price!!,
                status!!,
                tab as String,
                taobaoCommand as String,
                title as String,
                isFree!!,
                expiredAt)
        } else {
            // The parameter list is the twelve property types, then an int mask and the marker
            // type. Int and Float resolve to primitives, and expired_at uses the boxed Long, so
            // this list must follow the bean's constructor exactly.
            val constructor: Constructor<MaterialInfoBean> = constructorRef
                ?: MaterialInfoBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.java,
                    Float::class.java, Int::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.java, Long::class.javaObjectType, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // mask0 goes in unchanged so each set bit selects that parameter's default, and the
            // trailing null fills the marker slot. A missing id still fails before the call is
            // made.
            return constructor.newInstance(
                coverImageUrl,
                description,
                introduction,
                favourableDescription,
                id ?: throw Util.missingProperty("id", "id", reader),
                price,
                status,
                tab,
                taobaoCommand,
                title,
                isFree,
                expiredAt,
                mask0,
                null)
        }
    }

    /**
     * A null bean is rejected outright, so callers that need nullable output must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MaterialInfoBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value.cover_image_url)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("introduction")
        stringAdapter.toJson(writer, value.introduction)
        writer.name("favourable_description")
        stringAdapter.toJson(writer, value.favourable_description)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("price")
        floatAdapter.toJson(writer, value.price)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("tab")
        stringAdapter.toJson(writer, value.tab)
        writer.name("taobao_command")
        stringAdapter.toJson(writer, value.taobao_command)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("is_free")
        booleanAdapter.toJson(writer, value.is_free)
        writer.name("expired_at")
        // A null expired_at goes through the nullable adapter. Whether it then appears as a JSON
        // null depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.expired_at)
        writer.endObject()
    }
}
