/*
 * Reads and writes VipStatusBean as a JSON object with the keys ended_at and started_at, both
 * handled by one nullable Long adapter. fromJson records in mask0 which keys appeared. It then
 * builds the bean directly if both keys were present, or otherwise through the cached reflective
 * defaults constructor. toJson always writes both keys, including null values.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipStatusBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VipStatusBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ended_at", "started_at")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "ended_at")

  /**
   * Cached after the first reflective lookup; Volatile so the cached value is visible across
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<VipStatusBean>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VipStatusBean").append(')')
    }

  override fun fromJson(reader: JsonReader): VipStatusBean {
    reader.beginObject()
    var ended_at: Long? = null
    var started_at: Long? = null
    // Bit 0 tracks ended_at and bit 1 tracks started_at; a bit that is still set means that key
    // was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ended_at = nullableLongAdapter.fromJson(reader)
          // Clears bit 0 even when the value is null, so an explicit null counts as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          started_at = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read, even if their
    // values were null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VipStatusBean(
        ended_at = ended_at,
        started_at = started_at
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "VARIABLE_WITH_REDUNDANT_INITIALIZER")
      val localConstructorRef = this.constructorRef
          ?: VipStatusBean::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Long::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // With only ended_at missing, mask0 is 0xfffffffe, so the constructor substitutes ended_at's
      // default while started_at keeps the parsed value.
      return localConstructorRef.newInstance(
          ended_at,
          started_at,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: VipStatusBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ended_at")
    nullableLongAdapter.toJson(writer, value_.ended_at)
    writer.name("started_at")
    nullableLongAdapter.toJson(writer, value_.started_at)
    writer.endObject()
  }
}
