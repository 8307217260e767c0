package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2

/**
 * Both fields are nullable and have no defaults, so no mask or reflective constructor is needed.
 */
class PlanJsonAdapter(moshi: m_2) : e_2<Plan>() {

    private val options: JsonReader.a = JsonReader.a.a("category", "teacher")

    /**
     * This one adapter serves both fields, since both are nullable strings.
     */
    private val nullableStringAdapter: e_2<String?> = moshi.f(String::class.java, emptySet(), "category")

    
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Plan").append(')')
    }

    override fun fromJson(reader: JsonReader): Plan {
        // A missing key and an explicit JSON null both leave the field null.
        var category: String? = null
        var teacher: String? = null

        reader.b()
        while (reader.s()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.V()
                    reader.W()
                }

                0 -> {
                    category = nullableStringAdapter.fromJson(reader)

                }

                1 -> {
                    teacher = nullableStringAdapter.fromJson(reader)

                }
            }
        }
        reader.i()
        return Plan(
                category = category,

                teacher = teacher
        )
    }

    /**
     * Both keys are always written, and a null field is written as a JSON null.
     */
    override fun toJson(writer: k_2, value_: Plan?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.b()
        writer.E("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.E("teacher")
        nullableStringAdapter.toJson(writer, value_.teacher)
        writer.k()
    }
}
