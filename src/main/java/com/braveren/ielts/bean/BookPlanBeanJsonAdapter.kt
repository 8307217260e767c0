/*
 * Reads and writes BookPlanBean as a JSON object through Moshi. fromJson matches each key against
 * the options table and decodes the value with the shared String, Int or Category adapter. For
 * each field whose constructor parameter has a default, it also clears a bit in mask0. After the
 * object ends, the mask decides between calling the constructor directly and calling the synthetic
 * defaults constructor by reflection, whose lookup is cached in constructorRef. toJson writes all
 * seven fields in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookPlanBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BookPlanBean>() {

    /**
     * Looked up on the first use of the reflective path and reused after that; two threads racing
     * here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookPlanBean>? = null

    /**
     * selectName returns the index into this list, so the order must match the when branches in
     * fromJson, from 0 for avg_score to 6 for completed_count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avg_score", "id", "last_score", "last_teacher_id",
            "max_score", "category", "completed_count")

    /**
     * One String adapter serves avg_score, last_score and max_score, and the int adapter below
     * serves all three int fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avg_score")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java, emptySet(), "category")

    override fun toString(): String = "GeneratedJsonAdapter(" + "BookPlanBean" + ")"

    override fun fromJson(reader: JsonReader): BookPlanBean {
        var avg_score: String? = null
        var id: Int? = null
        var last_score: String? = null
        // An absent key leaves 0 here, but its mask bit stays set, so the defaults constructor
        // ignores this value.
        var last_teacher_id: Int? = 0
        var max_score: String? = null
        var category: Category? = null
        var completed_count: Int? = 0
        // Starts with every bit set; bit n is cleared when the parameter at position n arrives,
        // and a set bit tells the defaults constructor to use that parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped together with their whole value, nested or
                    // not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here rather than reaching the non-null property.
                    avg_score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "avg_score", "avg_score", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // id and category have no default, so they never touch the mask and are checked
                // for presence only at construction.
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                2 -> {
                    last_score = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("last_score", "last_score", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    last_teacher_id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("last_teacher_id", "last_teacher_id", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    max_score = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("max_score", "max_score", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> category = categoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                6 -> {
                    completed_count = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("completed_count", "completed_count", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffa2 is -1 with bits 0, 2, 3, 4 and 6 cleared, so it matches only when all five
        // defaulted fields arrived; if only avg_score is missing, bit 0 stays set, the mask is
        // 0xffffffa3 and the reflective branch runs.
        if (mask0 == 0xffffffa2.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            @Suppress("UNCHECKED_CAST")
            return BookPlanBean(
                avg_score = avg_score as String,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                last_score = last_score as String,
                last_teacher_id = last_teacher_id as Int,
                max_score = max_score as String,
                category = category ?: throw Util.missingProperty("category", "category", reader),
                completed_count = completed_count as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (invoked if any default value is missing in the JSON)
            val constructor = this.constructorRef ?: BookPlanBean::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Category::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The arguments follow the looked-up signature: the seven properties, then the mask,
            // then null for the marker; a missing id or category throws before the call.
            @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
            return constructor.newInstance(avg_score, id ?: throw Util.missingProperty("id", "id", reader),
                    last_score, last_teacher_id, max_score,
                    category ?: throw Util.missingProperty("category", "category", reader),
                    completed_count, mask0, null)
        }
    }

    /**
     * Writes every property, defaulted ones included, so the output has all seven keys.
     */
    override fun toJson(writer: JsonWriter, value_: BookPlanBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avg_score")
        stringAdapter.toJson(writer, value_.avg_score)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("last_score")
        stringAdapter.toJson(writer, value_.last_score)
        writer.name("last_teacher_id")
        intAdapter.toJson(writer, value_.last_teacher_id)
        writer.name("max_score")
        stringAdapter.toJson(writer, value_.max_score)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("completed_count")
        intAdapter.toJson(writer, value_.completed_count)
        writer.endObject()
    }
}
