/*
 * Converts between JSON objects and LiveScheduleListBean instances for Moshi. fromJson reads keys
 * in any order into local variables and throws when a non-nullable key carries null. It also
 * records in a bit mask which defaulted constructor parameters were actually supplied. When every
 * tracked parameter was present it calls the primary constructor directly; otherwise it calls the
 * synthetic defaults constructor through reflection and caches that Constructor in a field shared
 * across calls. toJson writes every property back under the same keys in a fixed order, using
 * delegate adapters obtained once from Moshi at construction.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveScheduleListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveScheduleListBean>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; adding or moving a name means renumbering those cases and
     * keeping each defaulted property's mask bit equal to its constructor parameter position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("course_subject",
            "ended_at", "id", "category_id", "is_audition", "is_online_course", "is_recorded",
            "is_personal", "started_at", "status", "teacher", "title", "course")

    /**
     * One String adapter serves both course_subject and teacher, and fromJson checks its results
     * for null itself instead of accepting them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "course_subject")

    /**
     * Backed by the primitive long type and shared by ended_at and started_at.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "ended_at")

    /**
     * Shared by id, category_id and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Shared by all four is_ flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "is_audition")

    /**
     * Unlike stringAdapter, a null result here is legal: title is stored as-is with no
     * unexpectedNull check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * course may be absent or JSON null, and either way it reaches the constructor as null.
     */
    private val nullableCourseScheduleBeanAdapter: JsonAdapter<CourseScheduleBean?> =
            moshi.adapter<CourseScheduleBean?>(CourseScheduleBean::class.java, emptySet(),
                    "course")

    @Volatile
    private var constructorRef: Constructor<LiveScheduleListBean>? = null

    /**
     * Capacity 42 is the exact length of the result: a 21-character prefix, the 20-character class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LiveScheduleListBean").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveScheduleListBean {
        var courseSubject: String? = null
        var endedAt: Long? = null
        var id: Int? = null
        // The initial values of category_id, the flags and status are placeholders: when a key is
        // missing its mask bit stays set, and the defaults constructor uses the declared default
        // instead of the passed value.
        var category_id: Int? = 0
        var is_audition: Boolean? = false
        var is_online_course: Boolean? = false
        var is_recorded: Boolean? = false
        var is_personal: Boolean? = false
        var startedAt: Long? = null
        var status: Int? = 0
        var teacher: String? = null
        var title: String? = null
        var course: CourseScheduleBean? = null
        // Starts with all 32 bits set, and reading a defaulted property clears the bit at its
        // constructor parameter position: course_subject bit 0, category_id bit 3, the flags bits
        // 4 to 7, status bit 9 and teacher bit 10.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key; a repeated
            // key overwrites the earlier value and leaves its bit cleared.
            when (reader.selectName(options)) {
                0 -> {
                    courseSubject = stringAdapter.fromJson(reader)
                    if (courseSubject == null) {
                        // A JSON null for a non-nullable property fails at once, while the reader
                        // still points at the offending path.
                        throw Util.unexpectedNull("course_subject", "course_subject", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                // ended_at, id and started_at have no mask bit because they are required, so their
                // absence is reported only after the object is closed.
                1 -> {
                    endedAt = longAdapter.fromJson(reader)
                    if (endedAt == null) {
                        throw Util.unexpectedNull("ended_at", "ended_at", reader)
                    }
                }
                2 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    category_id = intAdapter.fromJson(reader)
                    if (category_id == null) {
                        throw Util.unexpectedNull("category_id", "category_id", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    is_audition = booleanAdapter.fromJson(reader)
                    if (is_audition == null) {
                        throw Util.unexpectedNull("is_audition", "is_audition", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    is_online_course = booleanAdapter.fromJson(reader)
                    if (is_online_course == null) {
                        throw Util.unexpectedNull("is_online_course", "is_online_course", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    is_recorded = booleanAdapter.fromJson(reader)
                    if (is_recorded == null) {
                        throw Util.unexpectedNull("is_recorded", "is_recorded", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    is_personal = booleanAdapter.fromJson(reader)
                    if (is_personal == null) {
                        throw Util.unexpectedNull("is_personal", "is_personal", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    startedAt = longAdapter.fromJson(reader)
                    if (startedAt == null) {
                        throw Util.unexpectedNull("started_at", "started_at", reader)
                    }
                }
                9 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    teacher = stringAdapter.fromJson(reader)
                    if (teacher == null) {
                        throw Util.unexpectedNull("teacher", "teacher", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                // Null is accepted for title and course, and neither one touches the mask.
                11 -> title = nullableStringAdapter.fromJson(reader)
                12 -> course = nullableCourseScheduleBeanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so an unknown key of any
                    // shape leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default was present, so the primary constructor can be used.
        if (mask0 == 0xfffff906.toInt()) {
            // Reached only when mask0 equals 0xfffff906, meaning bits 0, 3 to 7, 9 and 10 are all
            // cleared. Each !! holds because a cleared bit means the value was read and
            // null-checked, while ended_at, id and started_at still need their own checks since
            // the mask does not track them.
            return LiveScheduleListBean(
                course_subject = courseSubject!!,
                ended_at = endedAt ?: throw Util.missingProperty("ended_at", "ended_at", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                category_id = category_id!!,
                is_audition = is_audition!!,
                is_online_course = is_online_course!!,
                is_recorded = is_recorded!!,
                is_personal = is_personal!!,
                started_at = startedAt ?: throw Util.missingProperty("started_at", "started_at",
                        reader),
                status = status!!,
                teacher = teacher!!,
                title = title,
                course = course
            )
        }
        // Example: an object without status leaves bit 9 set, so mask0 is 0xfffffb06, the fast
        // path is skipped, and this constructor lets the class supply the default status. Its
        // parameters are the 13 properties, then the Int mask, then the marker type Kotlin appends
        // to defaults constructors.
        val localConstructor: Constructor<LiveScheduleListBean> = this.constructorRef ?: LiveScheduleListBean::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                CourseScheduleBean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and placeholders such as a null
        // courseSubject are passed as they are because their set mask bits make the constructor
        // replace them.
        return localConstructor.newInstance(
            courseSubject,
            endedAt ?: throw Util.missingProperty("ended_at", "ended_at", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            category_id,
            is_audition,
            is_online_course,
            is_recorded,
            is_personal,
            startedAt ?: throw Util.missingProperty("started_at", "started_at", reader),
            status,
            teacher,
            title,
            course,
            mask0,
            null
        )
    }

    /**
     * Writes all 13 keys in declaration order; title and course go through the nullable adapters,
     * so a null value is handed to the writer, whose own settings decide whether the pair appears.
     */
    override fun toJson(writer: JsonWriter, value: LiveScheduleListBean?) {
        if (value == null) {
            // Only a non-null bean can be written, and null support needs a nullSafe wrapper
            // around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("course_subject")
        stringAdapter.toJson(writer, value.course_subject)
        writer.name("ended_at")
        longAdapter.toJson(writer, value.ended_at)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("category_id")
        intAdapter.toJson(writer, value.category_id)
        writer.name("is_audition")
        booleanAdapter.toJson(writer, value.is_audition)
        writer.name("is_online_course")
        booleanAdapter.toJson(writer, value.is_online_course)
        writer.name("is_recorded")
        booleanAdapter.toJson(writer, value.is_recorded)
        writer.name("is_personal")
        booleanAdapter.toJson(writer, value.is_personal)
        writer.name("started_at")
        longAdapter.toJson(writer, value.started_at)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("teacher")
        stringAdapter.toJson(writer, value.teacher)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("course")
        nullableCourseScheduleBeanAdapter.toJson(writer, value.course)
        writer.endObject()
    }
}
