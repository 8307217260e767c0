/*
 * Converts PersonalScheduleListBean to and from JSON with Moshi, using snake_case keys plus isPlay
 * and path. fromJson reads each known key through a shared delegate adapter for its value type. It
 * records which constructor parameters were seen in a bit mask. It then either calls the
 * constructor directly or, when some keys were missing, reflectively calls the Kotlin defaults
 * constructor so that absent parameters take their declared defaults. isPlay and path are not
 * passed to the constructor and are assigned on the built object afterwards. toJson writes every
 * field back in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PersonalScheduleListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalScheduleListBean>() {

    /**
     * selectName returns the position of the matched key in this list, so the order here must
     * match the branch numbers in fromJson; for example "id" is index 5 and "path" is index 20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("course_mode", "title", "category_id", "course_subject", "ended_at", "id", "im_record_url", "is_audition", "is_online_course", "is_recorded", "started_at", "status", "teacher", "video_duration", "last_second", "is_finished", "video_size", "video_started_at", "video_url", "isPlay", "path")

    /**
     * One delegate per value type is shared by every field of that type: this one serves
     * course_mode, category_id, id, status, video_duration and last_second, and the name passed
     * only identifies the requesting field to Moshi.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "course_mode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The boxed Long type lets ended_at and started_at keep a null value instead of failing on it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "ended_at")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_audition")

    /**
     * Only video_size uses the primitive long adapter, and a null result there is rejected.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "video_size")

    /**
     * The List<VideoStartedBean> type is built at runtime so Moshi can find the element adapter;
     * the list itself may be null.
     */
    private val nullableMutableListOfVideoStartedBeanAdapter: JsonAdapter<MutableList<VideoStartedBean>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, VideoStartedBean::class.java), emptySet(), "video_started_at")

    /**
     * Only path uses this adapter; unlike stringAdapter, a null result is kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<PersonalScheduleListBean>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PersonalScheduleListBean").append(')')
    }

    /**
     * Expects the reader at the start of a JSON object. Keys may come in any order, and a repeated
     * key overwrites the earlier value, since each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): PersonalScheduleListBean {
        var courseMode = 0
        var title: String? = null
        var category_id = 0
        var course_subject: String? = null
        var ended_at: Long? = null
        // id has no placeholder value, so its absence can be detected and reported as a missing
        // property instead of being defaulted.
        var id: Int? = null
        var im_record_url: String? = null
        var is_audition = false
        var is_online_course = false
        var is_recorded = false
        var started_at: Long? = null
        var status = 0
        var teacher: String? = null
        var video_duration = 0
        // last_second starts at 0 rather than null, so the !! in the direct constructor call
        // cannot fail even when the key never appears.
        var last_second: Int? = 0
        var is_finished = false
        var video_size = 0L
        var video_started_at: MutableList<VideoStartedBean>? = null
        var video_url: String? = null
        // Stays null unless present in the JSON, so the bean's own value is kept
        var isPlay: Boolean? = null
        var path: String? = null
        // pathIsSet separates an explicit JSON null from an absent key, so only a present key
        // overwrites the bean's path.
        var pathIsSet = false

        // Each set bit marks a constructor parameter not yet read; bit i matches parameter i, and
        // reading a key clears its bit, e.g. reading course_mode first leaves mask0 at -2.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its whole value, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // course_mode
                    courseMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course_mode", "course_mode", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // title
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // category_id
                    category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id", "category_id", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // course_subject
                    course_subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course_subject", "course_subject", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // ended_at
                    ended_at = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                // This branch does not clear bit 5 (value 32), so that bit stays set in every
                // final mask.
                5 -> {
                    // id
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                6 -> {
                    // im_record_url
                    im_record_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("im_record_url", "im_record_url", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    // is_audition
                    is_audition = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_audition", "is_audition", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    // is_online_course
                    is_online_course = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_online_course", "is_online_course", reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    // is_recorded
                    is_recorded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_recorded", "is_recorded", reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    // started_at
                    started_at = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    // status
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    // teacher
                    teacher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teacher", "teacher", reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    // video_duration
                    video_duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_duration", "video_duration", reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    // last_second
                    last_second = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "last_second", "last_second",
                        reader
                    )

                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    // is_finished
                    is_finished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_finished", "is_finished", reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    // video_size
                    video_size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_size", "video_size", reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    // video_started_at
                    video_started_at = nullableMutableListOfVideoStartedBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    // video_url
                    video_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_url", "video_url", reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    // isPlay
                    isPlay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPlay", "isPlay", reader)
                }

                20 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    pathIsSet = true
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 18 except bit 5 gives -524288 plus 32, which is -524256, so the
        // direct call happens only when every parameter other than id was read. If title is
        // missing, for instance, bit 1 stays set, mask0 is -524254, and the reflective branch
        // runs.
        return if (mask0 == -524256) {
            // All parameters with defaults are set, invoke the constructor directly
            PersonalScheduleListBean(
                course_mode = courseMode,
                title = title!!,
                category_id = category_id,
                course_subject = course_subject!!,
                ended_at = ended_at,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                im_record_url = im_record_url!!,
                is_audition = is_audition,
                is_online_course = is_online_course,
                is_recorded = is_recorded,
                started_at = started_at,
                status = status,
                teacher = teacher!!,
                video_duration = video_duration,
                last_second = last_second!!,
                is_finished = is_finished,
                video_size = video_size,
                video_started_at = video_started_at,
                video_url = video_url!!
            ).apply {
                this.isPlay = isPlay ?: this.isPlay
                if (pathIsSet) {
                    this.path = path
                }
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                PersonalScheduleListBean::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    MutableList::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor lookup above matches 19 parameter types plus the int mask and the
            // marker, so any change to the bean's constructor must be mirrored there and here.
            // mask0 fills the mask slot and null fills the marker slot, and the constructor uses
            // the declared default for each parameter whose bit is still set. A missing id still
            // throws before construction.
            localConstructor.newInstance(
                courseMode,
                title,
                category_id,
                course_subject,
                ended_at,
                id ?: throw Util.missingProperty("id", "id", reader),
                im_record_url,
                is_audition,
                is_online_course,
                is_recorded,
                started_at,
                status,
                teacher,
                video_duration,
                last_second,
                is_finished,
                video_size,
                video_started_at,
                video_url,
                mask0,
                null
            ).apply {
                this.isPlay = isPlay ?: this.isPlay
                if (pathIsSet) {
                    this.path = path
                }
            }
        }
    }

    /**
     * A null value fails requireNotNull with IllegalArgumentException. All 21 keys are written in
     * the same order as options, including isPlay and path, so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: PersonalScheduleListBean?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("course_mode")
        intAdapter.toJson(writer, value_.course_mode)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.category_id)
        writer.name("course_subject")
        stringAdapter.toJson(writer, value_.course_subject)
        writer.name("ended_at")
        // ended_at goes through the nullable adapter, so a null field does not fail here;
        // started_at below works the same way.
        nullableLongAdapter.toJson(writer, value_.ended_at)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("im_record_url")
        stringAdapter.toJson(writer, value_.im_record_url)
        writer.name("is_audition")
        booleanAdapter.toJson(writer, value_.is_audition)
        writer.name("is_online_course")
        booleanAdapter.toJson(writer, value_.is_online_course)
        writer.name("is_recorded")
        booleanAdapter.toJson(writer, value_.is_recorded)
        writer.name("started_at")
        nullableLongAdapter.toJson(writer, value_.started_at)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("teacher")
        stringAdapter.toJson(writer, value_.teacher)
        writer.name("video_duration")
        intAdapter.toJson(writer, value_.video_duration)
        writer.name("last_second")
        intAdapter.toJson(writer, value_.last_second)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value_.is_finished)
        writer.name("video_size")
        longAdapter.toJson(writer, value_.video_size)
        writer.name("video_started_at")
        nullableMutableListOfVideoStartedBeanAdapter.toJson(writer, value_.video_started_at)
        writer.name("video_url")
        stringAdapter.toJson(writer, value_.video_url)
        writer.name("isPlay")
        booleanAdapter.toJson(writer, value_.isPlay)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
