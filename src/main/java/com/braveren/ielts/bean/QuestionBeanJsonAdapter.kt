/*
 * Converts QuestionBean to and from JSON with Moshi, reading seventeen named properties in any
 * order and writing them in one fixed order. fromJson records in a bit mask which properties it
 * saw; if it saw all of them it calls the primary constructor, otherwise it calls a constructor
 * found by reflection that takes the mask plus a marker, so unseen properties get their declared
 * defaults. That constructor is looked up lazily and cached in constructorRef. Delegate adapters
 * from the supplied Moshi instance read and write each value type.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionBean>() {
    /**
     * Volatile makes a stored constructor visible to other threads; two threads racing on a first
     * partial object may both do the lookup, and each stores a constructor for the same signature.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionBean>? = null

    /**
     * The index of each name here is both its case number in fromJson and its bit in mask0, so
     * adding or reordering names means changing the cases, the mask constants and the all-present
     * value together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answers", "content", "id",
        "is_new", "part", "relation_id", "tag_id", "tag", "level_key", "level", "updated_at",
        "title", "answer", "content_image_url", "relations", "arguments", "points")

    /**
     * The name argument given to each delegate only labels it; one delegate serves every property
     * of its type.
     */
    private val listOfAnswerAdapter: JsonAdapter<List<Answer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Answer::class.java), emptySet(),
        "answers")

    /**
     * Shared by content, tag, level, title, answer and content_image_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    /**
     * Obtained for the primitive int type, so fromJson and toJson treat these properties as
     * non-null ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "updated_at")

    /**
     * Serves both relations and points.
     */
    private val mutableListOfDetailBeanAdapter: JsonAdapter<MutableList<DetailBean>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, DetailBean::class.java),
        emptySet(), "relations")

    private val mutableListOfArgumentBeanAdapter: JsonAdapter<MutableList<ArgumentBean>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        ArgumentBean::class.java), emptySet(), "arguments")

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(QuestionBean)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("QuestionBean").append(')')
    }

    override fun fromJson(reader: JsonReader): QuestionBean {
        // Unseen properties keep these initial values, and they are passed only to the defaults
        // constructor, which ignores any argument whose mask bit is still set.
        var answers: List<Answer>? = null
        var content: String? = null
        // Primitive-typed locals start at 0 rather than null because reflective newInstance cannot
        // unbox null into an int or long parameter.
        var id: Int? = 0
        var is_new: Int? = 0
        var part: Int? = 0
        var relation_id: Int? = 0
        var tag_id: Int? = 0
        var tag: String? = null
        var level_key: Int? = 0
        var level: String? = null
        var updated_at: Long? = 0L
        var title: String? = null
        var answer: String? = null
        var content_image_url: String? = null
        var relations: MutableList<DetailBean>? = null
        var arguments: MutableList<ArgumentBean>? = null
        var points: MutableList<DetailBean>? = null
        // All 32 bits start set; reading a property clears its bit, so a set bit later means "use
        // the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its whole value, nested objects
                    // included, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any property throws instead of being stored, so a cleared
                    // bit always means a non-null value was assigned; a repeated key simply
                    // overwrites the earlier value.
                    answers = listOfAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "answers", "answers", reader)
                    // Clears bit 0. For example, after answers and id are read, mask0 is
                    // 0xfffffffa, with bits 0 and 2 cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    is_new = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_new",
                        "is_new", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part",
                        reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    relation_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "relation_id", "relation_id", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    tag_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_id",
                        "tag_id", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag",
                        "tag", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    level_key = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level_key",
                        "level_key", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                        "level", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    updated_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updated_at", "updated_at", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
                        "answer", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    content_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content_image_url", "content_image_url", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    relations = mutableListOfDetailBeanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relations", "relations", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    arguments = mutableListOfArgumentBeanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("arguments", "arguments", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    points = mutableListOfDetailBeanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("points", "points", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // All 17 properties were present: call the primary constructor directly
        if (mask0 == -131072) {
            // Every !! here holds, because each bit was cleared only right after a non-null
            // assignment.
            return QuestionBean(
                answers = answers!!,
                content = content!!,
                id = id!!,
                is_new = is_new!!,
                part = part!!,
                relation_id = relation_id!!,
                tag_id = tag_id!!,
                tag = tag!!,
                level_key = level_key!!,
                level = level!!,
                updated_at = updated_at!!,
                title = title!!,
                answer = answer!!,
                content_image_url = content_image_url!!,
                relations = relations!!,
                arguments = arguments!!,
                points = points!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<QuestionBean> = this.constructorRef
                ?: QuestionBean::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The argument list is the 17 values, then mask0, then null for the marker parameter,
            // and it must match the type list of the lookup exactly, or the lookup or the call
            // fails. For example, if only id was missing, mask0 is 0xfffe0004, and only bit 2
            // tells the constructor to use id's default.
            return localConstructor.newInstance(answers, content, id, is_new, part, relation_id,
                tag_id, tag, level_key, level, updated_at, title, answer, content_image_url,
                relations, arguments, points, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestionBean?) {
        // This adapter accepts no null value; the message points callers at nullSafe() to write a
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on every call, including those equal to their defaults, in the
        // same order as the Options names.
        writer.beginObject()
        writer.name("answers")
        listOfAnswerAdapter.toJson(writer, value_.answers)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_new")
        intAdapter.toJson(writer, value_.is_new)
        writer.name("part")
        intAdapter.toJson(writer, value_.part)
        writer.name("relation_id")
        intAdapter.toJson(writer, value_.relation_id)
        writer.name("tag_id")
        intAdapter.toJson(writer, value_.tag_id)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("level_key")
        intAdapter.toJson(writer, value_.level_key)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("updated_at")
        longAdapter.toJson(writer, value_.updated_at)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)
        writer.name("content_image_url")
        stringAdapter.toJson(writer, value_.content_image_url)
        writer.name("relations")
        mutableListOfDetailBeanAdapter.toJson(writer, value_.relations)
        writer.name("arguments")
        mutableListOfArgumentBeanAdapter.toJson(writer, value_.arguments)
        writer.name("points")
        // points is written with the same DetailBean list delegate as relations.
        mutableListOfDetailBeanAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}
