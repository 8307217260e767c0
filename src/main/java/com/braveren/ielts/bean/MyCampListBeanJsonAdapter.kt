package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2

class MyCampListBeanJsonAdapter(moshi: m_2) : e_2<MyCampListBean>() {
    private val options: JsonReader.a = JsonReader.a.a("created_at", "id", "community_group")

    private val longAdapter: e_2<Long> = moshi.f(Long::class.javaPrimitiveType,
            emptySet(), "created_at")

    private val intAdapter: e_2<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(), "id")

    private val nullableMyCampBeanAdapter: e_2<MyCampBean?> =
            moshi.f(MyCampBean::class.java, emptySet(), "community_group")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MyCampListBean)"
    }

    override fun fromJson(reader: JsonReader): MyCampListBean {
        reader.b()

        var created_at: Long? = null
        var id: Int? = null
        var community_group: MyCampBean? = null
        while (reader.s()) {
            // Unknown names return -1; the name and its value are skipped so extra JSON keys are
            // tolerated.
            when (reader.R(options)) {
                -1 -> {
                    reader.V()
                    reader.W()
                }
                // created_at and id are required primitives: an explicit JSON null throws here,
                // and an absent key throws after the object closes.
                0 -> created_at = longAdapter.fromJson(reader)
                        ?: throw c_2.v("created_at", "created_at", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw c_2.v("id", "id",
                        reader)
                // community_group is nullable, so null or an absent key both leave it null.
                2 -> community_group = nullableMyCampBeanAdapter.fromJson(reader)
            }
        }
        reader.i()
        return MyCampListBean(
                created_at = created_at
                        ?: throw c_2.n("created_at", "created_at", reader),
                id =
                id ?: throw c_2.n("id", "id", reader),
                community_group = community_group
        )
    }

    /**
     * Keys are always written in this fixed order, and a null community_group is written as a JSON
     * null rather than omitted.
     */
    override fun toJson(writer: k_2, value: MyCampListBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.E("created_at")
        longAdapter.toJson(writer, value.created_at)
        writer.E("id")
        intAdapter.toJson(writer, value.id)
        writer.E("community_group")
        nullableMyCampBeanAdapter.toJson(writer, value.community_group)
        writer.k()
    }
}
