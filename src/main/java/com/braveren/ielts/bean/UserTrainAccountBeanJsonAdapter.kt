/*
 * Converts UserTrainAccountBean to and from JSON objects with Moshi, mapping each of the five JSON
 * names to the property of the same name. Reading matches names against a fixed option list,
 * parses each value with a shared Int or Boolean adapter, and clears one mask bit per field it
 * sees. If all five fields arrive, the constructor is called directly; otherwise the mask goes to
 * the Kotlin defaults constructor, which is found by reflection once and cached, so missing fields
 * take the class defaults. Writing emits all five names in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UserTrainAccountBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTrainAccountBean>() {
    /**
     * The order here fixes the indexes selectName returns, 0 for booked_count through 4 for
     * has_expiring_soon, and the when branches below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("booked_count",
            "completed_count", "expired_count", "remaining_count", "has_expiring_soon")

    /**
     * One adapter is reused for all four Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "booked_count")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "has_expiring_soon")

    @Volatile
    private var constructorRef: Constructor<UserTrainAccountBean>? = null

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("UserTrainAccountBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UserTrainAccountBean {
        var booked_count: Int? = 0
        var completed_count: Int? = 0
        var expired_count: Int? = 0
        var remaining_count: Int? = 0
        var has_expiring_soon: Boolean? = false
        // Bit i stays set while the field at option index i has not been read; for example,
        // reading only booked_count and expired_count clears bits 0 and 2, which leaves
        // 0xfffffffa.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, so the name and its whole value are
            // skipped and extra keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    booked_count = intAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of falling back to the default.
                    if (booked_count == null) {
                        throw Util.unexpectedNull("booked_count", "booked_count", reader)
                    }
                    // Clears only bit 0, and the other branches clear bits 1 to 4 in the same way.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    completed_count = intAdapter.fromJson(reader)
                    if (completed_count == null) {
                        throw Util.unexpectedNull("completed_count", "completed_count", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    expired_count = intAdapter.fromJson(reader)
                    if (expired_count == null) {
                        throw Util.unexpectedNull("expired_count", "expired_count", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    remaining_count = intAdapter.fromJson(reader)
                    if (remaining_count == null) {
                        throw Util.unexpectedNull("remaining_count", "remaining_count", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    has_expiring_soon = booleanAdapter.fromJson(reader)
                    if (has_expiring_soon == null) {
                        throw Util.unexpectedNull("has_expiring_soon", "has_expiring_soon", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is all ones with the low five bits cleared, so every field was present. The
        // !! calls cannot fail, because the locals start non-null and null reads have already
        // thrown.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserTrainAccountBean(
                        booked_count!!,
                        completed_count!!,
                        expired_count!!,
                        remaining_count!!,
                        has_expiring_soon!!
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserTrainAccountBean> = this.constructorRef ?:
            UserTrainAccountBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                // Storing the constructor lets later partial reads skip the reflective lookup.
                this.constructorRef = it
            }
            // The mask acts as the defaults constructor's bitmask: a set bit makes it use the
            // declared default rather than the value passed, and the trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                booked_count,
                completed_count,
                expired_count,
                remaining_count,
                has_expiring_soon,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserTrainAccountBean?) {
        if (value == null) {
            // Nullable writes must go through an adapter wrapped with nullSafe(), which writes
            // JSON null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, even one equal to its default, in the same order as options.
        writer.name("booked_count")
        intAdapter.toJson(writer, value.booked_count)
        writer.name("completed_count")
        intAdapter.toJson(writer, value.completed_count)
        writer.name("expired_count")
        intAdapter.toJson(writer, value.expired_count)
        writer.name("remaining_count")
        intAdapter.toJson(writer, value.remaining_count)
        writer.name("has_expiring_soon")
        booleanAdapter.toJson(writer, value.has_expiring_soon)
        writer.endObject()
    }
}
