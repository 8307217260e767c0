/*
 * Converts AccountInfoBean to and from JSON through Moshi, using one String adapter for both
 * fields. Reading gathers each known field into a local and records in a bitmask which defaulted
 * parameters were seen. That mask then picks either the plain constructor or Kotlin's defaults
 * constructor, which is looked up reflectively once and cached. Writing emits both names in a
 * fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [AccountInfoBean].
 */
class AccountInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AccountInfoBean>() {

  /**
   * The index order here drives the when branches in fromJson: 0 is title and 1 is content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<AccountInfoBean>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("AccountInfoBean").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountInfoBean {
    // Starts with every bit set; clearing bit 0 marks title as read and clearing bit 1 marks
    // content, and any bit left set tells the defaults constructor to use the declared default.
    var mask = -1
    var title: String? = null
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc, meaning both fields were read and no default is needed.
    return if (mask == 0xfffffffc.toInt()) {
      AccountInfoBean(
          title = title as String,
          content = content as String
      )
    } else {
      // Example: if only content was read, mask is 0xfffffffd, so set bit 0 makes the constructor
      // supply the empty-string default for the null title; the trailing null fills the marker
      // slot.
      val localConstructor: Constructor<AccountInfoBean> = this.constructorRef ?: AccountInfoBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          title,
          content,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountInfoBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
