/*
 * Converts AlbumInfoBean to and from JSON objects for Moshi. The constructor fetches delegate
 * adapters from the supplied Moshi once and keeps them for reuse. fromJson streams the object's
 * keys into local nullable slots and then builds the bean. toJson writes the seven keys back in a
 * fixed order through those same delegates.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlbumInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumInfoBean>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapters", "cover_image_url",
            "id", "name","description","speaker","version")

    /**
     * Each chapter element is parsed by whatever adapter Moshi resolves for ChaptersBean; the last
     * argument names the property in error messages.
     */
    private val listOfChaptersBeanAdapter: JsonAdapter<List<ChaptersBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChaptersBean::class.java),
                    emptySet(), "chapters")

    /**
     * A single String adapter serves cover_image_url, name, description and speaker, even though
     * it is labelled with the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cover_image_url")

    /**
     * Shared by id and version; a JSON value that is not an integer makes it throw rather than
     * return a number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * A capacity of 35 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 13 for
     * "AlbumInfoBean" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AlbumInfoBean").append(')')
    }

    /**
     * Every slot starts as null, so null later means "key never seen". A repeated key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): AlbumInfoBean {
        var chapters: List<ChaptersBean>? = null
        var cover_image_url: String? = null
        var id: Int? = null
        var name: String? = null
        var description:String?=null
        var speaker:String?=null
        var version:Int?=null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"id":3,"extra":1} gives 2 for "id" and -1 for "extra".
            when (reader.selectName(options)) {
                0 -> {
                    chapters = listOfChaptersBeanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, unlike an absent key, which is
                    // only caught after the whole object is read.
                    if (chapters == null) {
                        throw Util.unexpectedNull("chapters", "chapters", reader)
                    }
                }
                1 -> {
                    cover_image_url = stringAdapter.fromJson(reader)
                    if (cover_image_url == null) {
                        throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
                    }
                }
                2 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                5 -> {
                    speaker = stringAdapter.fromJson(reader)
                    if (speaker == null) {
                        throw Util.unexpectedNull("speaker", "speaker", reader)
                    }
                }
                6 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested arrays or objects, so unknown structured
                    // fields are dropped whole.
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any missing-key check, leaving the reader positioned
        // after it even when construction then fails.
        reader.endObject()
        // Any key absent from the input throws here; fields are checked in constructor order, so
        // the first missing one is reported.
        return AlbumInfoBean(
                chapters = chapters ?: throw Util.missingProperty("chapters", "chapters", reader),
                cover_image_url = cover_image_url ?: throw
                Util.missingProperty("cover_image_url", "cover_image_url", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                speaker = speaker ?: throw Util.missingProperty("speaker","speaker",reader),
                version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    /**
     * A null bean is refused; nullSafe() would write a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: AlbumInfoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so reading this output back selects each
        // branch once.
        writer.beginObject()
        writer.name("chapters")
        listOfChaptersBeanAdapter.toJson(writer, value_.chapters)
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("speaker")
        stringAdapter.toJson(writer, value_.speaker)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
