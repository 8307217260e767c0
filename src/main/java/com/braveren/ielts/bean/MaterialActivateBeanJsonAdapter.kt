package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.q.c_2

import java.lang.reflect.Constructor

class MaterialActivateBeanJsonAdapter(moshi: m_2) : e_2<MaterialActivateBean>() {
    private val options: JsonReader.a = JsonReader.a.a("ended_at", "started_at")

    private val longAdapter: e_2<kotlin.Long> = moshi.f(kotlin.Long::class.javaPrimitiveType!!,
            emptySet(), "ended_at")

    /**
     * Cached after the first reflective lookup; a race only repeats the lookup, so no lock is
     * used.
     */
    @Volatile
    private var constructorRef: Constructor<MaterialActivateBean>? = null

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(MaterialActivateBean)"
    }

    override fun fromJson(reader: JsonReader): MaterialActivateBean {
        var endedAt: kotlin.Long? = 0L
        var startedAt: kotlin.Long? = 0L
        var mask0 = -1
        reader.b()

        while (reader.s()) {
            when (reader.R(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra server fields do not fail
                    // parsing.
                    reader.V()
                    reader.W()
                }
                0 -> {
                    endedAt = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected even though the property has a default;
                    // only an absent key falls back to 0L.
                    if (endedAt == null) {
                        throw c_2.v("ended_at", "ended_at", reader)
                    }
                    // Clears bit 0 to record that ended_at came from the JSON; a set bit tells the
                    // defaults constructor to use 0L instead.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    startedAt = longAdapter.fromJson(reader)
                    if (startedAt == null) {
                        throw c_2.v("started_at", "started_at",
                                reader)
                    }
                    // Clears bit 1 for started_at; for example, reading only started_at leaves
                    // mask0 as 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.i()
        // Both bits cleared (0xfffffffc) means both keys were read, so no defaults are needed and
        // the plain constructor can be called.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MaterialActivateBean(
                    endedAt!!,
                    startedAt!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            MaterialActivateBean::class.java.getDeclaredConstructor(kotlin.Long::class.javaPrimitiveType,
                    kotlin.Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    c_2.c).also { this.constructorRef = it }
            // The mask's set bits select which arguments the synthetic constructor replaces with
            // their declared defaults, so the 0L placeholders passed for missing keys are ignored.
            return localConstructor.newInstance(
                    endedAt,
                    startedAt,
                    mask0,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Writes both fields every time, default values included, in a fixed key order.
     */
    override fun toJson(writer: k_2, value_: MaterialActivateBean?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.E("ended_at")
        longAdapter.toJson(writer, value_.ended_at)

        writer.E("started_at")
        longAdapter.toJson(writer, value_.started_at)

        writer.k()
    }
}
