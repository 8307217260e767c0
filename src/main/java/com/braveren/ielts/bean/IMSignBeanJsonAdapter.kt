/*
 * Reads and writes IMSignBean as a JSON object with one optional sign key. fromJson skips unknown
 * keys, accepts null for sign, and clears bit 0 of a mask when that key appears. The mask then
 * decides between the plain constructor and a cached reflective defaults constructor. toJson
 * always writes the sign key.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class IMSignBeanJsonAdapter(moshi: Moshi) : JsonAdapter<IMSignBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sign")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sign")

    @Volatile
    private var constructorRef: Constructor<IMSignBean>? = null

    override fun toString(): String {
        // Capacity 32 is the exact length of the result, 21 + 10 + 1 characters.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("IMSignBean").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): IMSignBean {
        reader.beginObject()
        var sign: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sign = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so sign was present, even if its value was null; a missing
        // key leaves the mask at -1 and the constructor supplies the default sign.
        if (mask == -2) {
            return IMSignBean(sign)
        } else {
            var localConstructor: Constructor<IMSignBean>? = constructorRef
            if (localConstructor == null) {
                localConstructor = IMSignBean::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // The mask and a null marker fill the two extra trailing parameters of the defaults
            // constructor.
            return localConstructor!!.newInstance(sign, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IMSignBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("sign")
            nullableStringAdapter.toJson(writer, value_.sign)
            writer.endObject()
        }
    }
}
