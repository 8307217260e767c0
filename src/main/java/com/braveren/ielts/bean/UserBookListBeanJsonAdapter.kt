/*
 * Converts JSON objects to and from UserBookListBean for Moshi. fromJson reads keys into nullable
 * locals and fails on a null or missing value for the six required properties. It records in a bit
 * mask whether canceled_at was seen, then calls the primary constructor or, when canceled_at is
 * absent, the reflected defaults constructor cached in constructorRef. toJson writes all nine keys
 * in a fixed order through the same per-type adapters.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserBookListBeanJsonAdapter (moshi: Moshi): JsonAdapter<UserBookListBean>() {
    /**
     * selectName returns a key's position in this list, so the when branches below depend on this
     * exact order; reordering it would route values into the wrong properties.
     */
    private val options: Options = Options.of("id", "score", "started_at",
        "canceled_at", "status", "sub_status", "type", "category", "teacher")

    /**
     * One adapter per value type is shared by every property of that type; the name argument is
     * the first property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "score")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "started_at")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "category")

    /**
     * Caches the reflected defaults constructor after its first lookup; Volatile makes a stored
     * value visible to other threads, and concurrent first calls at worst each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserBookListBean>? = null

    override fun fromJson(reader: JsonReader): UserBookListBean {
        var id: Int? = null
        var score: String? = null
        var startedAt: Long? = null
        // A plain Long, so it starts at 0, not null; if the key never arrives, this 0 is passed to
        // the defaults constructor but ignored there, because bit 3 of mask0 stays set.
        var canceledAt: Long = 0
        var status: Int? = null
        var subStatus: Int? = null
        var type: Int? = null
        var category: String? = null
        var teacher: String? = null
        // All bits set means every default-capable parameter still uses its default; only bit 3,
        // for canceled_at, is ever cleared here.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails at once; an absent key is
                    // caught only after the loop by missingProperty. A repeated key overwrites the
                    // earlier value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }
                1 -> {
                    score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "score", "score", reader)
                }
                2 -> {
                    startedAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("started_at", "started_at",
                            reader)
                }
                3 -> {
                    canceledAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canceled_at","canceled_at",reader)
                    // Clears bit 3 (0x8), canceled_at's position in the constructor's parameter
                    // list, so the value just read is used.
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                5 -> {
                    subStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sub_status", "sub_status",
                            reader)
                }
                6 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                7 -> category = nullableStringAdapter.fromJson(reader)
                8 -> teacher = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading canceled_at turns -1 (0xffffffff) into 0xfffffff7 and this branch runs;
        // without that key the mask stays -1, and the reflective branch lets the class supply its
        // own canceled_at default.
        if (mask0 == (0xfffffff7).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserBookListBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader),
                started_at = startedAt ?: throw Util.missingProperty("started_at", "started_at",
                    reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                sub_status = subStatus ?: throw Util.missingProperty("sub_status", "sub_status",
                    reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                category = category, canceled_at = canceledAt,
                    teacher = teacher
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: UserBookListBean::class.java.getDeclaredConstructor(
                Int::class.java, String::class.java, Long::class.java, Long::class.java,
                Int::class.java, Int::class.java, Int::class.java, String::class.java,
                String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Arguments must match the reflected parameter types one for one: nine values, then
            // the mask whose set bits select defaults, then null for the marker. Required
            // properties are still checked for absence here.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                score ?: throw Util.missingProperty("score", "score", reader),
                startedAt ?: throw Util.missingProperty("started_at", "started_at",
                    reader),
                canceledAt,
                status ?: throw Util.missingProperty("status", "status", reader),
                subStatus ?: throw Util.missingProperty("sub_status", "sub_status", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                category, teacher, mask0,
                null // DefaultConstructorMarker
                                                          )
        }
    }

    override fun toJson(writer: JsonWriter, bean: UserBookListBean?) {
        // This adapter cannot write a null bean; callers who need null output must wrap it with
        // nullSafe().
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        intAdapter.toJson(writer, bean.id)

        writer.name("score")
        stringAdapter.toJson(writer, bean.score)

        writer.name("started_at")
        longAdapter.toJson(writer, bean.started_at)

        writer.name("canceled_at")
        longAdapter.toJson(writer, bean.canceled_at)

        writer.name("status")
        intAdapter.toJson(writer, bean.status)

        writer.name("sub_status")
        intAdapter.toJson(writer, bean.sub_status)

        writer.name("type")
        intAdapter.toJson(writer, bean.type)

        // category and teacher go through the nullable adapter, so a null value reaches the
        // writer, whose own null setting decides what appears.
        writer.name("category")
        nullableStringAdapter.toJson(writer, bean.category)

        writer.name("teacher")
        nullableStringAdapter.toJson(writer, bean.teacher)

        writer.endObject()
    }

    override fun toString(): String {
        // 38 is exactly the length of GeneratedJsonAdapter(UserBookListBean), so the builder never
        // has to grow.
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("UserBookListBean")
            .append(')')
            .toString()
    }
}
