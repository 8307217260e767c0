package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2

import java.lang.reflect.Constructor

/**
 * Reads and writes CityBean as a JSON object with keys "id" and "name".
 */
class CityBeanJsonAdapter(moshi: m_2) : e_2<CityBean>() {
    /**
     * Indices returned for these names drive the when branches below: 0 is "id", 1 is "name".
     */
    private val options: JsonReader.a = JsonReader.a.a("id", "name")

    private val intAdapter: e_2<Int> = moshi.f<Int>(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    private val stringAdapter: e_2<String> = moshi.f<String>(
        String::class.java, emptySet(), "name"
    )

    /**
     * Cached after the first lookup; volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<CityBean>? = null

    override fun fromJson(reader: JsonReader): CityBean {
        var constructorRef = this.constructorRef
        var id: Int? = null
        var name: String? = null
        reader.b()
        // Each set bit marks a parameter still missing its default. Bit 1 stands for name.
        var mask = -1
        while (reader.s()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.V()
                    reader.W()
                }
                0 -> {
                    // A JSON null for id is rejected, not turned into a default.
                    id = intAdapter.fromJson(reader)
                        ?: throw c_2.v(
                            "id", "id",
                            reader
                        )
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw c_2.v(
                            "name", "name",
                            reader
                        )
                    // Clearing bit 1 turns -1 into -3, which records that name was supplied.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.i()
        // every defaulted property was present, so the primary constructor can be used
        if (mask == 0xfffffffd.toInt()) {
            return CityBean(
                id ?: throw c_2.n("id", "id", reader),
                name as String
            )
        }
        // The defaults constructor takes the arguments plus the mask and a marker parameter, and
        // fills the still-flagged parameters itself.
        if (constructorRef == null) {
            constructorRef = CityBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, c_2.c
            )
            this.constructorRef = constructorRef
        }
        // Passing name as null here is allowed because bit 1 still tells the constructor to use
        // "".
        return constructorRef!!.newInstance(
            id ?: throw c_2.n("id", "id", reader),
            name, mask, null
        )
    }

    override fun toJson(writer: k_2, value_: CityBean?) {
        // This adapter does not write null itself; callers must wrap it to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.E("id")
        intAdapter.toJson(writer, value_.id)
        writer.E("name")
        stringAdapter.toJson(writer, value_.name)
        writer.k()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("CityBean")
                .append(')')
        }
    }
}
