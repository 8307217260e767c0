/*
 * Converts MyPublicCourseBean to and from a JSON object through Moshi. fromJson reads the members
 * in any order into nullable locals, matching names against the options table. It builds the bean
 * only after endObject. toJson writes all five members in a fixed order. Both directions share the
 * Int and String adapters, which are fetched once from the Moshi instance when the adapter is
 * constructed.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [com.squareup.moshi.JsonAdapter] for [MyPublicCourseBean].
 */
public class MyPublicCourseBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyPublicCourseBean>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for "id"
   * through 4 for "cover_image_url", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "category_id",
      "course_mode", "name", "cover_image_url")

  /**
   * One adapter serves all three Int properties. The "id" label passed to Moshi is still used when
   * reading category_id and course_mode.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String =
      StringBuilder(40).append("GeneratedJsonAdapter(").append("MyPublicCourseBean").append(')')
      .toString()

  public override fun fromJson(reader: JsonReader): MyPublicCourseBean {
    // Each local stays null until its name is read, so a null after the loop means the property
    // was absent.
    var id: Int? = null
    var category_id: Int? = null
    var course_mode: Int? = null
    var name: String? = null
    var cover_image_url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of these non-null properties fails at once with unexpectedNull. A
        // repeated name simply overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        1 -> category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id",
            "category_id", reader)

        2 -> course_mode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course_mode",
            "course_mode", reader)

        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        4 -> cover_image_url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in written order, so the first absent property throws
    // missingProperty. For example, {"id":1,"name":"x"} fails on category_id.
    return MyPublicCourseBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        category_id = category_id ?: throw Util.missingProperty("category_id", "category_id",
            reader),
        course_mode = course_mode ?: throw Util.missingProperty("course_mode", "course_mode",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        cover_image_url = cover_image_url ?:
            throw Util.missingProperty("cover_image_url", "cover_image_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, MyPublicCourseBean: MyPublicCourseBean?) {
    // The parameter is nullable to match JsonAdapter, but null is rejected here. A caller that
    // needs JSON null written must wrap this adapter with nullSafe().
    if (MyPublicCourseBean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, MyPublicCourseBean.id)
    writer.name("category_id")
    intAdapter.toJson(writer,
        MyPublicCourseBean.category_id)
    writer.name("course_mode")
    intAdapter.toJson(writer,
        MyPublicCourseBean.course_mode)
    writer.name("name")
    stringAdapter.toJson(writer,
        MyPublicCourseBean.name)
    writer.name("cover_image_url")
    stringAdapter.toJson(writer,
        MyPublicCourseBean.cover_image_url)
    writer.endObject()
  }
}
