/*
 * Converts AvatarBean to and from a JSON object with a single avatar string, using Moshi's string
 * adapter. fromJson reads the object's keys, keeps avatar and skips anything else. toJson writes
 * avatar back under the same key.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvatarBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvatarBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "avatar")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AvatarBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AvatarBean {
        var avatar: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for avatar throws at once, naming the key.
                    avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                        "avatar", reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If avatar never appeared, this throws a missing-property error instead of building the
        // object.
        return AvatarBean(
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvatarBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)

        writer.endObject()
    }
}
