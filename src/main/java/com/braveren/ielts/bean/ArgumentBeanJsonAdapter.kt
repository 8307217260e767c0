/*
 * Moshi adapter that reads and writes ArgumentBean as a JSON object with the keys id, content and
 * details. fromJson matches each key to its index in options and fills local values. It then
 * builds the bean from id and copies in whatever else arrived. toJson writes all three keys in a
 * fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** The adapter @JsonClass(generateAdapter = true) names for [ArgumentBean]. */
class ArgumentBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ArgumentBean>() {
    /**
     * The order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "details")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    private val detailsAdapter: JsonAdapter<MutableList<DetailBean>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, DetailBean::class.java), emptySet(), "details")

    override fun toString(): String = "GeneratedJsonAdapter(ArgumentBean)"

    override fun fromJson(reader: JsonReader): ArgumentBean {
        var id: Int? = null
        var content: String? = null
        var details: MutableList<DetailBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any known key throws. A key that appears twice keeps
                // its last value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is required; content and details left out keep the class's defaults.
        val bean = ArgumentBean(id ?: throw Util.missingProperty("id", "id", reader))
        // With content and details both absent, the copy keeps the constructor's values, so {"id":
        // 3} yields ArgumentBean(3) unchanged.
        return bean.copy(content = content ?: bean.content, details = details ?: bean.details)
    }

    override fun toJson(writer: JsonWriter, value: ArgumentBean?) {
        // A null bean cannot be written directly, and the message points callers to nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
