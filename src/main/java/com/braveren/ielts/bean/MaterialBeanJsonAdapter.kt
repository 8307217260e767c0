package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2

class MaterialBeanJsonAdapter(moshi: m_2) : e_2<MaterialBean>() {

    private val options: JsonReader.a = JsonReader.a.a("category_id", "cover_image_url", "enroll_count", "id",
            "title")

    private val intAdapter: e_2<kotlin.Int> = moshi.f(kotlin.Int::class.javaPrimitiveType!!,
            emptySet(), "category_id")

    /**
     * One String adapter serves all three string fields; the name passed only labels error
     * messages.
     */
    private val stringAdapter: e_2<kotlin.String> = moshi.f(kotlin.String::class.java,
            emptySet(), "cover_image_url")

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(MaterialBean)"
    }

    override fun fromJson(reader: JsonReader): MaterialBean {
        var categoryId: kotlin.Int? = null
        var coverImageUrl: kotlin.String? = null
        var enrollCount: kotlin.String? = null
        var _id: kotlin.Int? = null
        var title: kotlin.String? = null
        reader.b()

        while (reader.s()) {
            // Index follows the order of names in options; -1 means a key not listed there.
            when (reader.R(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.V()
                    reader.W()
                }
                0 -> {
                    categoryId = intAdapter.fromJson(reader)
                    // A JSON null for a key that is present fails at once with that key named,
                    // before a missing-key error could arise.
                    if (categoryId == null) {
                        throw c_2.v("category_id", "category_id", reader)
                    }
                }
                1 -> {
                    coverImageUrl = stringAdapter.fromJson(reader)
                    if (coverImageUrl == null) {
                        throw c_2.v("cover_image_url", "cover_image_url", reader)
                    }
                }
                2 -> {
                    enrollCount = stringAdapter.fromJson(reader)
                    if (enrollCount == null) {
                        throw c_2.v("enroll_count", "enroll_count", reader)
                    }
                }
                3 -> {
                    _id = intAdapter.fromJson(reader)
                    if (_id == null) {
                        throw c_2.v("id", "id", reader)
                    }
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw c_2.v("title", "title", reader)
                    }
                }
            }
        }
        reader.i()
        // Every field has no default, so a key absent from the JSON throws here after the whole
        // object has been read.
        return MaterialBean(
                categoryId ?: throw c_2.n("category_id", "category_id", reader),
                coverImageUrl ?: throw c_2.n("cover_image_url", "cover_image_url", reader),
                enrollCount ?: throw c_2.n("enroll_count", "enroll_count", reader),
                _id ?: throw c_2.n("id", "id", reader),
                title ?: throw c_2.n("title", "title", reader)
        )
    }

    /**
     * All five keys are always written, so output round-trips through fromJson without missing-key
     * errors.
     */
    override fun toJson(writer: k_2, value_: MaterialBean?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.E("category_id")
        intAdapter.toJson(writer, value_.category_id)

        writer.E("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)

        writer.E("enroll_count")
        stringAdapter.toJson(writer, value_.enroll_count)

        writer.E("id")
        intAdapter.toJson(writer, value_.id)

        writer.E("title")
        stringAdapter.toJson(writer, value_.title)

        writer.k()
    }
}
