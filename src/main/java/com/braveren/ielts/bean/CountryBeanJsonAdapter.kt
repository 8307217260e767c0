/*
 * Moshi adapter mapping the keys children, id, is_foreign and name onto CountryBean's constructor
 * parameters. children and is_foreign are nullable, so an absent key or JSON null both leave them
 * null; id is required, and name may be omitted but not null. fromJson records in mask0 whether
 * name was seen, then calls the primary constructor when it was, or else a cached reflective
 * defaults constructor so CountryBean's declared default for name applies. toJson always passes
 * all four fields to the writer.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CountryBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("children", "id", "is_foreign",
            "name")

    private val nullableMutableListOfProvinceBeanAdapter:
            JsonAdapter<MutableList<ProvinceBean>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ProvinceBean::class.java), emptySet(), "children")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * The boxed Boolean type lets is_foreign be read and written as JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_foreign")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Volatile
    private var constructorRef: Constructor<CountryBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CountryBean)"

    override fun fromJson(reader: JsonReader): CountryBean {
        var children: MutableList<ProvinceBean>? = null
        var id: Int? = null
        var is_foreign: Boolean? = null
        var name: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check: a JSON null list is stored as-is, matching the nullable children
                // parameter.
                0 -> children = nullableMutableListOfProvinceBeanAdapter.fromJson(reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> is_foreign = nullableBooleanAdapter.fromJson(reader)
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    // name is the fourth parameter, so bit 3 is cleared, leaving 0xfffffff7 when
                    // name was present.
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Reached only with name set, so the cast cannot fail; an absent id throws missingProperty
        // in either branch.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CountryBean(
                    children = children,
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    is_foreign = is_foreign,
                    name = name as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CountryBean> =
                    this.constructorRef ?:
                    CountryBean::class.java.getDeclaredConstructor(MutableList::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // With name absent, name is null and mask0 is still -1, so bit 3 makes the constructor
            // substitute name's default; the other set bits are ignored because only parameters
            // with defaults consult the mask.
            return localConstructor.newInstance(
                    children,
                    id ?: throw Util.missingProperty("id", "id", reader),
                    is_foreign,
                    name,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CountryBean?) {
        // Only the bean itself is rejected; null fields inside it go through their nullable
        // adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        nullableMutableListOfProvinceBeanAdapter.toJson(writer, value_.children)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_foreign")
        nullableBooleanAdapter.toJson(writer, value_.is_foreign)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
