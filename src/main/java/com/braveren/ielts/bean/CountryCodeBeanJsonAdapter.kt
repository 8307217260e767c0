/*
 * Converts between JSON objects and CountryCodeBean through Moshi, handing each value to adapters
 * built once from the Moshi instance. Reading gathers the seven keys into locals and uses a bit
 * mask to record which of the four defaulted keys appeared. It then calls either the primary
 * constructor or Kotlin's synthetic defaults constructor, which it finds by reflection and caches.
 * Writing emits all seven keys in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * 地区数据
 */

class CountryCodeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryCodeBean>() {
    /**
     * The order of these keys fixes the indices that selectName returns, and both the when
     * branches in fromJson and the mask bit positions depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "first_letter", "is_foreign", "iso_code", "idd_code", "is_top")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_foreign")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iso_code")

    @Volatile
    private var constructorRef: Constructor<CountryCodeBean>? = null

    /**
     * Capacity 37 equals the length of GeneratedJsonAdapter(CountryCodeBean), which is 21 + 15 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("CountryCodeBean").append(')')
        }


    override fun fromJson(reader: JsonReader): CountryCodeBean {
        var id: Int? = null
        var name: String? = null
        var firstLetter: String? = null
        var isForeign: Boolean?  = null
        var isoCode: String?  = null
        var iddCode: String?  = null
        var isTop: Boolean?  = null
        // Every bit starts set, and a set bit n tells the synthetic constructor to use the default
        // for parameter n, so bits 3 to 6 are cleared as the optional keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, and a repeated known
                    // key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                // id
                0 -> {
                    // An explicit JSON null for a required key fails here, while an absent key
                    // fails later through missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                // name
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                //first_letter
                2 -> {
                    firstLetter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "first_letter",
                        "first_letter",
                        reader
                    )
                }
                // isForeign
                3 -> {
                    isForeign = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default false.
                    mask0 = mask0 and 0x00000008.inv()
                }
                // iso_code
                4 -> {
                    isoCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                // idd_code
                5 -> {
                    iddCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                // is_top
                6 -> {
                    isTop = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF87 is -1 with bits 0x08, 0x10, 0x20 and 0x40 cleared, which happens only when
        // all four optional keys appeared. If only is_foreign appeared, mask0 is 0xFFFFFFF7 and
        // the else branch runs, so the constructor defaults iso_code, idd_code and is_top.
        if (mask0 == 0xFFFFFF87.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CountryCodeBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                first_letter = firstLetter ?: throw Util.missingProperty("first_letter",
                    "first_letter", reader),
                is_foreign = isForeign,
                iso_code = isoCode,
                idd_code = iddCode,
                is_top = isTop
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the parameters and the
            // mask array
            val localConstructor: Constructor<CountryCodeBean> = this.constructorRef ?:
            CountryCodeBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Nulls passed for omitted optional keys are placeholders, and the constructor
            // replaces them with defaults because their mask bits are still set.
            val result = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader, ),
                name ?: throw Util.missingProperty("name", "name", reader),
                firstLetter ?: throw Util.missingProperty("first_letter", "first_letter",
                    reader),
                isForeign,
                isoCode,
                iddCode,
                isTop,
                mask0,
                /* DefaultConstructorMarker */ null
            )
            return result
        }
    }

    /**
     * Null input is rejected outright, so nullable output needs the adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CountryCodeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("first_letter")
        stringAdapter.toJson(writer, value_.first_letter)
        // Nullable fields go to the nullable adapters as they are, so a null field reaches the
        // writer as null and not as its default.
        writer.name("is_foreign")
        nullableBooleanAdapter.toJson(writer, value_.is_foreign)
        writer.name("iso_code")
        nullableStringAdapter.toJson(writer, value_.iso_code)
        writer.name("idd_code")
        nullableStringAdapter.toJson(writer, value_.idd_code)
        writer.name("is_top")
        nullableBooleanAdapter.toJson(writer, value_.is_top)
        writer.endObject()
    }
}
