/*
 * Converts TrainBookScheduleBean to and from a JSON object with the keys moments, start, end and
 * step. The init block builds a name table whose index order (0 moments, 1 start, 2 end, 3 step)
 * must match the branches in fromJson. It also fetches one list adapter and one int adapter, and
 * the int adapter is shared by the three integer fields. fromJson accepts keys in any order and
 * skips unknown ones, but rejects an explicit null and, once the object closes, demands all four
 * keys. toJson writes the four keys in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrainBookScheduleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrainBookScheduleBean>() {
    private val intAdapter: JsonAdapter<Int?>
    private val mutableListOfMomentAdapter: JsonAdapter<MutableList<Moment>>
    private val options: JsonReader.Options
    override fun toString(): String {
        // 43 is the exact length of "GeneratedJsonAdapter(TrainBookScheduleBean)": 21 + 21 + 1
        // characters.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(")
        sb.append("TrainBookScheduleBean")
        sb.append(')')
        return sb.toString()
    }

    init {
        val of = JsonReader.Options.of("moments", "start", "end", "step")
        options = of
        // The List<Moment> type is requested as a parameterized type so elements decode as Moment,
        // and "moments" names the property in errors.
        val a = moshi.adapter<MutableList<Moment>>(
            Types.newParameterizedType(List::class.java, Moment::class.java),
            emptySet(), "moments"
        )
        mutableListOfMomentAdapter = a
        // Integer.TYPE asks for the primitive int adapter, and this single instance serves start,
        // end and step.
        val a2 = moshi.adapter<Int?>(
            Integer.TYPE,
            emptySet(), "start"
        )
        intAdapter = a2
    }

    override fun fromJson(reader: JsonReader): TrainBookScheduleBean {
        reader.beginObject()
        // These locals stay null until their key is read, so null doubles as the "not seen" marker
        // for the missing-property checks below.
        var list: MutableList<Moment>? = null
        var num: Int? = null
        var num2: Int? = null
        var num3: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    list = mutableListOfMomentAdapter.fromJson(reader)
                    if (list == null) {
                        val unexpectedNull = Util.unexpectedNull(
                            "moments",
                            "moments", reader
                        )
                        throw unexpectedNull
                    }
                }
                1 -> {
                    num = intAdapter.fromJson(reader)
                    if (num == null) {
                        val unexpectedNull2 = Util.unexpectedNull("start", "start", reader)
                        throw unexpectedNull2
                    }
                }
                2 -> {
                    num2 = intAdapter.fromJson(reader)
                    if (num2 == null) {
                        val unexpectedNull3 = Util.unexpectedNull("end", "end", reader)
                        throw unexpectedNull3
                    }
                }
                3 -> {
                    num3 = intAdapter.fromJson(reader)
                    if (num3 == null) {
                        val unexpectedNull4 = Util.unexpectedNull("step", "step", reader)
                        throw unexpectedNull4
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so only the first absent key is reported; for {"start":1} the
        // error names moments even though end and step are absent too.
        if (list == null) {
            val missingProperty = Util.missingProperty("moments", "moments", reader)
            throw missingProperty
        } else if (num == null) {
            val missingProperty2 = Util.missingProperty("start", "start", reader)
            throw missingProperty2
        } else if (num2 == null) {
            val missingProperty3 = Util.missingProperty("end", "end", reader)
            throw missingProperty3
        } else if (num3 != null) {
            return TrainBookScheduleBean(list, num, num2, num3)
        } else {
            val missingProperty4 = Util.missingProperty("step", "step", reader)
            throw missingProperty4
        }
    }

    override fun toJson(writer: JsonWriter, trainBookScheduleBean: TrainBookScheduleBean?) {
        if (trainBookScheduleBean == null) {
            // A null bean is refused here, so a caller that needs to write null must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moments")
        mutableListOfMomentAdapter.toJson(writer, trainBookScheduleBean.moments)
        writer.name("start")
        intAdapter.toJson(writer, trainBookScheduleBean.start)
        writer.name("end")
        intAdapter.toJson(writer, trainBookScheduleBean.end)
        writer.name("step")
        intAdapter.toJson(writer, trainBookScheduleBean.step)
        writer.endObject()
    }
}
