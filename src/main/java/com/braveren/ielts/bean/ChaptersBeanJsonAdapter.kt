/*
 * Reads and writes ChaptersBean through Moshi, delegating the audio list to a List<AudiosBean>
 * adapter and the other fields to int, String and nullable Boolean adapters. fromJson requires
 * audios, id and name. It tracks only isChoose in the bitmask, because that is the sole defaulted
 * property. When isChoose is present the primary constructor is called; otherwise a cached
 * reflective defaults constructor supplies true. singleAdapter is neither read nor written.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChaptersBeanJsonAdapter(
    moshi: Moshi,
)  : JsonAdapter<ChaptersBean>() {
    /**
     * The key order fixes the selectName indices 0 to 3 used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("audios", "id", "name", "isChoose")
    private val listOfAudiosBeanAdapter: JsonAdapter<List<AudiosBean>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AudiosBean::class.java
        ),
        emptySet(),
        "audios"
    )
    private  val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    private  val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Uses the boxed Boolean type, so a JSON null is accepted and stays null.
     */
    private  val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isChoose"
    )

    @Volatile
    private var constructorRef: Constructor<ChaptersBean>? = null

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("ChaptersBean").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ChaptersBean {
        var audios: List<AudiosBean>? = null
        var id: Int? = null
        var name: String? = null
        var isChoose: Boolean? = null
        // Each property with a default value clears its bit once it has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null audios, id or name value throws at once rather than falling back, since
                // none of them has a default.
                0 -> audios = this.listOfAudiosBeanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audios", "audios", reader)
                1 -> id = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> name = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> {
                    isChoose = this.nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so {"isChoose":null}
                    // yields null instead of the default true.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Keys outside options are skipped along with their values, so extra fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 is -1 with bit 8 cleared: isChoose appeared, so no default is needed.
        if (mask0 == -9) {
            return ChaptersBean(
                audios = audios ?: throw Util.missingProperty("audios", "audios", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isChoose = isChoose
            )
        }
        // These parameter types match the synthetic constructor that Kotlin emits for default
        // arguments: the four properties, the int mask, and a marker passed as null.
        val localConstructor: Constructor<ChaptersBean> = this.constructorRef
            ?: ChaptersBean::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask0 still -1, bit 8 is set, so the constructor substitutes true for isChoose;
        // missing required keys throw before the constructor runs.
        return localConstructor.newInstance(
            audios ?: throw Util.missingProperty("audios", "audios", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            isChoose,
            mask0,
            null
        )
    }

    /**
     * A null ChaptersBean is rejected; each of the four keys is written in the same fixed order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: ChaptersBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audios")
        this.listOfAudiosBeanAdapter.toJson(writer, value_.audios)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("isChoose")
        this.nullableBooleanAdapter.toJson(writer, value_.isChoose)
        writer.endObject()
    }

}
