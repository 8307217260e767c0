/*
 * Converts Teacher values to and from JSON objects keyed "avatar", "name" and "uuid". Reading
 * stores each known value as its name appears, whatever the order, and drops unknown entries.
 * Checks for null values happen at once, while checks for absent keys wait until the object ends.
 * Writing always outputs all three keys in declaration order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeacherJsonAdapter(moshi: Moshi) : JsonAdapter<Teacher>() {
  /**
   * The order fixes the case numbers below: avatar 0, name 1, uuid 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "name", "uuid")

  /**
   * All three fields are read and written through this single String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  override fun toString(): String {
    return StringBuilder(29).append("GeneratedJsonAdapter(").append("Teacher").append(')').toString()
  }

  override fun fromJson(reader: JsonReader): Teacher {
    var avatar: String? = null
    var name: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("avatar", "avatar", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so that the reader stands at the next
          // key, or at the end of the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, the object {"avatar":"a","name":"n"} reaches this point with uuid still null
    // and fails with a missing-property error for uuid.
    return Teacher(
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Teacher?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }
}
