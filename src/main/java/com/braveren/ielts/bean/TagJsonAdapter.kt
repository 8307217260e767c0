/*
 * Converts Tag values to and from JSON objects with the keys "content" and "id". Reading walks the
 * object's names once and keeps each recognized value in a nullable local. The Tag is built only
 * after the object closes, so an absent key is caught at that point. Writing emits both keys in a
 * fixed order through the String and Int adapters taken from the given Moshi instance.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
  /**
   * Each name's position here is the case number that selectName returns: 0 for content and 1 for
   * id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String {
    return StringBuilder(25).append("GeneratedJsonAdapter(").append("Tag").append(')').toString()
  }

  override fun fromJson(reader: JsonReader): Tag {
    var content: String? = null
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under a known key fails at once instead of being stored.
        0 -> content = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("content", "content", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen is still null here and raises a missing-property error. A repeated key
    // keeps its last value.
    return Tag(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Tag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
