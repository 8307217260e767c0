/*
 * Converts MaterialDataBean to and from a JSON object with the keys id, link, link_password,
 * qr_code_image_url and we_chat_service. fromJson reads the keys in any order and skips unknown
 * ones, recording in a bitmask which keys arrived. If every key arrived it builds the bean with
 * the plain constructor; if not, it uses the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef. toJson writes all five keys back in a fixed order, reusing one int
 * adapter and one string adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress(
    names = arrayOf(
        "DEPRECATION",
        "RedundantVisibilityModifier",
        "unused"
    ),
)
public class MaterialDataBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaterialDataBean>() {
  /**
   * selectName returns a key's index in this list, so this order must match the branch numbers in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "link", "link_password",
      "qr_code_image_url", "we_chat_service")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "link")

  @Volatile
  private var constructorRef: Constructor<MaterialDataBean>? = null

  override fun toString(): String {
    // 38 is the exact length of the result: 21 characters of prefix, 16 for the class name and 1
    // for the closing parenthesis.
    val sb = StringBuilder(38)
    sb.append("GeneratedJsonAdapter(").append("MaterialDataBean").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): MaterialDataBean {
    var id: Int = 0
    var link: String? = null
    var link_password: String? = null
    var qr_code_image_url: String? = null
    var we_chat_service: String? = null
    // Bit n stands for constructor parameter n and starts set, meaning "use the default". Each
    // branch clears its bit when the key is read, so a repeated key only overwrites the earlier
    // value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected with the error from Util.unexpectedNull, which names
          // the property and the reader path, rather than falling back to a default.
          val idNonNull: Int = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          id = idNonNull
          mask0 = mask0 and -2
        }
        1 -> {
          val linkNonNull: String = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
          link = linkNonNull
          mask0 = mask0 and -3
        }
        2 -> {
          val link_passwordNonNull: String = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link_password", "link_password", reader)
          link_password = link_passwordNonNull
          mask0 = mask0 and -5
        }
        3 -> {
          val qr_code_image_urlNonNull: String = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qr_code_image_url", "qr_code_image_url", reader)
          qr_code_image_url = qr_code_image_urlNonNull
          mask0 = mask0 and -9
        }
        4 -> {
          val we_chat_serviceNonNull: String = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("we_chat_service", "we_chat_service", reader)
          we_chat_service = we_chat_serviceNonNull
          mask0 = mask0 and -17
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the low five bits cleared, so every key was read and each non-null assertion
    // below holds.
    if (mask0 == -32) {
      // All parameters with defaults are set, invoke the constructor directly
      return MaterialDataBean(
          id = id,
          link = link!!,
          link_password = link_password!!,
          qr_code_image_url = qr_code_image_url!!,
          we_chat_service = we_chat_service!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress(names = arrayOf("UNCHECKED_CAST"))
      val localConstructor: Constructor<MaterialDataBean> = this.constructorRef ?:
          MaterialDataBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached to avoid repeated reflection; concurrent first calls may each
        // look it up, and the last write wins.
        this.constructorRef = it
      }
      // Set bits tell the constructor which parameters to replace with their defaults, so the
      // nulls passed for missing keys are not used. For example, {"id":5,"link":"a"} leaves mask0
      // at -4, so the last three strings are defaulted.
      return localConstructor.newInstance(id, link, link_password, qr_code_image_url,
          we_chat_service, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MaterialDataBean?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("link_password")
    stringAdapter.toJson(writer, value_.link_password)
    writer.name("qr_code_image_url")
    stringAdapter.toJson(writer, value_.qr_code_image_url)
    writer.name("we_chat_service")
    stringAdapter.toJson(writer, value_.we_chat_service)
    writer.endObject()
  }
}
