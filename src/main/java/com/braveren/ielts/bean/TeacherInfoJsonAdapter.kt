/*
 * Converts TeacherInfo values to and from JSON objects with three string keys. fromJson fills one
 * nullable local per key as the names arrive, in any order, and skips unknown keys. After
 * endObject it constructs the TeacherInfo and throws if any key was absent. toJson writes the
 * three keys in declaration order with one shared String adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeacherInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TeacherInfo>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "class_platform",
      "wechat_qr_code_image_url")

  /**
   * One adapter serves all three fields, since each one is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String {
    return StringBuilder(33).append("GeneratedJsonAdapter(").append("TeacherInfo").append(')').
        toString()
  }

  override fun fromJson(reader: JsonReader): TeacherInfo {
    var name: String? = null
    var class_platform: String? = null
    var wechat_qr_code_image_url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> class_platform = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("class_platform", "class_platform", reader)
        // A present key holding JSON null is rejected here, so no field can be set to null.
        2 -> wechat_qr_code_image_url = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("wechat_qr_code_image_url", "wechat_qr_code_image_url",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The keys are checked in order, so if several are absent the error names the first of these,
    // for example "name".
    return TeacherInfo(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        class_platform = class_platform ?: throw Util.missingProperty("class_platform",
            "class_platform", reader),
        wechat_qr_code_image_url = wechat_qr_code_image_url ?:
            throw Util.missingProperty("wechat_qr_code_image_url", "wechat_qr_code_image_url",
                reader)
    )
  }

  /**
   * A null value is refused; callers must wrap the adapter with nullSafe to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: TeacherInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("class_platform")
    stringAdapter.toJson(writer, value.class_platform)
    writer.name("wechat_qr_code_image_url")
    stringAdapter.toJson(writer, value.wechat_qr_code_image_url)
    writer.endObject()
  }
}
