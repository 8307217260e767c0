/*
 * Converts MyClassCourseListBean to and from JSON for Moshi. fromJson matches the object's names
 * against a fixed options table and records in a bit mask which defaulted properties appeared. It
 * then calls the primary constructor, or, when some of those properties were absent, a
 * defaults-taking constructor that is found by reflection and cached. The required fields
 * expired_at and id fail when they are absent or JSON null. toJson writes all thirteen names in
 * declaration order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyClassCourseListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyClassCourseListBean>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson; reordering it would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expired_at", "next_started_at",
      "next_ended_at", "id", "category_id", "plan_started_at", "plan_ended_at", "total_period",
      "teacher", "course_subject", "finished_period", "usable_period", "course")

  /**
   * Each delegate adapter is fetched once per instance from the given Moshi; the last argument
   * only names the property in error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expired_at")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "next_started_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "total_period")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "teacher")

  /**
   * course is read and written by whichever adapter the given Moshi provides for
   * MyClassCourseBean.
   */
  private val nullableMyClassCourseBeanAdapter: JsonAdapter<MyClassCourseBean?> =
      moshi.adapter(MyClassCourseBean::class.java, emptySet(), "course")

  override fun toString(): String = "GeneratedJsonAdapter(MyClassCourseListBean)"

  override fun fromJson(reader: JsonReader): MyClassCourseListBean {
    // These locals start as null for required or nullable fields and at 0 for some defaulted ones;
    // a starting value is never used for an absent field, because the mask makes the constructor
    // apply its own default.
    var expired_at: Long? = null
    var next_started_at: Long? = null
    var next_ended_at: Long? = null
    var id: Int? = null
    var category_id: Int? = 0
    var plan_started_at: Long? = null
    var plan_ended_at: Long? = null
    var total_period: Float? = 0f
    var teacher: String? = null
    var course_subject: String? = null
    var finished_period: Float? = 0f
    var usable_period: Float? = 0f
    var course: MyClassCourseBean? = null
    // Starts with every bit set; bit n stands for constructor parameter n and is cleared when that
    // defaulted property is read, e.g. teacher, parameter 8, clears 256.
    var _mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull, while an absent key is caught later as
        // missingProperty.
        0 -> expired_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired_at",
            "expired_at", reader)
        1 -> {
          next_started_at = nullableLongAdapter.fromJson(reader)
          // An explicit JSON null still counts as present and clears the bit.
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          next_ended_at = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 and 4.inv()
        }
        3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> {
          category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id",
              "category_id", reader)
          _mask0 = _mask0 and 16.inv()
        }
        5 -> {
          plan_started_at = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 and 32.inv()
        }
        6 -> {
          plan_ended_at = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 and 64.inv()
        }
        7 -> {
          total_period = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_period",
              "total_period", reader)
          _mask0 = _mask0 and 128.inv()
        }
        8 -> {
          teacher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teacher",
              "teacher", reader)
          _mask0 = _mask0 and 256.inv()
        }
        9 -> {
          course_subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "course_subject", "course_subject", reader)
          _mask0 = _mask0 and 512.inv()
        }
        10 -> {
          finished_period = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "finished_period", "finished_period", reader)
          _mask0 = _mask0 and 1024.inv()
        }
        11 -> {
          usable_period = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "usable_period", "usable_period", reader)
          _mask0 = _mask0 and 2048.inv()
        }
        12 -> {
          // course has no default value, so it has no mask bit and stays null when absent.
          course = nullableMyClassCourseBeanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every optional property was present, so the primary constructor can be used directly.
    return if (_mask0 == 0xfffff009.toInt()) {
      MyClassCourseListBean(
              expired_at = expired_at ?: throw Util.missingProperty("expired_at", "expired_at",
                  reader),
              id = id ?: throw Util.missingProperty("id", "id", reader),
              category_id = category_id!!,
              total_period = total_period!!,
              teacher = teacher as String,
              course_subject = course_subject as String,
              finished_period = finished_period!!,
              usable_period = usable_period!!,
              next_started_at = next_started_at,
              next_ended_at = next_ended_at,
              plan_started_at = plan_started_at,
              plan_ended_at = plan_ended_at,
              course = course
      )
    } else {
      // The lookup runs once and the result is kept in the volatile constructorRef; two threads
      // may both do the lookup, and each gets the same constructor. The trailing int and marker
      // parameters match the defaults-taking constructor signature.
      val constructorRef: Constructor<MyClassCourseListBean> = this.constructorRef ?:
      MyClassCourseListBean::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType,
          Float::class.javaPrimitiveType, String::class.java, String::class.java,
          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          MyClassCourseBean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The constructor replaces each argument whose mask bit is set with its declared default, so
      // a null teacher becomes an empty string; the trailing null fills the marker slot.
      constructorRef.newInstance(
              expired_at ?: throw Util.missingProperty("expired_at", "expired_at", reader),
              next_started_at,
              next_ended_at,
              id ?: throw Util.missingProperty("id", "id", reader),
              category_id,
              plan_started_at,
              plan_ended_at,
              total_period,
              teacher,
              course_subject,
              finished_period,
              usable_period,
              course,
              _mask0,
              null
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<MyClassCourseListBean>? = null

  /**
   * Each name is written in declaration order through the same delegate adapter that fromJson uses
   * to read it.
   */
  override fun toJson(writer: JsonWriter, value_: MyClassCourseListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expired_at")
    longAdapter.toJson(writer, value_.expired_at)
    writer.name("next_started_at")
    nullableLongAdapter.toJson(writer, value_.next_started_at)
    writer.name("next_ended_at")
    nullableLongAdapter.toJson(writer, value_.next_ended_at)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("category_id")
    intAdapter.toJson(writer, value_.category_id)
    writer.name("plan_started_at")
    nullableLongAdapter.toJson(writer, value_.plan_started_at)
    writer.name("plan_ended_at")
    nullableLongAdapter.toJson(writer, value_.plan_ended_at)
    writer.name("total_period")
    floatAdapter.toJson(writer, value_.total_period)
    writer.name("teacher")
    stringAdapter.toJson(writer, value_.teacher)
    writer.name("course_subject")
    stringAdapter.toJson(writer, value_.course_subject)
    writer.name("finished_period")
    floatAdapter.toJson(writer, value_.finished_period)
    writer.name("usable_period")
    floatAdapter.toJson(writer, value_.usable_period)
    writer.name("course")
    nullableMyClassCourseBeanAdapter.toJson(writer, value_.course)
    writer.endObject()
  }
}
