/*
 * Converts MyCampListBean to and from a JSON object with the keys created_at, id and
 * community_group, handing each value to an adapter obtained from the Moshi instance passed in.
 * fromJson reads the keys in any order into local holders and builds the bean only after the
 * object ends. toJson writes all three keys in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyCampListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyCampListBean>() {
    /**
     * The order of the keys fixes the indices that selectName returns: 0 for created_at, 1 for id
     * and 2 for community_group.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "id", "community_group")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "created_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Only this adapter's result may be null, so a JSON null or an absent community_group gives a
     * bean whose community_group is null.
     */
    private val nullableMyCampBeanAdapter: JsonAdapter<MyCampBean?> =
            moshi.adapter(MyCampBean::class.java, emptySet(), "community_group")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MyCampListBean)"
    }

    override fun fromJson(reader: JsonReader): MyCampListBean {
        reader.beginObject()

        var created_at: Long? = null
        var id: Int? = null
        var community_group: MyCampBean? = null
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped along with its value. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for created_at or id fails here with unexpectedNull. An
                // absent key fails later, at construction, with missingProperty.
                0 -> created_at = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> community_group = nullableMyCampBeanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MyCampListBean(
                created_at = created_at
                        ?: throw Util.missingProperty("created_at", "created_at", reader),
                id =
                id ?: throw Util.missingProperty("id", "id", reader),
                community_group = community_group
        )
    }

    override fun toJson(writer: JsonWriter, value: MyCampListBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        longAdapter.toJson(writer, value.created_at)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("community_group")
        nullableMyCampBeanAdapter.toJson(writer, value.community_group)
        writer.endObject()
    }
}
