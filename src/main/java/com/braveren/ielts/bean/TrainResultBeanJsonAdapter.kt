/*
 * Converts a TrainResultBean to and from a JSON object with five keys. fromJson reads each known
 * key through one of two delegates and clears that property's bit in a mask; unknown keys are
 * skipped. When every key appeared, the constructor is called directly. Otherwise a reflected
 * constructor that fills in defaults, cached in constructorRef, receives the mask so that absent
 * properties take their declared defaults. toJson writes all five keys in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrainResultBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrainResultBean>() {
    /**
     * Positions 0 to 4 line up both with the when branches and with the mask bits 0x1 through
     * 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("advice", "category", "criteria", "error_correction", "score")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "advice")

    /**
     * Built from the parameterized type List<Criteria>, so Moshi supplies an element adapter for
     * Criteria; a JSON null yields a null list.
     */
    private val nullableMutableListOfCriteriaAdapter: JsonAdapter<MutableList<Criteria>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Criteria::class.java), emptySet(),
            "criteria")

    /**
     * Filled on first use of the reflective path; because it is volatile, a race at worst repeats
     * the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<TrainResultBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TrainResultBean)"
    override fun fromJson(reader: JsonReader): TrainResultBean {
        var advice: String? = null
        var category: String? = null
        var criteria: MutableList<Criteria>? = null
        var error_correction: String? = null
        var score: String? = null
        // Every property accepts null, so there are no null checks. Reading a key, even one
        // holding JSON null, still clears its bit.
        var `mask0`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    advice = nullableStringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x1.inv()
                }
                1 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x2.inv()
                }
                2 -> {
                    criteria = nullableMutableListOfCriteriaAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x4.inv()
                }
                3 -> {
                    error_correction = nullableStringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x8.inv()
                }
                4 -> {
                    score = nullableStringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no defaults are needed
        if (`mask0` == 0xffffffe0.toInt()) {
            return TrainResultBean(
                    advice,
                    category,
                    criteria,
                    error_correction,
                    score
            )
        } else {
            // Example: JSON with only advice and score clears bits 0x1 and 0x10, which gives
            // 0xffffffee. Category, criteria and error_correction then take their defaults.
            val localConstructor: Constructor<TrainResultBean> = this.constructorRef ?:
            TrainResultBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    MutableList::class.java, String::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only sets this synthetic
            // constructor's signature apart from the others.
            return localConstructor.newInstance(advice,
                    category,
                    criteria,
                    error_correction,
                    score,
                    `mask0`,
                    null)
        }
    }

    /**
     * A null bean throws instead of being written as JSON null. Nullable property values are
     * passed to the delegates as they are.
     */
    override fun toJson(writer: JsonWriter, value_: TrainResultBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("advice")
        nullableStringAdapter.toJson(writer, value_.advice)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("criteria")
        nullableMutableListOfCriteriaAdapter.toJson(writer, value_.criteria)
        writer.name("error_correction")
        nullableStringAdapter.toJson(writer, value_.error_correction)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
