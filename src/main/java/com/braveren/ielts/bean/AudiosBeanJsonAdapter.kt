/*
 * Converts AudiosBean to and from JSON with Moshi. fromJson reads the object's keys once and
 * matches each against options to pick a typed adapter. It also records in a bit mask which
 * defaulted properties appeared. When all of them appeared it calls the primary constructor
 * directly; otherwise it calls the default-arguments constructor, found by reflection and cached
 * in constructorRef. toJson writes all seven properties in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudiosBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudiosBean>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "content", "id", "name",
        "size", "isPlay", "isCheck")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * isPlay and isCheck share this adapter, and their branches accept a null result without
     * throwing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPlay")

    /**
     * Concurrent first calls may each look the constructor up, and any of the results can be used.
     */
    @Volatile
    private var constructorRef: Constructor<AudiosBean>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AudiosBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AudiosBean {
        var url: String? = null
        var content: String? = null
        // The 0 here is only a placeholder for the reflective call, which ignores the value of any
        // parameter whose mask bit is still set.
        var id: Int? = 0
        var name: String? = null
        var size: Int? = 0
        var isPlay: Boolean? = null
        var isCheck: Boolean? = null
        // Each bit cleared marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    // Bit 1 belongs to content, and bits 2 to 6 follow for id, name, size, isPlay
                    // and isCheck. Bit 0, for url, is never cleared.
                    mask = mask and (-3)
                }
                2 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and (-5)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and (-9)
                }
                4 -> {
                    size = intAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                    mask = mask and (-17)
                }
                5 -> {
                    isPlay = nullableBooleanAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is stored instead of the
                    // constructor's default.
                    mask = mask and (-33)
                }
                6 -> {
                    isCheck = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (-65)
                }
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -127 is -1 with bits 1 through 6 cleared, meaning every defaulted property was present.
        // Example: JSON holding only url and content leaves mask at -3, so the else branch runs.
        if (mask == -127) {
            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }
            return AudiosBean(
                url = url,
                content = content as String,
                id = id as Int,
                name = name as String,
                size = size as Int,
                isPlay = isPlay,
                isCheck = isCheck
            )
        } else {
            // The extra Int and marker parameters select the Kotlin default-arguments constructor,
            // which receives mask and fills a default for each parameter whose bit is still set.
            val localConstructor = constructorRef ?: AudiosBean::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.java, String::class.java,
                Int::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // url is checked here as well, because on this path nothing else stops a missing
            // required url.
            return localConstructor.newInstance(url ?: throw Util.missingProperty("url", "url",
                reader), content, id, name, size, isPlay, isCheck, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AudiosBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each property is passed to its adapter even when isPlay or isCheck is null.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("content")
        stringAdapter.toJson(writer, value_.content)

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("size")
        intAdapter.toJson(writer, value_.size)

        writer.name("isPlay")
        nullableBooleanAdapter.toJson(writer, value_.isPlay)

        writer.name("isCheck")
        nullableBooleanAdapter.toJson(writer, value_.isCheck)

        writer.endObject()
    }
}
