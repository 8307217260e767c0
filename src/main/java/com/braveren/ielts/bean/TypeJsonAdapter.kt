/*
 * Converts Type to and from a JSON object through Moshi. fromJson walks the object's names,
 * matches each against the options table by position, and reads the value through one of three
 * delegate adapters. Type is built only after the closing brace, and parsing fails if any of the
 * five fields is absent or null. toJson writes the five fields in a fixed order and rejects a null
 * Type.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Type>() {

  /**
   * The order matters because selectName returns a position in this list, so branches 0 to 4 in
   * fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("descriptions", "duration", "id",
      "image_url", "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "descriptions")

  /**
   * This one string adapter serves duration, image_url and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Type").append(')')
  }

  override fun fromJson(reader: JsonReader): Type {
    var descriptions: List<String>? = null
    var duration: String? = null
    var id: Int? = null
    var image_url: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options yields -1; its value is skipped, so extra keys never fail parsing.
      when (reader.selectName(options)) {
        0 -> descriptions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptions",
            "descriptions", reader)
        1 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
            reader)
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_url",
            "image_url", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means the key never appeared, which is reported as a missing property rather
    // than an unexpected null.
    return Type(
        descriptions = descriptions ?: throw Util.missingProperty("descriptions", "descriptions",
            reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        image_url = image_url ?: throw Util.missingProperty("image_url", "image_url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Every field is written unconditionally, so output from this method always carries all five
   * keys that fromJson requires.
   */
  override fun toJson(writer: JsonWriter, type: Type?) {
    if (type == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("descriptions")
    listOfStringAdapter.toJson(writer, type.descriptions)
    writer.name("duration")
    stringAdapter.toJson(writer, type.duration)
    writer.name("id")
    intAdapter.toJson(writer, type.id)
    writer.name("image_url")
    stringAdapter.toJson(writer, type.image_url)
    writer.name("name")
    stringAdapter.toJson(writer, type.name)
    writer.endObject()
  }
}
