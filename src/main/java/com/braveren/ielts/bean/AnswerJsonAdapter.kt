/*
 * Converts between JSON objects and Answer values using Moshi. fromJson walks the object's keys
 * and parses each known one with a shared String, nullable-String or Int adapter. It records which
 * keys appeared in a bit mask, then builds Answer either directly or through its default-argument
 * constructor. toJson writes all ten properties back under the same snake_case names in a fixed
 * order. The only state kept between calls is the cached reflective constructor, filled on the
 * first parse that lacks a property.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<Answer>() {
    /**
     * Option indexes 0 to 9 match the when branches in fromJson and the mask bit each branch
     * clears, so reordering these names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content",
            "content_audio_url", "id", "part", "material_answer_id", "material_question_id",
            "score_range", "summary", "title", "title_audio_url")

    /**
     * Used for content and content_audio_url, the two properties that may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "score_range")

    /**
     * Cached on first need so the reflective lookup runs once; volatile so other threads see the
     * stored value, and a race only repeats the lookup and stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Answer>? = null

    /**
     * Capacity 28 equals the length of the built text: 21 for the prefix, 6 for the name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Answer").append(')')
    }

    override fun fromJson(reader: JsonReader): Answer {
        // Read once into a local so the volatile field is not re-read in the slow path.
        var constructorRef = this.constructorRef
        // Ints start at 0 rather than null because the reflective path passes them to primitive
        // int parameters, where null cannot be unboxed; when the key is absent the mask bit makes
        // the constructor ignore this 0.
        var `id`: Int? = 0
        var `part`: Int? = 0
        var `material_answer_id`: Int? = 0
        var `material_question_id`: Int? = 0
        reader.beginObject()
        var content: String? = null
        var content_audio_url: String? = null
        var score_range: String? = null
        var summary: String? = null
        var title: String? = null
        var title_audio_url: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    content_audio_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    `id` = intAdapter.fromJson(reader)
                    // A JSON null for a non-nullable property is rejected here, naming the field
                    // and reader path, instead of failing later at construction.
                    if (`id` == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    `part` = intAdapter.fromJson(reader)
                    if (`part` == null) {
                        throw Util.unexpectedNull("part", "part", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    `material_answer_id` = intAdapter.fromJson(reader)
                    if (`material_answer_id` == null) {
                        throw Util.unexpectedNull("material_answer_id",
                                "material_answer_id", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    `material_question_id` = intAdapter.fromJson(reader)
                    if (`material_question_id` == null) {
                        throw Util.unexpectedNull("material_question_id",
                                "material_question_id", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    score_range = stringAdapter.fromJson(reader)
                    if (score_range == null) {
                        throw Util.unexpectedNull("score_range", "score_range", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    summary = stringAdapter.fromJson(reader)
                    if (summary == null) {
                        throw Util.unexpectedNull("summary", "summary", reader)
                    }
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    title_audio_url = stringAdapter.fromJson(reader)
                    if (title_audio_url == null) {
                        throw Util.unexpectedNull("title_audio_url", "title_audio_url", reader)
                    }
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all ten low bits were cleared, meaning every key was present, so the
        // direct call below gets non-null values for every required parameter. Example: if only
        // summary is missing, bit 7 stays set and mask0 is 0xFFFFFC80, sending the parse to the
        // reflective branch.
        if (mask0 == 0xFFFFFC00.toInt()) {
            return Answer(
                    content = content,
                    content_audio_url = content_audio_url,
                    id = `id`!!,
                    part = `part`!!,
                    material_answer_id = `material_answer_id`!!,
                    material_question_id = `material_question_id`!!,
                    score_range = score_range as String,
                    summary = summary as String,
                    title = title as String,
                    title_audio_url = title_audio_url as String
            )
        } else {
            // Some properties were absent; the synthetic default-argument constructor fills them in
            val localConstructorRef = constructorRef
                    ?: Answer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // mask0 is passed as the bitmask argument, so each set bit makes the constructor use
            // the declared default for that parameter instead of the placeholder passed here; the
            // trailing null fills the marker parameter.
            return localConstructorRef.newInstance(content, content_audio_url, `id`, `part`, `material_answer_id`,
                    `material_question_id`, score_range, summary, title, title_audio_url, mask0, null) as Answer
        }
    }

    /**
     * Keys are written in the same order as the options list; content and content_audio_url go
     * through the nullable adapter, so a null value is handed to the writer rather than rejected.
     */
    override fun toJson(writer: JsonWriter, value_: Answer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("content_audio_url")
        nullableStringAdapter.toJson(writer, value_.content_audio_url)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("part")
        intAdapter.toJson(writer, value_.part)
        writer.name("material_answer_id")
        intAdapter.toJson(writer, value_.material_answer_id)
        writer.name("material_question_id")
        intAdapter.toJson(writer, value_.material_question_id)
        writer.name("score_range")
        stringAdapter.toJson(writer, value_.score_range)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_audio_url")
        stringAdapter.toJson(writer, value_.title_audio_url)
        writer.endObject()
    }
}
