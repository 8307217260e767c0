/*
 * Converts StatusBean to and from a JSON object with four optional keys. Reading records in a bit
 * mask which keys were seen. When all four appear, the data class constructor is called directly.
 * Otherwise the Kotlin-generated defaults constructor is found by reflection, cached in
 * constructorRef and handed the mask, so absent fields take their declared defaults. An explicit
 * null for any key still throws, and writing always emits all four keys.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusBeanJsonAdapter(
        moshi: Moshi
): JsonAdapter<StatusBean>() {
    /**
     * Positions 0 to 3 here match bits 0 to 3 of mask0, which are cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_collection",
            "is_enroll", "id", "course_plan_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "is_collection")

    /**
     * One int adapter serves both id and course_plan_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "id")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StatusBean").append(')')
    }

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StatusBean>? = null
    override fun fromJson(reader: JsonReader): StatusBean {
        var isCollection: Boolean? = false
        var isEnroll: Boolean? = false
        var id: Int? = 0
        var coursePlanId: Int? = 0
        // All bits start set; each key read clears its own bit, so set bits mark fields that still
        // need defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isCollection = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_collection", "is_collection", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isEnroll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_enroll",
                            "is_enroll", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    coursePlanId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("course_plan_id", "course_plan_id", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Example: reading only id clears bit 2, giving 0xfffffffb, so bits 0, 1 and 3 stay set
        // and the reflective path is taken; reading all four keys clears bits 0 to 3 and leaves
        // exactly 0xfffffff0.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StatusBean(
                    is_collection = isCollection!!,
                    is_enroll = isEnroll!!,
                    id = id!!,
                    course_plan_id = coursePlanId!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StatusBean> = this.constructorRef ?:
                    StatusBean::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The two booleans, two ints, then the mask and a null marker fill the six constructor
            // parameters declared above; locals whose bits are set are ignored in favour of the
            // defaults.
            return localConstructor.newInstance(
                    isCollection, isEnroll, id, coursePlanId, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, bean: StatusBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_collection")
        booleanAdapter.toJson(writer, bean.is_collection)
        writer.name("is_enroll")
        booleanAdapter.toJson(writer, bean.is_enroll)
        writer.name("id")
        intAdapter.toJson(writer, bean.id)
        writer.name("course_plan_id")
        intAdapter.toJson(writer, bean.course_plan_id)
        writer.endObject()
    }
}
