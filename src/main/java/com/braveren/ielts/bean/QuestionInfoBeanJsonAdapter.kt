/*
 * Converts QuestionInfoBean objects to and from JSON objects with Moshi, and writes all twelve
 * properties in the same key order it reads them. fromJson keeps each value in a local and rejects
 * an explicit JSON null at once. After the object closes, it rejects any of the seven properties
 * without a default that never appeared. The last five properties may be left out, and a bit mask
 * records which of them were seen. That mask decides whether the plain constructor or the
 * defaults-filling constructor builds the result; the latter is found by reflection once and
 * cached in constructorRef.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionInfoBean>() {
    /**
     * Order matters here: selectName returns the position of the matched key in this list, and
     * both the when branches in fromJson and mask bits 7 to 11 rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("file_url", "iv", "id", "part",
            "title", "type", "version", "total_question_count", "new_question_count",
            "description_title", "description_image_url", "description_content")

    /**
     * One String adapter is shared by all six string properties; the last argument is the property
     * name passed along with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "file_url")

    /**
     * Looked up for the primitive int type and shared by all five int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<QuestionInfoBean>? = null

    /**
     * Returns a fixed label naming the bean type; 38 is only the builder's starting capacity.
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("QuestionInfoBean").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): QuestionInfoBean {
        var file_url: String? = null
        var iv: String? = null
        var id: Int? = null
        var part: Int? = null
        var title: String? = null
        var type: Int? = null
        var version: Int? = null
        // The counts start at 0 rather than null because they are still passed to the reflective
        // constructor when absent, and newInstance throws if given null for a primitive int
        // parameter.
        var total_question_count: Int? = 0
        var new_question_count: Int? = 0
        var description_title: String? = null
        var description_image_url: String? = null
        var description_content: String? = null
        // All 32 bits set means every defaulted property is still missing; reading property n
        // clears bit n, where n runs from 7 to 11 and equals its position among the constructor
        // parameters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so the key and its value are
            // skipped; a key seen twice overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    file_url = stringAdapter.fromJson(reader)
                    // Explicit JSON nulls fail here, so a local that is still null after the loop
                    // can only mean the key was absent.
                    if (file_url == null) {
                        throw Util.unexpectedNull("file_url", "file_url", reader)
                    }
                }
                1 -> {
                    iv = stringAdapter.fromJson(reader)
                    if (iv == null) {
                        throw Util.unexpectedNull("iv", "iv", reader)
                    }
                }
                2 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    part = intAdapter.fromJson(reader)
                    if (part == null) {
                        throw Util.unexpectedNull("part", "part", reader)
                    }
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                5 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                6 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                7 -> {
                    total_question_count = intAdapter.fromJson(reader)
                    if (total_question_count == null) {
                        throw Util.unexpectedNull("total_question_count",
                                "total_question_count", reader)
                    }
                    // 0x80 is bit 7, the slot of total_question_count.
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    new_question_count = intAdapter.fromJson(reader)
                    if (new_question_count == null) {
                        throw Util.unexpectedNull("new_question_count", "new_question_count",
                                reader)
                    }
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    description_title = stringAdapter.fromJson(reader)
                    if (description_title == null) {
                        throw Util.unexpectedNull("description_title", "description_title", reader)
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    description_image_url = stringAdapter.fromJson(reader)
                    if (description_image_url == null) {
                        throw Util.unexpectedNull("description_image_url",
                                "description_image_url", reader)
                    }
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    description_content = stringAdapter.fromJson(reader)
                    if (description_content == null) {
                        throw Util.unexpectedNull("description_content", "description_content",
                                reader)
                    }
                    mask0 = mask0 and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff07f is -1 with bits 7 to 11 cleared, so this branch runs only when all five
        // defaulted properties were read. Example: JSON lacking only description_content leaves
        // bit 11 (0x800) set, mask0 is 0xfffff87f, and the else branch runs.
        if (mask0 == 0xfffff07f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (file_url == null) {
                throw Util.missingProperty("file_url", "file_url", reader)
            }
            if (iv == null) {
                throw Util.missingProperty("iv", "iv", reader)
            }
            id ?: throw Util.missingProperty("id", "id", reader)
            if (part == null) {
                throw Util.missingProperty("part", "part", reader)
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            if (version == null) {
                throw Util.missingProperty("version", "version", reader)
            }
            // The null checks above, and the cleared mask bits for the defaulted properties, make
            // the !! and casts hold here.
            return QuestionInfoBean(file_url, iv, id, part!!, title, type!!, version!!,
                    total_question_count!!, new_question_count!!, description_title as String,
                    description_image_url as String, description_content as String)
        } else {
            // The looked-up constructor takes the twelve properties, then the int mask, then the
            // marker; a set mask bit makes it ignore the passed argument and use that property's
            // default, which is why absent description fields may be passed as null.
            val localConstructor: Constructor<QuestionInfoBean>? = this.constructorRef ?:
                    QuestionInfoBean::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Some defaulted parameters are missing, use the synthetic defaults constructor
            return localConstructor!!.newInstance(
                    file_url ?: throw Util.missingProperty("file_url", "file_url", reader),
                    iv ?: throw Util.missingProperty("iv", "iv", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    part ?: throw Util.missingProperty("part", "part", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    version ?: throw Util.missingProperty("version", "version", reader),
                    total_question_count,
                    new_question_count,
                    description_title,
                    description_image_url,
                    description_content,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes every property, including the defaulted ones, in the order used by options; a null
     * value throws, so places that may hold null need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: QuestionInfoBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("file_url")
        stringAdapter.toJson(writer, value.file_url)
        writer.name("iv")
        stringAdapter.toJson(writer, value.iv)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("part")
        intAdapter.toJson(writer, value.part)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("total_question_count")
        intAdapter.toJson(writer, value.total_question_count)
        writer.name("new_question_count")
        intAdapter.toJson(writer, value.new_question_count)
        writer.name("description_title")
        stringAdapter.toJson(writer, value.description_title)
        writer.name("description_image_url")
        stringAdapter.toJson(writer, value.description_image_url)
        writer.name("description_content")
        stringAdapter.toJson(writer, value.description_content)
        writer.endObject()
    }
}
