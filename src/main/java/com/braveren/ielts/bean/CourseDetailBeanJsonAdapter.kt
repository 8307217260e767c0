/*
 * Converts between JSON objects and CourseDetailBean with Moshi, reading and writing seventeen
 * named properties. fromJson matches each key against the options table by index and decodes it
 * with one of six shared value adapters. For each property that has a Kotlin default, reading it
 * clears a bit in a mask. After the object closes, the mask picks the constructor: the primary one
 * when every defaulted property was present, otherwise the synthetic defaults constructor, found
 * by reflection once and cached in constructorRef. toJson writes all seventeen properties back in
 * the same fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATED_IDENTITY_EQUALS", "FunctionName")
class CourseDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseDetailBean>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; for example "guide_price" is index 6.
     */
    private val options = JsonReader.Options.of("attributes",
            "category_id", "class_type", "course_mode", "course_type", "cover_image_url", "guide_price",
            "id", "introduction_image_url", "is_delivery", "name", "started_at", "valid_days", "video_url",
            "we_chat", "jump_type", "we_chat_image_url")

    /**
     * Nullable, so a JSON null for "attributes" is stored as null instead of raising an error.
     */
    private val nullableListOfAttributeAdapter = moshi.adapter<List<Attribute>?>(Types.newParameterizedType(
            List::class.java, Attribute::class.java), emptySet(), "attributes")

    /**
     * Shared by all six Int properties, not only category_id.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "category_id")

    /**
     * Shared by all seven String properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cover_image_url")

    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "guide_price")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "is_delivery")

    /**
     * Uses the boxed Long type so started_at can be null when read and when written.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "started_at")

    @Volatile
    private var constructorRef: Constructor<CourseDetailBean>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CourseDetailBean").append(')')
    }

    /**
     * Reads one JSON object. A required property that is null or absent raises an error, and
     * unknown keys are skipped. A repeated key overwrites the earlier value, since each branch
     * simply reassigns.
     */
    override fun fromJson(reader: JsonReader): CourseDetailBean = reader.run {
        var attributes: List<Attribute>? = null
        var category_id: Int? = null
        var class_type: Int? = null
        var course_mode: Int? = null
        var course_type: Int? = null
        var cover_image_url: String? = null
        var guide_price: Float? = null
        var id: Int? = null
        var introduction_image_url: String? = null
        var is_delivery: Boolean? = null
        var name: String? = null
        var started_at: Long? = null
        // Starts at 0 rather than null. If "valid_days" is absent, this 0 is passed to the
        // defaults constructor, which replaces it with the declared default because bit 12 of
        // mask0 stays set.
        var valid_days: Int? = 0
        var video_url: String? = null
        var we_chat: String? = null
        var jump_type: String? = null
        var we_chat_image_url: String? = null
        // All 32 bits start set, and reading a defaulted property clears its bit: attributes is
        // bit 0, and started_at through we_chat_image_url are bits 11 to 16. A set bit therefore
        // marks a parameter left to its default, and reading all seven leaves 0xFFFE07FE.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options; both its name and its whole value,
                    // nested or not, are consumed so parsing continues at the next key.
                    skipName()
                    skipValue()
                }
                0 -> {
                    attributes = nullableListOfAttributeAdapter.fromJson(this)
                    // Clears bit 0, marking attributes as supplied even when its value was null.
                    mask0 = mask0 and (1.inv())
                }
                // Required Int with no default: a JSON null throws here, while an absent key is
                // caught later by missingProperty.
                1 -> category_id = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("category_id", "category_id", this)
                2 -> class_type = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("class_type", "class_type", this)
                3 -> course_mode = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("course_mode", "course_mode", this)
                4 -> course_type = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("course_type", "course_type", this)
                5 -> cover_image_url = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("cover_image_url", "cover_image_url", this)
                6 -> guide_price = floatAdapter.fromJson(this) ?: throw Util.unexpectedNull("guide_price", "guide_price", this)
                7 -> id = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
                8 -> introduction_image_url = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("introduction_image_url", "introduction_image_url", this)
                9 -> is_delivery = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("is_delivery", "is_delivery", this)
                10 -> name = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("name", "name", this)
                11 -> {
                    // A JSON null is accepted, and clearing 0x800 (bit 11) means an explicit null
                    // still overrides the declared default.
                    started_at = nullableLongAdapter.fromJson(this)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    // A present but null value still throws, so only an absent key leads to the
                    // default.
                    valid_days = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("valid_days", "valid_days", this)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    video_url = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("video_url", "video_url", this)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    we_chat = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("we_chat", "we_chat", this)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    jump_type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("jump_type", "jump_type", this)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    we_chat_image_url = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("we_chat_image_url", "we_chat_image_url", this)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        // Closes the object before construction so the reader stands past it for the caller.
        endObject()
        // Every defaulted property was read: call the primary constructor directly
        if (mask0 == 0xFFFE07FE.toInt()) {
            // Reached only when all seven defaulted keys were present. The casts hold because each
            // of those branches assigned a non-null value, except started_at, which is passed as
            // is and may be null.
            return@run CourseDetailBean(attributes,
                    category_id ?: throw Util.missingProperty("category_id", "category_id", this),
                    class_type ?: throw Util.missingProperty("class_type", "class_type", this),
                    course_mode ?: throw Util.missingProperty("course_mode", "course_mode", this),
                    course_type ?: throw Util.missingProperty("course_type", "course_type", this),
                    cover_image_url ?: throw Util.missingProperty("cover_image_url", "cover_image_url", this),
                    guide_price ?: throw Util.missingProperty("guide_price", "guide_price", this),
                    id ?: throw Util.missingProperty("id", "id", this),
                    introduction_image_url ?: throw Util.missingProperty("introduction_image_url", "introduction_image_url", this),
                    is_delivery ?: throw Util.missingProperty("is_delivery", "is_delivery", this),
                    name ?: throw Util.missingProperty("name", "name", this), started_at, valid_days as Int,
                    video_url as String,
                    we_chat as String,
                    jump_type as String,
                    we_chat_image_url as String)
        }
        // Some defaulted properties are missing: use the synthetic defaults constructor with the mask
        val localConstructor: Constructor<CourseDetailBean> = this@CourseDetailBeanJsonAdapter.constructorRef
                ?: CourseDetailBean::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    // Stores the lookup so later parses that miss a defaulted key skip the
                    // reflective search.
                    this@CourseDetailBeanJsonAdapter.constructorRef = this
                }
        // Arguments must match the getDeclaredConstructor signature above: seventeen property
        // values, then mask0, then null for the marker parameter. Example: JSON lacking only
        // "video_url" leaves bit 13 (0x2000) set, so video_url's default replaces the null passed
        // here.
        return@run localConstructor.newInstance(attributes,
                category_id ?: throw Util.missingProperty("category_id", "category_id", this),
                class_type ?: throw Util.missingProperty("class_type", "class_type", this),
                course_mode ?: throw Util.missingProperty("course_mode", "course_mode", this),
                course_type ?: throw Util.missingProperty("course_type", "course_type", this),
                cover_image_url ?: throw Util.missingProperty("cover_image_url", "cover_image_url", this),
                guide_price ?: throw Util.missingProperty("guide_price", "guide_price", this),
                id ?: throw Util.missingProperty("id", "id", this),
                introduction_image_url ?: throw Util.missingProperty("introduction_image_url", "introduction_image_url", this),
                is_delivery ?: throw Util.missingProperty("is_delivery", "is_delivery", this),
                name ?: throw Util.missingProperty("name", "name", this), started_at, valid_days, video_url, we_chat,
                jump_type, we_chat_image_url, mask0, null)
    }

    /**
     * Writes every property on every call, in the same order as options, including a null
     * attributes or started_at through the nullable adapters. A null bean throws, so callers
     * needing null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CourseDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        nullableListOfAttributeAdapter.toJson(writer, value_.attributes)
        writer.name("category_id")
        // Primitive properties are boxed before being handed to the shared adapters.
        intAdapter.toJson(writer, Integer.valueOf(value_.category_id))
        writer.name("class_type")
        intAdapter.toJson(writer, Integer.valueOf(value_.class_type))
        writer.name("course_mode")
        intAdapter.toJson(writer, Integer.valueOf(value_.course_mode))
        writer.name("course_type")
        intAdapter.toJson(writer, Integer.valueOf(value_.course_type))
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("guide_price")
        floatAdapter.toJson(writer, java.lang.Float.valueOf(value_.guide_price))
        writer.name("id")
        intAdapter.toJson(writer, Integer.valueOf(value_.id))
        writer.name("introduction_image_url")
        stringAdapter.toJson(writer, value_.introduction_image_url)
        writer.name("is_delivery")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.is_delivery))
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("started_at")
        nullableLongAdapter.toJson(writer, value_.started_at)
        writer.name("valid_days")
        intAdapter.toJson(writer, Integer.valueOf(value_.valid_days))
        writer.name("video_url")
        stringAdapter.toJson(writer, value_.video_url)
        writer.name("we_chat")
        stringAdapter.toJson(writer, value_.we_chat)
        writer.name("jump_type")
        stringAdapter.toJson(writer, value_.jump_type)
        writer.name("we_chat_image_url")
        stringAdapter.toJson(writer, value_.we_chat_image_url)
        // Closing the object here matches the beginObject above; the writer expects the two to be
        // paired.
        writer.endObject()
    }
}
