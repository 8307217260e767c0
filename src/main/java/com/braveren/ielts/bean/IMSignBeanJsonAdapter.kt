package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2

import java.lang.reflect.Constructor

class IMSignBeanJsonAdapter(moshi: m_2) : e_2<IMSignBean>() {
    private val options: JsonReader.a = JsonReader.a.a("sign")

    private val nullableStringAdapter: e_2<String?> = moshi.f(String::class.java, emptySet(), "sign")

    @Volatile
    private var constructorRef: Constructor<IMSignBean>? = null

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("IMSignBean").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): IMSignBean {
        reader.b()
        var sign: String? = null
        var mask = -1
        while (reader.s()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.V()
                    reader.W()
                }
                0 -> {
                    sign = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.i()
        // -2 means bit 1 was cleared, so "sign" was present, even as an explicit null, and is
        // passed through unchanged.
        if (mask == -2) {
            return IMSignBean(sign)
        } else {
            // When "sign" is absent, the synthetic constructor applies the declared default of an
            // empty string, not null.
            var localConstructor: Constructor<IMSignBean>? = constructorRef
            if (localConstructor == null) {
                // The parameter list must match the synthetic constructor: the property, an int
                // default mask, and the marker type.
                localConstructor = IMSignBean::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType!!, c_2.c)
                constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(sign, mask, null)
        }
    }

    override fun toJson(writer: k_2, value_: IMSignBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.E("sign")
            nullableStringAdapter.toJson(writer, value_.sign)
            writer.k()
        }
    }
}
