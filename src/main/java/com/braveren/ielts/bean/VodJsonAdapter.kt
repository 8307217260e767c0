/*
 * Maps a JSON object with one required integer, sub_app_id, to Vod and back. Vod has no default
 * values, so fromJson always calls the constructor directly after the loop, with no bit mask and
 * no reflection.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Vod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sub_app_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sub_app_id")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Vod").append(')')
    }

  override fun fromJson(reader: JsonReader): Vod {
    reader.beginObject()
    var sub_app_id: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once. An absent key fails later, at construction, through
        // missingProperty.
        0 -> {
          sub_app_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub_app_id",
              "sub_app_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Vod(
      sub_app_id = sub_app_id ?: throw Util.missingProperty("sub_app_id", "sub_app_id", reader)
    )
  }

  /**
   * Always writes sub_app_id as the only key of the object.
   */
  override fun toJson(writer: JsonWriter, value_: Vod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub_app_id")
    intAdapter.toJson(writer, value_.sub_app_id)
    writer.endObject()
  }
}
