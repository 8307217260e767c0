/*
 * Reads and writes MaterialExtraBean as a JSON object through Moshi. fromJson collects each known
 * key into a nullable local and clears a mask bit for each field that has a Kotlin default. It
 * then builds the bean with the normal constructor, or with the reflective defaults constructor
 * when a defaulted field was absent; that constructor is looked up once and cached. toJson writes
 * all four fields back in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaterialExtraBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialExtraBean>() {
    /**
     * The position of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("can_download", "ended_at",
        "reelect_number", "started_at")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "can_download")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "ended_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "reelect_number")

    @Volatile
    private var constructorRef: Constructor<MaterialExtraBean>? = null

    override fun fromJson(reader: JsonReader): MaterialExtraBean {
        var localCanDownload: Boolean? = null
        var localEndedAt: Long? = null
        var localReelectNumber: Int? = null
        var localStartedAt: Long? = null
        // All bits start set. Bit 1 (ended_at) and bit 3 (started_at) are cleared when those keys
        // appear, and any bit still set tells the defaults constructor to use that parameter's
        // declared default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for can_download fails here, before any constructor is reached.
                0 -> localCanDownload = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("can_download", "can_download", reader)
                1 -> {
                    // An explicit JSON null stays null; only a missing key falls back to the
                    // default 0.
                    localEndedAt = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> localReelectNumber = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reelect_number", "reelect_number", reader)
                3 -> {
                    localStartedAt = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 8 cleared is -11, so this branch runs only when both ended_at and
        // started_at were present. For example, seeing only ended_at leaves -3, which takes the
        // reflective branch.
        return if (mask == -11) {
            // All parameters with defaults are set, invoke the constructor directly
            val canDownload = localCanDownload ?: throw Util.missingProperty("can_download",
                "can_download", reader)
            val reelectNumber = localReelectNumber ?: throw Util.missingProperty("reelect_number",
                "reelect_number", reader)
            MaterialExtraBean(
                canDownload,
                localEndedAt,
                reelectNumber,
                localStartedAt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: MaterialExtraBean::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Long::class.javaObjectType, Int::class.javaPrimitiveType, Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // The trailing null fills the marker parameter. A missing can_download or
            // reelect_number still throws here.
            localConstructor.newInstance(
                localCanDownload ?: throw Util.missingProperty("can_download", "can_download",
                reader),
                localEndedAt,
                localReelectNumber ?: throw Util.missingProperty("reelect_number",
                    "reelect_number", reader),
                localStartedAt,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MaterialExtraBean?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("can_download")
        booleanAdapter.toJson(writer, value.can_download)
        name("ended_at")
        nullableLongAdapter.toJson(writer, value.ended_at)
        name("reelect_number")
        intAdapter.toJson(writer, value.reelect_number)
        name("started_at")
        nullableLongAdapter.toJson(writer, value.started_at)
        endObject()
    }

    /**
     * 39 is exactly the length of the string built below.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MaterialExtraBean").append(')')
    }
}
