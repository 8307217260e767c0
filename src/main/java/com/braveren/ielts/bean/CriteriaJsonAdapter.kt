package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.p_2
import g.q.a.q.c_2

class CriteriaJsonAdapter
constructor(moshi: m_2) : e_2<Criteria>() {
    // Option indexes 0, 1 and 2 follow this key order, so the branches in fromJson must keep the
    // same order.
    private val options: JsonReader.a = JsonReader.a.a("content", "score", "title")
    private val stringAdapter: e_2<String> = moshi.f(String::class.java, emptySet(), "content")
    private val mutableListOfScoreAdapter: e_2<MutableList<Score>> = moshi.f(p_2.j(MutableList::class.java, Score::class.java), emptySet(), "score")
    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Criteria").append(')')
        return sb.toString()
    }

    // All three fields are required: a key given as JSON null fails at once, and a key that never
    // appears fails after the object ends.
    override fun fromJson(reader: JsonReader): Criteria {
        reader.b()
        var content: String? = null
        var score: MutableList<Score>? = null
        var title: String? = null
        while (reader.s()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.V()
                    reader.W()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                            ?: throw c_2.v("content", "content", reader)
                    content = result
                }
                1 -> {
                    val result =
                            mutableListOfScoreAdapter.fromJson(reader) ?: throw c_2.v("score", "score", reader)
                    score = result
                }
                2 -> {
                    val result =
                            stringAdapter.fromJson(reader) ?: throw c_2.v("title", "title", reader)
                    title = result
                }
            }
        }
        // Missing fields are checked only after the whole object is read, so an error names the
        // first absent field in content, score, title order.
        reader.i()
        return Criteria(content = content ?: throw c_2.n("content", "content", reader),
                score = score ?: throw c_2.n("score", "score", reader),
                title = title ?: throw c_2.n("title", "title", reader))
    }

    override fun toJson(writer: k_2, value_: Criteria?) {
        val value2 = value_
                ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Fields are always written in content, score, title order, including empty strings and
        // empty lists.
        writer.b()
        writer.E("content")
        stringAdapter.toJson(writer, value2.content)
        writer.E("score")
        mutableListOfScoreAdapter.toJson(writer, value2.score)
        writer.E("title")
        stringAdapter.toJson(writer, value2.title)
        writer.k()
    }
}
