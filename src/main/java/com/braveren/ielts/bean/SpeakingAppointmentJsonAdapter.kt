/*
 * Converts SpeakingAppointment to and from a JSON object whose only required key, types, holds a
 * list of Type. The list adapter is built once from Moshi for the parameterized type List<Type>,
 * so each element is converted by whatever adapter Moshi resolves for Type. A missing or null
 * types fails the read, other keys are skipped, and a null appointment cannot be written.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpeakingAppointmentJsonAdapter(moshi: Moshi) : JsonAdapter<SpeakingAppointment>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("types")

    /**
     * newParameterizedType keeps the element type, which List::class.java alone would erase.
     */
    private val listOfTypeAdapter: JsonAdapter<List<Type>> =
        moshi.adapter<List<Type>>(
            Types.newParameterizedType(
                List::class.java,
                Type::class.java
            ),
            emptySet(), "types"
        )

    /**
     * Capacity 41 matches GeneratedJsonAdapter(SpeakingAppointment): 21 + 19 + 1 characters.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
                .append("SpeakingAppointment")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): SpeakingAppointment {
        var types_: List<Type>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated types key overwrites the earlier list.
                0 -> types_ = listOfTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("types_", "types", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SpeakingAppointment(
            types = types_ ?: throw Util.missingProperty("types_", "types", reader)
        )
    }

    override fun toJson(writer: JsonWriter, appointment: SpeakingAppointment?) {
        if (appointment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("types")
        listOfTypeAdapter.toJson(writer, appointment.types)
        writer.endObject()
    }

}
