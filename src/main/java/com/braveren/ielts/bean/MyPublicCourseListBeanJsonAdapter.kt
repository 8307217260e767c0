/*
 * Reads and writes MyPublicCourseListBean as a JSON object through Moshi. fromJson collects
 * members in any order, requires expired_at and id, and treats course as optional. toJson writes
 * the three members in a fixed order. The nested course is handed to an adapter that Moshi
 * supplies for MyClassCourseBean.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [com.squareup.moshi.JsonAdapter] for [MyPublicCourseListBean].
 */
public class MyPublicCourseListBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyPublicCourseListBean>() {
  /**
   * Positions 0 to 2 select the branches in fromJson; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expired_at", "id", "course")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "expired_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Because this adapter comes from Moshi, how the nested object is parsed depends on the adapter
   * Moshi supplies for MyClassCourseBean.
   */
  private val nullableMyClassCourseBeanAdapter: JsonAdapter<MyClassCourseBean?> =
      moshi.adapter(MyClassCourseBean::class.java, emptySet(), "course")

  public override fun toString(): String =
      StringBuilder(44).append("GeneratedJsonAdapter(").append("MyPublicCourseListBean").append(')')
      .toString()

  public override fun fromJson(reader: JsonReader): MyPublicCourseListBean {
    var expired_at: Long? = null
    var id: Int? = null
    var course: MyClassCourseBean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expired_at = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("expired_at", "expired_at", reader)

        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        // There is no null check here. A JSON null and a missing "course" both leave course null,
        // which the constructor accepts.
        2 -> course = nullableMyClassCourseBeanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only expired_at and id can throw missingProperty. For example, {"id":3} throws for
    // expired_at.
    return MyPublicCourseListBean(
        expired_at = expired_at ?: throw Util.missingProperty("expired_at", "expired_at", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        course = course
    )
  }

  public override fun toJson(writer: JsonWriter, MyPublicCourseListBean: MyPublicCourseListBean?) {
    if (MyPublicCourseListBean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("expired_at")
    longAdapter.toJson(writer, MyPublicCourseListBean.expired_at)
    writer.name("id")
    intAdapter.toJson(writer, MyPublicCourseListBean.id)
    writer.name("course")
    // A possibly null course is passed straight to the nested adapter.
    nullableMyClassCourseBeanAdapter.toJson(writer, MyPublicCourseListBean.course)
    writer.endObject()
  }
}
