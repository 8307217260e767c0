/*
 * Converts TrainConfigBean to and from a JSON object with the keys speaking_appointment and
 * speaking_plan_categories. The init block builds a name table whose indices (0 and 1) drive the
 * branches in fromJson, and it fetches one adapter per field from the Moshi instance. fromJson
 * takes keys in any order and skips unknown ones, but throws on an explicit null and, after the
 * object ends, on any absent key. toJson writes both keys in declaration order and refuses a null
 * bean.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrainConfigBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrainConfigBean>() {
    private val listOfSpeakingPlanCategoryAdapter: JsonAdapter<List<SpeakingPlanCategory>>
    private val options: JsonReader.Options
    private val speakingAppointmentAdapter: JsonAdapter<SpeakingAppointment?>
    override fun toString(): String {
        // 37 is the exact length of "GeneratedJsonAdapter(TrainConfigBean)": 21 + 15 + 1
        // characters.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(")
        sb.append("TrainConfigBean")
        sb.append(')')
        return sb.toString()
    }

    init {
        val of = JsonReader.Options.of("speaking_appointment", "speaking_plan_categories")
        options = of
        val a = moshi.adapter<SpeakingAppointment?>(
            SpeakingAppointment::class.java,
            emptySet(), "speaking_appointment"
        )
        speakingAppointmentAdapter = a
        // The element type SpeakingPlanCategory is passed through a parameterized List type so
        // each array item is decoded with its own adapter.
        val a2 = moshi.adapter<List<SpeakingPlanCategory>>(
            Types.newParameterizedType(
                List::class.java,
                SpeakingPlanCategory::class.java
            ),
            emptySet(), "speaking_plan_categories"
        )
        listOfSpeakingPlanCategoryAdapter = a2
    }

    override fun fromJson(reader: JsonReader): TrainConfigBean {
        reader.beginObject()
        // Both locals stay null until their key appears, which lets the checks after endObject
        // detect a missing key.
        var speakingAppointment: SpeakingAppointment? = null
        var list: List<SpeakingPlanCategory>? = null
        while (reader.hasNext()) {
            // selectName gives 0 or 1 for known keys and -1 for any other name.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Because null is rejected right away, {"speaking_appointment": null} fails
                    // here with an unexpected-null error rather than a missing-property one.
                    speakingAppointment = speakingAppointmentAdapter.fromJson(reader)
                    if (speakingAppointment == null) {
                        val unexpectedNull = Util.unexpectedNull(
                            "speaking_appointment",
                            "speaking_appointment", reader
                        )
                        throw unexpectedNull
                    }
                }
                1 -> {
                    // A duplicate key replaces the earlier list, so the last occurrence wins.
                    list =
                        listOfSpeakingPlanCategoryAdapter.fromJson(reader)
                    if (list == null) {
                        val unexpectedNull2 = Util.unexpectedNull(
                            "speaking_plan_categories",
                            "speaking_plan_categories", reader
                        )
                        throw unexpectedNull2
                    }
                }
            }
        }
        reader.endObject()
        // The appointment is checked first, so an empty object {} reports speaking_appointment as
        // missing.
        if (speakingAppointment == null) {
            val missingProperty = Util.missingProperty(
                "speaking_appointment",
                "speaking_appointment", reader
            )
            throw missingProperty
        } else if (list != null) {
            return TrainConfigBean(speakingAppointment, list)
        } else {
            val missingProperty2 = Util.missingProperty(
                "speaking_plan_categories",
                "speaking_plan_categories", reader
            )
            throw missingProperty2
        }
    }

    override fun toJson(writer: JsonWriter, trainConfigBean: TrainConfigBean?) {
        if (trainConfigBean == null) {
            // Nullable values must go through nullSafe(), which handles null before this method is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("speaking_appointment")
        speakingAppointmentAdapter.toJson(writer, trainConfigBean.speaking_appointment)
        writer.name("speaking_plan_categories")
        listOfSpeakingPlanCategoryAdapter.toJson(
            writer,
            trainConfigBean.speaking_plan_categories
        )
        writer.endObject()
    }
}
