/*
 * Converts JSON objects with id, type, title and description into CourseMaterialBean and back
 * using Moshi. fromJson reads keys in any order, skips unknown ones and throws on explicit nulls,
 * while a bit mask records which of the four keys appeared. When all four appeared, the primary
 * constructor is called directly. Otherwise a default-argument constructor is looked up
 * reflectively, cached in a volatile field, and given the mask so it can fill in what was absent.
 * toJson always writes all four fields in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseMaterialBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseMaterialBean>() {
  /**
   * selectName returns an index into this list, so the branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title",
      "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Cached so the reflective lookup runs once; concurrent first calls may each look it up, and
   * whichever stores last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CourseMaterialBean>? = null
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CourseMaterialBean").append(')') }

  override fun fromJson(reader: JsonReader): CourseMaterialBean {
    var id: Int? = 0
    var type: Int? = 0
    var title: String? = null
    var description: String? = null
    // Starts with all bits set, and reading id, type, title or description clears bit 0, 1, 2 or
    // 3. Example: {"id":5,"title":"A"} leaves 0xfffffffa.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only 0xfffffff0 means all four keys were read; any other value takes the default-argument
    // path, where set bits mark the parameters to default.
    return if (mask == 0xfffffff0.toInt()) {
      CourseMaterialBean(
        id = id!!,
        type = type!!,
        title = title as String,
        description = description as String
      )
    } else {
      val localConstructor = constructorRef ?: CourseMaterialBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance( 
          id, 
          type, 
          title, 
          description, 
          mask, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CourseMaterialBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
