package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2
import java.lang.reflect.Constructor
import k.l.i0

/**
 * JsonAdapter for [AddressBean].
 */
class AddressBeanJsonAdapter(moshi: m_2) : e_2<AddressBean>() {

  /**
   * Option indexes follow this order, so the when branches below depend on it.
   */
  private val options: JsonReader.a = JsonReader.a.a("address", "district",
      "id", "is_default", "mobile", "name")

  private val stringAdapter: e_2<String> = moshi.f(String::class.java, i0.d(),
      "address")

  private val intAdapter: e_2<Int> = moshi.f(Int::class.java, i0.d(),
      "id")

  private val nullableBooleanAdapter: e_2<Boolean?> = moshi.f(Boolean::class.java, i0.d(),
      "is_default")

  /**
   * The reflective constructor is looked up once and cached; volatile makes the cached reference
   * visible across threads, and a race only repeats the lookup.
   */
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
    reader.b()
    while (reader.s()) {
      when (reader.R(options)) {
        -1 -> {
          reader.V()
          reader.W()
        }
        0 -> address = stringAdapter.fromJson(reader) ?: throw c_2.v("address",
            "address", reader)
        1 -> district = stringAdapter.fromJson(reader) ?: throw c_2.v("district",
            "district", reader)
        2 -> id = intAdapter.fromJson(reader) ?: throw c_2.v("id", "id",
            reader)
        3 -> {
          // is_default may be null in JSON and is kept as null, unlike the other fields, which
          // throw on an explicit null.
          is_default = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> mobile = stringAdapter.fromJson(reader) ?: throw c_2.v("mobile",
            "mobile", reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw c_2.v("name",
            "name", reader)
      }
    }
    reader.i()
    // Only is_default has a default, so mask is -1 with bit 3 cleared (0xfffffff7) exactly when
    // is_default was read; then the plain constructor can be used.
    return if (mask == 0xfffffff7.toInt()) {
      AddressBean(
          address = address ?: throw c_2.n("address", "address", reader),
          district = district ?: throw c_2.n("district", "district", reader),
          id = id ?: throw c_2.n("id", "id", reader),
          is_default = is_default,
          mobile = mobile ?: throw c_2.n("mobile", "mobile", reader),
          name = name ?: throw c_2.n("name", "name", reader)
      )
    } else {
      // Otherwise the synthetic defaults constructor is used, taking the mask as a trailing int
      // and a final marker parameter, so it applies the default false for is_default.
      val localConstructor: Constructor<AddressBean> = this.constructorRef ?: AddressBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Boolean::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, c_2.c).also { this.constructorRef = it }
      localConstructor.newInstance(
          address ?: throw c_2.n("address", "address", reader),
          district ?: throw c_2.n("district", "district", reader),
          id ?: throw c_2.n("id", "id", reader),
          is_default,
          mobile ?: throw c_2.n("mobile", "mobile", reader),
          name ?: throw c_2.n("name", "name", reader),
          mask,
          null
      )
    }
  }

  /**
   * A null value is rejected here; nullable values need the nullSafe wrapper.
   */
  override fun toJson(writer: k_2, value_: AddressBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.E("address")
    stringAdapter.toJson(writer, value_.address)
    writer.E("district")
    stringAdapter.toJson(writer, value_.district)
    writer.E("id")
    intAdapter.toJson(writer, value_.id)
    writer.E("is_default")
    nullableBooleanAdapter.toJson(writer, value_.is_default)
    writer.E("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.E("name")
    stringAdapter.toJson(writer, value_.name)
    writer.k()
  }
}
