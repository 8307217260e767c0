/*
 * Converts AddressBean to and from JSON through Moshi, with shared String, Int and nullable
 * Boolean adapters. fromJson reads known names into nullable locals and throws on an explicit null
 * for a required field as well as on a missing one. It also records in a bitmask whether the
 * single defaulted property, is_default, appeared. That mask selects either the primary
 * constructor or the cached reflective defaults constructor. toJson writes all six properties in
 * declaration order and rejects a null bean.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [AddressBean].
 */
class AddressBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AddressBean>() {

  private val options: JsonReader.Options = JsonReader.Options.of("address", "district",
      "id", "is_default", "mobile", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Kept nullable because is_default is Boolean?, so an explicit JSON null is accepted instead of
   * thrown on.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "is_default")

  @Volatile
  private var constructorRef: Constructor<AddressBean>? = null

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("AddressBean").append(')')
  }

  override fun fromJson(reader: JsonReader): AddressBean {
    var mask = -1
    var address: String? = null
    var district: String? = null
    var id: Int? = null
    var is_default: Boolean? = null
    var mobile: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district",
            "district", reader)
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        3 -> {
          is_default = nullableBooleanAdapter.fromJson(reader)
          // Bit 3 matches is_default's place as the fourth constructor parameter; it is cleared
          // even when the value read is null, so an explicit null is kept instead of the false
          // default.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
            "mobile", reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
      }
    }
    reader.endObject()
    // Equality means is_default was present; required fields are still checked here, so a missing
    // one raises missingProperty rather than passing a null on.
    return if (mask == 0xfffffff7.toInt()) {
      AddressBean(
          address = address ?: throw Util.missingProperty("address", "address", reader),
          district = district ?: throw Util.missingProperty("district", "district", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          is_default = is_default,
          mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader)
      )
    } else {
      // Example: JSON without is_default leaves mask at -1, so bit 3 stays set and the defaults
      // constructor sets is_default to false; the final null fills the marker parameter.
      val localConstructor: Constructor<AddressBean> = this.constructorRef ?: AddressBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          address ?: throw Util.missingProperty("address", "address", reader),
          district ?: throw Util.missingProperty("district", "district", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          is_default,
          mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddressBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("district")
    stringAdapter.toJson(writer, value_.district)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_default")
    nullableBooleanAdapter.toJson(writer, value_.is_default)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
