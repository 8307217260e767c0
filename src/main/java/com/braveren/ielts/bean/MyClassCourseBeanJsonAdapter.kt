/*
 * Converts MyClassCourseBean to and from a JSON object, using one String adapter and one Int
 * adapter for all five keys. fromJson records in a bit mask which defaulted properties were read.
 * If all of them were read, it calls the primary constructor. Otherwise it calls the Kotlin
 * default-argument constructor through reflection, so absent properties keep their declared
 * defaults. toJson writes all five keys in declaration order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MyClassCourseBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MyClassCourseBean>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("cover_image_url", "name", "course_mode",
                    "category_id", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cover_image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "course_mode")

    @Volatile
    private var constructorRef: Constructor<MyClassCourseBean>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MyClassCourseBean)"
    }

    override fun fromJson(reader: JsonReader): MyClassCourseBean {
        reader.beginObject()

        var cover_image_url: String? = null
        // These starting values match the data class defaults, so the !! calls below cannot fail.
        // cover_image_url alone starts null because it has no default.
        var name: String? = ""
        var course_mode: Int? = 0
        var category_id: Int? = 0
        var id: Int? = 0
        // Bit i stands for constructor parameter i, and a set bit tells the default-argument
        // constructor to use that parameter's default. Each key that is read clears its bit, so
        // the mask starts as -1 with every bit set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cover_image_url =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover_image_url",
                                "cover_image_url", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // Clears bit 1, which stands for name, the second parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    course_mode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course_mode",
                            "course_mode", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id",
                            "category_id", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present in the JSON
        if (mask0 == 0xffffffe1.toInt()) {
            // 0xffffffe1 is -1 with bits 1 to 4 cleared, one for each of name, course_mode,
            // category_id and id. Bit 0 is never cleared, because cover_image_url is checked
            // directly instead.
            return MyClassCourseBean(
                    cover_image_url = cover_image_url
                            ?: throw Util.missingProperty("cover_image_url", "cover_image_url", reader),
                    name = name!!,
                    course_mode = course_mode!!,
                    category_id = category_id!!,
                    id = id!!
            )
        }

        // Example: JSON with only cover_image_url and name leaves mask0 = 0xfffffffd. Bits 2 to 4
        // stay set, so course_mode, category_id and id take their defaults, and the locals passed
        // for them are ignored.
        val constructorRef = this.constructorRef
                ?: MyClassCourseBean::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                        , Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
        // The trailing null fills the DefaultConstructorMarker slot of the default-argument
        // constructor. A missing cover_image_url still fails with missingProperty before the call.
        return constructorRef.newInstance(
                cover_image_url ?: throw Util.missingProperty("cover_image_url", "cover_image_url", reader),
                name,
                course_mode,
                category_id,
                id,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: MyClassCourseBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover_image_url")
        // Defaulted properties are written even when they hold their default, so the output
        // carries all five keys.
        stringAdapter.toJson(writer, value.cover_image_url)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("course_mode")
        intAdapter.toJson(writer, value.course_mode)
        writer.name("category_id")
        intAdapter.toJson(writer, value.category_id)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
