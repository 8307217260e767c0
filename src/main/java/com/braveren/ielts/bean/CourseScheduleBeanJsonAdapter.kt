/*
 * Converts JSON objects with id and name into CourseScheduleBean and back using Moshi. While
 * reading, unknown keys are skipped and explicit nulls throw; once the object ends, any key that
 * never appeared also throws, because neither property has a fallback. toJson writes id then name
 * and refuses a null bean.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseScheduleBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseScheduleBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 40 equals the length of "GeneratedJsonAdapter(CourseScheduleBean)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CourseScheduleBean").append(')') }

  override fun fromJson(reader: JsonReader): CourseScheduleBean {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of options; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A value can still be null here only if its key was absent, so missingProperty reports
    // exactly that case.
    return CourseScheduleBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CourseScheduleBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
