/*
 * Converts PDFBean to and from a one-member JSON object. fromJson requires a non-null "url" and
 * skips any other names, and toJson writes only "url".
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [com.squareup.moshi.JsonAdapter] for [PDFBean].
 */
public class PDFBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PDFBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun toString(): String =
      StringBuilder(29).append("GeneratedJsonAdapter(").append("PDFBean").append(')').toString()

  public override fun fromJson(reader: JsonReader): PDFBean {
    // Stays null unless "url" appears, so after the loop a missing member can be told apart from a
    // present one.
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input {} or {"other":1} arrives here with url null and throws missingProperty. Input
    // {"url":null} has already thrown unexpectedNull inside the loop.
    return PDFBean(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, PDFBean: PDFBean?) {
    // Null input throws; wrap the adapter with nullSafe() to write JSON null instead.
    if (PDFBean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, PDFBean.url)
    writer.endObject()
  }
}
