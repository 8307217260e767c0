/*
 * Converts a TrainRecordBean to and from a JSON object with eight keys, one for each property.
 * fromJson walks the object's keys once and matches each key against options by index. It decodes
 * the value with one of four delegate adapters taken from Moshi at construction. A bit mask
 * records which of the two defaulted constructor parameters, started_at and expired_at, appeared.
 * After the loop, the mask picks either the plain constructor or a reflected constructor that
 * fills in defaults, and isOpen is set afterwards. toJson writes every key in a fixed order
 * through the same delegates.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrainRecordBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrainRecordBean>() {
    /**
     * The key order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key, or -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_source", "created_at", "started_at", "expired_at", "is_void", "purchase_count", "remaining_count","isOpen")

    /**
     * This adapter is shared by channel_source, purchase_count and remaining_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channel_source")

    /**
     * Serves both created_at and started_at; fromJson rejects a JSON null from it with its own
     * checks.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "created_at")

    /**
     * Uses the boxed Long type so that a JSON null arrives as Kotlin null for expired_at instead
     * of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expired_at")

    /**
     * Used for both is_void and isOpen.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_void")

    /**
     * Holds the reflected default-arguments constructor, looked up on first use and then reused;
     * it is volatile so other threads see the stored reference, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TrainRecordBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TrainRecordBean)"
    /**
     * Throws if a required key is absent or holds JSON null. A repeated key overwrites the earlier
     * value, and keys not in options are skipped.
     */
    override fun fromJson(reader: JsonReader): TrainRecordBean {
        var isOpen: Boolean? = null
        var channel_source: Int? = null
        var created_at: Long? = null
        // Starts at 0L rather than null. If the key is absent, its mask bit stays set and the
        // constructor substitutes its declared default, so this 0L is ignored.
        var started_at: Long? = 0L
        var expired_at: Long? = null
        var is_void: Boolean? = null
        var purchase_count: Int? = null
        var remaining_count: Int? = null
        // All 32 bits start set. Reading a defaulted parameter clears the bit at its parameter
        // index: bit 2 (0x4) for started_at and bit 3 (0x8) for expired_at. Any bit still set
        // tells the reflected constructor to use that parameter's default.
        var `mask0`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value must be consumed so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channel_source = intAdapter.fromJson(reader)
                    if (channel_source == null) {
                        throw Util.unexpectedNull("channel_source", "channel_source", reader)
                    }

                }
                1 -> {
                    created_at = longAdapter.fromJson(reader)
                    if (created_at == null) {
                        throw Util.unexpectedNull("created_at", "created_at", reader)
                    }

                }
                2 -> {
                    started_at = longAdapter.fromJson(reader)
                    if (started_at == null) {
                        throw Util.unexpectedNull("started_at", "started_at", reader)
                    }

                    // Bit 2 is cleared only after a non-null value was read; an explicit null has
                    // already thrown above.
                    `mask0` = `mask0` and 0x4.inv()
                }
                3 -> {
                    // There is no null check here. An explicit JSON null counts as a real value,
                    // still clears bit 3 and overrides the constructor's default.
                    expired_at = nullableLongAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x8.inv()
                }
                4 -> {
                    is_void = booleanAdapter.fromJson(reader)
                    if (is_void == null) {
                        throw Util.unexpectedNull("is_void", "is_void", reader)
                    }
                }
                5 -> {
                    purchase_count = intAdapter.fromJson(reader)
                    if (purchase_count == null) {
                        throw Util.unexpectedNull("purchase_count", "purchase_count", reader)
                    }

                }
                6 -> {
                    remaining_count = intAdapter.fromJson(reader)
                    if (remaining_count == null) {
                        throw Util.unexpectedNull("remaining_count", "remaining_count", reader)
                    }

                }
                7 -> {
                    isOpen = booleanAdapter.fromJson(reader)
                    if (isOpen == null) {
                        throw Util.unexpectedNull("isOpen", "isOpen", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were read, so the primary constructor can be called directly
        if (`mask0` == 0xfffffff3.toInt()) {
            // The cast of started_at cannot fail in this branch, because a cleared bit 2 means a
            // non-null value was read.
            return TrainRecordBean(
                    channel_source ?: throw Util.missingProperty("channel_source", "channel_source", reader),
                    created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                    started_at as Long,
                    expired_at,
                    is_void ?: throw Util.missingProperty("is_void", "is_void", reader),
                    purchase_count ?: throw Util.missingProperty("purchase_count", "purchase_count", reader),
                    remaining_count ?: throw Util.missingProperty("remaining_count", "remaining_count", reader)
            ).apply { this.isOpen = isOpen ?: this.isOpen }
        } else {
            // Example: JSON with started_at but no expired_at leaves mask0 at 0xfffffffb, with bit
            // 3 still set, so it lands here and the constructor defaults expired_at. The parameter
            // types are the seven constructor values, then the Int mask and the marker class.
            val localConstructor: Constructor<TrainRecordBean> = this.constructorRef ?:
            TrainRecordBean::class.java.getDeclaredConstructor(Int::class.java, Long::class.java,
                    Long::class.java, Long::class.javaObjectType, Boolean::class.java, Int::class.java,
                    Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // isOpen is not a constructor parameter; it keeps its default unless present in the JSON
            return localConstructor.newInstance(channel_source ?: throw Util.missingProperty("channel_source",
                    "channel_source", reader), created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader), started_at, expired_at, is_void ?: throw Util.missingProperty("is_void", "is_void", reader),
                    purchase_count ?: throw Util.missingProperty("purchase_count", "purchase_count", reader),
                    remaining_count ?: throw Util.missingProperty("remaining_count", "remaining_count", reader),
                    `mask0`,
                    null).apply { this.isOpen = isOpen ?: this.isOpen }
        }
    }

    /**
     * Writes every property, isOpen included, under the same key spellings that fromJson accepts.
     * A null bean is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TrainRecordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("channel_source")
        intAdapter.toJson(writer, value_.channel_source)
        writer.name("created_at")
        longAdapter.toJson(writer, value_.created_at)
        writer.name("started_at")
        longAdapter.toJson(writer, value_.started_at)
        writer.name("expired_at")
        // Goes through the nullable adapter, which accepts a null expired_at.
        nullableLongAdapter.toJson(writer, value_.expired_at)
        writer.name("is_void")
        booleanAdapter.toJson(writer, value_.is_void)
        writer.name("purchase_count")
        intAdapter.toJson(writer, value_.purchase_count)
        writer.name("remaining_count")
        intAdapter.toJson(writer, value_.remaining_count)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.endObject()
    }
}
