package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2
import java.lang.reflect.Constructor
import k.l.i0

/**
 * JsonAdapter for [AccountInfoBean].
 */
class AccountInfoBeanJsonAdapter(moshi: m_2) : e_2<AccountInfoBean>() {

  private val options: JsonReader.a = JsonReader.a.a("title", "content")

  private val stringAdapter: e_2<String> = moshi.f(String::class.java, i0.d(),
      "title")

  @Volatile
  private var constructorRef: Constructor<AccountInfoBean>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("AccountInfoBean").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountInfoBean {
    var mask = -1
    var title: String? = null
    var content: String? = null
    reader.b()
    while (reader.s()) {
      when (reader.R(options)) {
        -1 -> {
          reader.V()
          reader.W()
        }
        0 -> {
          // An explicit JSON null for a non-null String throws rather than falling back to the
          // default.
          title = stringAdapter.fromJson(reader) ?: throw c_2.v("title",
              "title", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          content = stringAdapter.fromJson(reader) ?: throw c_2.v("content",
              "content", reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.i()
    // Both fields have defaults; bit 0 tracks title and bit 1 content. When both were read, the
    // mask is 0xfffffffc and the plain constructor suffices.
    return if (mask == 0xfffffffc.toInt()) {
      AccountInfoBean(
          title = title as String,
          content = content as String
      )
    } else {
      // With any field absent, the defaults constructor receives the mask and fills the missing
      // field with an empty string.
      val localConstructor: Constructor<AccountInfoBean> = this.constructorRef ?: AccountInfoBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, c_2.c).also { this.constructorRef = it }
      localConstructor.newInstance(
          title,
          content,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: k_2, value_: AccountInfoBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.E("title")
    stringAdapter.toJson(writer, value_.title)
    writer.E("content")
    stringAdapter.toJson(writer, value_.content)
    writer.k()
  }
}
