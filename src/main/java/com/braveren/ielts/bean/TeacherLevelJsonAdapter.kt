/*
 * Converts between a JSON object and a TeacherLevel with Moshi. The field adapters are resolved
 * once from the Moshi instance when the adapter is built. fromJson walks the object's keys,
 * matches each against options by index and hands the value to the adapter for its type. It builds
 * the TeacherLevel only after the closing brace is read. toJson writes all five keys in one fixed
 * order, whatever order they were read in.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeacherLevelJsonAdapter(moshi: Moshi) : JsonAdapter<TeacherLevel>() {

    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * must follow the same order; inserting a key here shifts every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "least_sale_qty", "name", "storage", "unit_price")

    /**
     * This one Int adapter serves id, least_sale_qty and storage; the name passed here only labels
     * it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "unit_price")

    override fun toString(): String {
        // The capacity 34 is the exact length of the result: 21 characters of prefix, 12 for
        // TeacherLevel and 1 for the closing parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("TeacherLevel").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): TeacherLevel {
        reader.beginObject()
        var idValue: Int? = null
        var least_sale_qtyValue: Int? = null
        var nameValue: String? = null
        var storageValue: Int? = null
        var unit_priceValue: Float? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields in the JSON do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idValue = intAdapter.fromJson(reader)
                    // A literal JSON null for a key throws JsonDataException here, while an absent
                    // key is caught only after the loop.
                    if (idValue == null) {
                        val e = Util.unexpectedNull("id", "id", reader)
                        throw e
                    }
                }
                1 -> {
                    least_sale_qtyValue = intAdapter.fromJson(reader)
                    if (least_sale_qtyValue == null) {
                        val e = Util.unexpectedNull(
                            "least_sale_qty", "least_sale_qty", reader
                        )
                        throw e
                    }
                }
                2 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    if (nameValue == null) {
                        val e = Util.unexpectedNull("name", "name", reader)
                        throw e
                    }
                }
                3 -> {
                    storageValue = intAdapter.fromJson(reader)
                    if (storageValue == null) {
                        val e = Util.unexpectedNull("storage", "storage", reader)
                        throw e
                    }
                }
                4 -> {
                    unit_priceValue = floatAdapter.fromJson(reader)
                    if (unit_priceValue == null) {
                        val e = Util.unexpectedNull(
                            "unit_price", "unit_price", reader
                        )
                        throw e
                    }
                }
            }
        }
        reader.endObject()
        // Any field left null because its key never appeared throws missingProperty naming that
        // key; this check runs after endObject, so the whole object has already been consumed.
        return TeacherLevel(
            idValue ?: throw Util.missingProperty("id", "id", reader),
            least_sale_qtyValue ?: throw Util.missingProperty("least_sale_qty", "least_sale_qty", reader),
            nameValue ?: throw Util.missingProperty("name", "name", reader),
            storageValue ?: throw Util.missingProperty("storage", "storage", reader),
            unit_priceValue ?: throw Util.missingProperty("unit_price", "unit_price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeacherLevel?) {
        // Writing null throws, so a caller holding a nullable TeacherLevel must use nullSafe() on
        // this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("least_sale_qty")
        intAdapter.toJson(writer, value_.least_sale_qty)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("storage")
        intAdapter.toJson(writer, value_.storage)
        writer.name("unit_price")
        floatAdapter.toJson(writer, value_.unit_price)
        writer.endObject()
    }
}
