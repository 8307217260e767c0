/*
 * Converts SpeakingPlanCategory to and from a JSON object with two required keys:
 * appointment_types as a list of ints and category as a single int. Reading fills two nullable
 * locals in any key order and builds the object only after endObject, so both keys must have
 * appeared with non-null values; unknown keys are skipped. Writing emits appointment_types first,
 * then category.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpeakingPlanCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SpeakingPlanCategory>() {

    /**
     * Index order matters: 0 is appointment_types and 1 is category in the when below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("appointment_types", "category")

    /**
     * Elements use the boxed Integer class because a generic List cannot hold primitive int.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter<List<Int>>(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType
            ),
            emptySet(), "appointment_types"
        )

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "category")

    /**
     * Capacity 42 is the length of GeneratedJsonAdapter(SpeakingPlanCategory): 21 + 20 + 1
     * characters.
     */
    override fun toString(): String =
            buildString(42) {
                append("GeneratedJsonAdapter(").append("SpeakingPlanCategory").append(')')
            }

    override fun fromJson(reader: JsonReader): SpeakingPlanCategory {
        var appointmentTypes: List<Int>? = null
        var category: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appointmentTypes = listOfIntAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "appointment_types",
                        "appointment_types", reader
                    )
                1 -> category = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"category": 2} reaches here with appointmentTypes still null and throws
        // missingProperty for appointment_types.
        return SpeakingPlanCategory(
                appointment_types = appointmentTypes ?: throw Util.missingProperty(
                        "appointment_types", "appointment_types", reader),
                category = category ?: throw Util.missingProperty("category", "category",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, category: SpeakingPlanCategory?) {
        if (category == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appointment_types")
        listOfIntAdapter.toJson(writer, category.appointment_types)
        writer.name("category")
        intAdapter.toJson(writer, category.category)
        writer.endObject()
    }
}
