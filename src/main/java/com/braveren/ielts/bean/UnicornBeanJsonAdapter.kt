/*
 * Reads and writes UnicornBean as a JSON object with key, value and isHidden. Key and value are
 * required and non-null. isHidden is optional on read and is applied after construction because it
 * is not a constructor parameter. toJson always writes all three fields.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnicornBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnicornBean>() {

  /**
   * The branches 0 to 2 in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "isHidden")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isHidden")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("UnicornBean").append(')')
  }

  override fun fromJson(reader: JsonReader): UnicornBean {
    var key: String? = null
    var value: String? = null
    var isHidden: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        // The error names the property value__, while the JSON name stays value.
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        2 -> isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden",
            "isHidden", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnicornBean(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    ).also {
      // A missing isHidden keeps the class default, so {"key":"a","value":"b"} yields isHidden
      // false.
      it.isHidden = isHidden ?: it.isHidden
    }
  }

  override fun toJson(writer: JsonWriter, bean: UnicornBean?) {
    if (bean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, bean.key)
    writer.name("value")
    stringAdapter.toJson(writer, bean.value)
    writer.name("isHidden")
    // Writing isHidden every time lets a later fromJson restore the flag instead of falling back
    // to false.
    booleanAdapter.toJson(writer, bean.isHidden)
    writer.endObject()
  }
}
