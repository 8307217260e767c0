package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2

import java.lang.reflect.Constructor

class MyClassCourseBeanJsonAdapter(
        moshi: m_2
) : e_2<MyClassCourseBean>() {
    private val options: JsonReader.a =
            JsonReader.a.a("cover_image_url", "name", "course_mode",
                    "category_id", "id")

    private val stringAdapter: e_2<String> = moshi.f(String::class.java, emptySet(),
            "cover_image_url")

    private val intAdapter: e_2<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(),
            "course_mode")

    @Volatile
    private var constructorRef: Constructor<MyClassCourseBean>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MyClassCourseBean)"
    }

    override fun fromJson(reader: JsonReader): MyClassCourseBean {
        reader.b()

        var cover_image_url: String? = null
        // These seeds match the data class defaults, but when a key is absent the constructor
        // supplies the default anyway and ignores them.
        var name: String? = ""
        var course_mode: Int? = 0
        var category_id: Int? = 0
        var id: Int? = 0
        // Bits start set, meaning every defaulted property is still missing, and they are cleared
        // as keys arrive. cover_image_url has no default and so has no bit.
        var mask0 = -1
        while (reader.s()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.V()
                    reader.W()
                }
                // A JSON null for any field throws here rather than falling back to the default.
                0 -> cover_image_url =
                        stringAdapter.fromJson(reader) ?: throw c_2.v("cover_image_url",
                                "cover_image_url", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw c_2.v("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    course_mode = intAdapter.fromJson(reader) ?: throw c_2.v("course_mode",
                            "course_mode", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    category_id = intAdapter.fromJson(reader) ?: throw c_2.v("category_id",
                            "category_id", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    id = intAdapter.fromJson(reader) ?: throw c_2.v("id", "id", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.i()
        // All defaulted properties were present in the JSON
        if (mask0 == 0xffffffe1.toInt()) {
            return MyClassCourseBean(
                    cover_image_url = cover_image_url
                            ?: throw c_2.n("cover_image_url", "cover_image_url", reader),
                    name = name!!,
                    course_mode = course_mode!!,
                    category_id = category_id!!,
                    id = id!!
            )
        }

        // Otherwise the synthetic defaults constructor is used: the mask tells it which parameters
        // still take their Kotlin defaults, and the trailing null fills its marker parameter. The
        // reflective lookup is cached in a volatile field, so concurrent calls may look it up
        // twice but never see a half-set value.
        val constructorRef = this.constructorRef
                ?: MyClassCourseBean::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                        , c_2.c
                ).also {
                    this.constructorRef = it
                }
        // cover_image_url is required, so a missing key throws even on the defaults path.
        return constructorRef.newInstance(
                cover_image_url ?: throw c_2.n("cover_image_url", "cover_image_url", reader),
                name,
                course_mode,
                category_id,
                id,
                mask0, null)
    }

    override fun toJson(writer: k_2, value: MyClassCourseBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.E("cover_image_url")
        stringAdapter.toJson(writer, value.cover_image_url)
        writer.E("name")
        stringAdapter.toJson(writer, value.name)
        writer.E("course_mode")
        intAdapter.toJson(writer, value.course_mode)
        writer.E("category_id")
        intAdapter.toJson(writer, value.category_id)
        writer.E("id")
        intAdapter.toJson(writer, value.id)
        writer.k()
    }
}
