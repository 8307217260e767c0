/*
 * Converts MaterialDetailBean to and from a JSON object with eight keys. fromJson reads the keys
 * in any order, skips unknown ones, and records in mask0 which parameters with defaults were
 * supplied; id has no default, so it is tracked as a nullable local instead. When every defaulted
 * key arrives, it calls the plain constructor. Otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached in constructorRef. toJson always writes all eight keys.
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
public class MaterialDetailBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaterialDetailBean>() {
  /**
   * Each key's index here must equal its branch number in fromJson, because selectName returns
   * that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cover_image_url", "id",
      "introduction_image_url", "jump_type", "title", "started_at", "enroll_image_url",
      "is_enroll")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cover_image_url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "started_at")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "is_enroll")

  @Volatile
  private var constructorRef: Constructor<MaterialDetailBean>? = null

  override fun toString(): String {
    // 40 is the exact length of the result: 21 characters of prefix, 18 for the class name and 1
    // for the closing parenthesis.
    val sb = StringBuilder(40)
    sb.append("GeneratedJsonAdapter(").append("MaterialDetailBean").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): MaterialDetailBean {
    var cover_image_url: String? = null
    // It is nullable so that an absent id can be detected after the loop and reported through
    // Util.missingProperty.
    var id: Int? = null
    var introduction_image_url: String? = null
    var jump_type: String? = null
    var title: String? = null
    // started_at and is_enroll are primitives, so 0 and false are only placeholders; mask0, not
    // these values, shows whether the key was seen.
    var started_at: Long = 0
    var enroll_image_url: String? = null
    var is_enroll: Boolean = false
    // Bit n matches constructor parameter n. Bit 1 belongs to id, which has no default, so no
    // branch ever clears it.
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
          val cover_image_urlNonNull: String = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
          cover_image_url = cover_image_urlNonNull
          mask0 = mask0 and -2
        }
        1 -> {
          val idNonNull: Int = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // No mask bit is cleared here, because id is required and its presence is checked by the
          // null test after the loop.
          id = idNonNull
        }
        2 -> {
          val introduction_image_urlNonNull: String = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("introduction_image_url", "introduction_image_url", reader)
          introduction_image_url = introduction_image_urlNonNull
          mask0 = mask0 and -5
        }
        3 -> {
          val jump_typeNonNull: String = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jump_type", "jump_type", reader)
          jump_type = jump_typeNonNull
          mask0 = mask0 and -9
        }
        4 -> {
          val titleNonNull: String = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          title = titleNonNull
          mask0 = mask0 and -17
        }
        5 -> {
          val started_atNonNull: Long = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started_at", "started_at", reader)
          started_at = started_atNonNull
          mask0 = mask0 and -33
        }
        6 -> {
          val enroll_image_urlNonNull: String = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enroll_image_url", "enroll_image_url", reader)
          enroll_image_url = enroll_image_urlNonNull
          mask0 = mask0 and -65
        }
        7 -> {
          val is_enrollNonNull: Boolean = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_enroll", "is_enroll", reader)
          is_enroll = is_enrollNonNull
          mask0 = mask0 and -129
        }
      }
    }
    reader.endObject()
    // -254 is -1 with bits 0 and 2 through 7 cleared, meaning all seven defaulted keys were read;
    // bit 1 stays set. Even on this path, a missing id throws.
    if (mask0 == -254) {
      // All parameters with defaults are set, invoke the constructor directly
      return MaterialDetailBean(
          cover_image_url = cover_image_url!!,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          introduction_image_url = introduction_image_url!!,
          jump_type = jump_type!!,
          title = title!!,
          started_at = started_at,
          enroll_image_url = enroll_image_url!!,
          is_enroll = is_enroll
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress(names = arrayOf("UNCHECKED_CAST"))
      val localConstructor: Constructor<MaterialDetailBean> = this.constructorRef ?:
          MaterialDetailBean::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
              Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached to avoid repeated reflection; concurrent first calls may each
        // look it up, and the last write wins.
        this.constructorRef = it
      }
      // For example, {"id":7,"title":"T"} ends with mask0 = -17, so every defaulted parameter
      // except title is replaced by its default. Bit 1 is also set, but it has no effect because
      // id has no default. If the id key was absent, the check here throws first.
      return localConstructor.newInstance(cover_image_url, id ?:
          throw Util.missingProperty("id", "id", reader), introduction_image_url, jump_type, title,
          started_at, enroll_image_url, is_enroll, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MaterialDetailBean?): Unit {
    // Only non-null values are written; to write a nullable value, wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when it holds its default, so reading this output back clears all
    // seven mask bits and takes the plain-constructor path.
    writer.beginObject()
    writer.name("cover_image_url")
    stringAdapter.toJson(writer, value_.cover_image_url)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("introduction_image_url")
    stringAdapter.toJson(writer, value_.introduction_image_url)
    writer.name("jump_type")
    stringAdapter.toJson(writer, value_.jump_type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("started_at")
    longAdapter.toJson(writer, value_.started_at)
    writer.name("enroll_image_url")
    stringAdapter.toJson(writer, value_.enroll_image_url)
    writer.name("is_enroll")
    booleanAdapter.toJson(writer, value_.is_enroll)
    writer.endObject()
  }
}
