/*
 * Converts ProvinceBean to and from JSON objects with the keys id, name and children, handing each
 * value to an Int, String or CityBean-list adapter obtained from Moshi. While reading, a bit mask
 * records which of name and children appeared. When both appeared, the constructor is called
 * directly. Otherwise a reflective call to the Kotlin defaults constructor passes the mask, so the
 * absent fields take their declared defaults. Writing always emits all three keys in the same
 * order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProvinceBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ProvinceBean>() {
    /**
     * selectName returns the index of a matched key in this list (id 0, name 1, children 2) or -1,
     * and the when branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name",
        "children")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableMutableListOfCityBeanAdapter: JsonAdapter<MutableList<CityBean>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, CityBean::class.java),
            emptySet(), "children")

    /**
     * Defaults constructor, looked up the first time it is needed and then reused; volatile so a
     * value written by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ProvinceBean>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProvinceBean").append(')')
    }

    override fun fromJson(reader: JsonReader): ProvinceBean {
        var id: Int? = null
        var name: String? = null
        var children: MutableList<CityBean>? = null
        // Starts with every bit set; bit 1 is cleared when name is read and bit 2 when children is
        // read, while bit 0 for id is never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for id is rejected right away instead of being treated as a
                    // missing key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    children = nullableMutableListOfCityBeanAdapter.fromJson(reader)
                    // Cleared even when the value read is null, so an explicit null replaces the
                    // default rather than falling back to it.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this branch runs only when both name and
        // children were present; a payload holding only id leaves mask0 at -1 and takes the
        // reflective path.
        return if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProvinceBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name as String,
                children = children
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProvinceBean> = this.constructorRef ?:
            ProvinceBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing arguments are the mask, whose set bits make the constructor use
            // defaults for those parameters, and null for the marker parameter; a missing id still
            // throws here.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                children,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProvinceBean?) {
        // A null ProvinceBean is refused instead of being written as JSON null; callers must wrap
        // the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("children")
        nullableMutableListOfCityBeanAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
