/*
 * Converts VipBuyInfoBean to and from a JSON object using Moshi. fromJson walks the object's keys
 * once and matches each key against options by index. It reads values through shared int, string
 * and nullable-long delegate adapters and records in mask0 which keys that have defaults were
 * present. After the object closes, it calls the constructor directly when all of those keys were
 * read, or otherwise calls the Kotlin defaults constructor reflectively and caches it in
 * constructorRef. toJson writes all nine keys in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipBuyInfoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VipBuyInfoBean>() {
  /**
   * The order of these keys sets the index that selectName returns: id is 0 and
   * discount_started_at is 8. The when branches in fromJson depend on exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "cover_image_url", "name", "original_price", "price", "discount_button_text",
      "validity_days", "discount_ended_at", "discount_started_at")

  /**
   * intAdapter serves both id and validity_days.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One string adapter is shared by all five String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cover_image_url")

  /**
   * Uses the boxed Long type so that a JSON null becomes a Kotlin null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "discount_ended_at")

  /**
   * Holds the reflective constructor once it has been found. It is Volatile so a lookup made on
   * one thread is visible to others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VipBuyInfoBean>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VipBuyInfoBean").append(')')
    }

  override fun fromJson(reader: JsonReader): VipBuyInfoBean {
    reader.beginObject()
    var id: Int? = null
    var cover_image_url: String? = null
    var name: String? = null
    var original_price: String? = null
    var price: String? = null
    var discount_button_text: String? = null
    var validity_days: Int? = null
    var discount_ended_at: Long? = null
    var discount_started_at: Long? = null
    // mask0 starts with every bit set, and clearing bit n marks constructor parameter n as
    // supplied. Only bits 1, 5, 7 and 8 are ever cleared, for cover_image_url,
    // discount_button_text, discount_ended_at and discount_started_at.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null field fails here at once. A missing key fails
          // only after the loop, through missingProperty.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          cover_image_url = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
          // Clears bit 1 (0x2) only after a non-null value was read, so bit 1 cleared guarantees
          // cover_image_url is non-null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        3 -> {
          original_price = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("original_price", "original_price", reader)
        }
        4 -> {
          price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        5 -> {
          discount_button_text = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("discount_button_text", "discount_button_text", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          validity_days = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("validity_days", "validity_days", reader)
        }
        7 -> {
          // A null value is accepted and still clears bit 7, so an explicit null replaces the
          // default rather than falling back to it.
          discount_ended_at = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          discount_started_at = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe5d is -1 with bits 1, 5, 7 and 8 cleared (0x2 + 0x20 + 0x80 + 0x100 = 0x1a2).
    // Equality therefore means all four keys with defaults were read, which makes the !! on the
    // two strings below hold.
    if (mask0 == 0xfffffe5d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VipBuyInfoBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        cover_image_url = cover_image_url!!,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        original_price = original_price ?: throw Util.missingProperty("original_price",
            "original_price", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        discount_button_text = discount_button_text!!,
        validity_days = validity_days ?: throw Util.missingProperty("validity_days", "validity_days",
            reader),
        discount_ended_at = discount_ended_at,
        discount_started_at = discount_started_at
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "VARIABLE_WITH_REDUNDANT_INITIALIZER")
      val localConstructorRef = this.constructorRef
          ?: VipBuyInfoBean::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the result of the lookup so that later calls skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // Arguments follow the declared parameter order, then mask0 and a null marker; each bit
      // still set makes the constructor use that property's default. For example, JSON lacking
      // only cover_image_url leaves mask0 = 0xfffffe5f, so cover_image_url gets its default. A
      // missing required key still throws before the call.
      return localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          cover_image_url,
          name ?: throw Util.missingProperty("name", "name", reader),
          original_price ?: throw Util.missingProperty("original_price", "original_price", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          discount_button_text,
          validity_days ?: throw Util.missingProperty("validity_days", "validity_days", reader),
          discount_ended_at,
          discount_started_at,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Rejects a null bean rather than writing a JSON null. Null values inside the bean, the two
   * Longs, are still written as JSON null by nullableLongAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: VipBuyInfoBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("cover_image_url")
    stringAdapter.toJson(writer, value_.cover_image_url)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("original_price")
    stringAdapter.toJson(writer, value_.original_price)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("discount_button_text")
    stringAdapter.toJson(writer, value_.discount_button_text)
    writer.name("validity_days")
    intAdapter.toJson(writer, value_.validity_days)
    writer.name("discount_ended_at")
    nullableLongAdapter.toJson(writer, value_.discount_ended_at)
    writer.name("discount_started_at")
    nullableLongAdapter.toJson(writer, value_.discount_started_at)
    writer.endObject()
  }
}
