/*
 * Converts JSON objects with order_sn and status into CreateOrderBean and back using Moshi.
 * fromJson skips unknown keys, throws on explicit nulls, and clears one mask bit for each key it
 * reads. With both keys present it calls the constructor directly. Otherwise it invokes the cached
 * default-argument constructor and passes the mask, so CreateOrderBean's defaults of empty string
 * and zero apply to whatever was missing. toJson always writes both fields.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateOrderBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateOrderBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order_sn", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "order_sn")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<CreateOrderBean>? = null
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CreateOrderBean").append(')') }

  override fun fromJson(reader: JsonReader): CreateOrderBean {
    var order_sn: String? = null
    var status: Int? = 0
    // Bit 0 tracks order_sn and bit 1 tracks status; a cleared bit means that key was read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          order_sn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order_sn",
              "order_sn", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"status":2} leaves 0xfffffffd, so the reflective call gets order_sn as null with
    // bit 0 set, and the constructor substitutes "".
    return if (mask == 0xfffffffc.toInt()) {
      CreateOrderBean(
        order_sn = order_sn as String,
        status = status!!
      )
    } else {
      // Looked up once and cached; the trailing int and marker parameters belong to Kotlin's
      // synthetic default-argument constructor.
      val localConstructor = constructorRef ?: CreateOrderBean::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance( 
          order_sn, 
          status, 
          mask, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateOrderBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_sn")
    stringAdapter.toJson(writer, value_.order_sn)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
