package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import g.q.a.e_2
import g.q.a.k_2
import g.q.a.m_2
import g.q.a.p_2
import g.q.a.q.c_2

import java.lang.reflect.Constructor

class PersonalScheduleListBeanJsonAdapter(moshi: m_2) : e_2<PersonalScheduleListBean>() {

    /**
     * The order of these names must match the numbered branches in fromJson, because each branch
     * number is the position of its name in this list.
     */
    private val options: JsonReader.a = JsonReader.a.a("course_mode", "title", "category_id", "course_subject", "ended_at", "id", "im_record_url", "is_audition", "is_online_course", "is_recorded", "started_at", "status", "teacher", "video_duration", "last_second", "is_finished", "video_size", "video_started_at", "video_url", "isPlay", "path")

    private val intAdapter: e_2<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(), "course_mode")

    private val stringAdapter: e_2<String> = moshi.f(String::class.java, emptySet(), "title")

    private val nullableLongAdapter: e_2<Long?> = moshi.f(Long::class.javaObjectType, emptySet(), "ended_at")

    private val booleanAdapter: e_2<Boolean> = moshi.f(Boolean::class.javaPrimitiveType, emptySet(), "is_audition")

    private val longAdapter: e_2<Long> = moshi.f(Long::class.javaPrimitiveType, emptySet(), "video_size")

    private val nullableMutableListOfVideoStartedBeanAdapter: e_2<MutableList<VideoStartedBean>?> = moshi.f(p_2.j(MutableList::class.java, VideoStartedBean::class.java), emptySet(), "video_started_at")

    private val nullableStringAdapter: e_2<String?> = moshi.f(String::class.java, emptySet(), "path")

    /**
     * Cached after the first lookup. Two threads may both look it up, but they store the same
     * constructor, so that race is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<PersonalScheduleListBean>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PersonalScheduleListBean").append(')')
    }

    /**
     * Each key that has a constructor default clears its own bit in mask0 when it is read. The
     * mask is then passed on so that any parameter left unread takes its default.
     */
    override fun fromJson(reader: JsonReader): PersonalScheduleListBean {
        var courseMode = 0
        var title: String? = null
        var category_id = 0
        var course_subject: String? = null
        var ended_at: Long? = null
        var id: Int? = null
        var im_record_url: String? = null
        var is_audition = false
        var is_online_course = false
        var is_recorded = false
        var started_at: Long? = null
        var status = 0
        var teacher: String? = null
        var video_duration = 0
        // Starts at 0 rather than null, so the !! in the direct constructor call cannot fail when
        // the key is absent.
        var last_second: Int? = 0
        var is_finished = false
        var video_size = 0L
        var video_started_at: MutableList<VideoStartedBean>? = null
        var video_url: String? = null
        // Stays null unless present in the JSON, so the bean's own value is kept
        var isPlay: Boolean? = null
        var path: String? = null
        var pathIsSet = false

        // Starts with every bit set. A bit that is still set after the loop marks a parameter
        // whose default should apply.
        var mask0 = -1

        reader.b()
        while (reader.s()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.V()
                    reader.W()
                }

                0 -> {
                    // course_mode
                    courseMode = intAdapter.fromJson(reader) ?: throw c_2.v("course_mode", "course_mode", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // title
                    title = stringAdapter.fromJson(reader) ?: throw c_2.v("title", "title", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // category_id
                    category_id = intAdapter.fromJson(reader) ?: throw c_2.v("category_id", "category_id", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // course_subject
                    course_subject = stringAdapter.fromJson(reader) ?: throw c_2.v("course_subject", "course_subject", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // ended_at
                    ended_at = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                // id has no default and no mask bit. It is required, and its absence is reported
                // after the loop.
                5 -> {
                    // id
                    id = intAdapter.fromJson(reader) ?: throw c_2.v("id", "id", reader)
                }

                6 -> {
                    // im_record_url
                    im_record_url = stringAdapter.fromJson(reader) ?: throw c_2.v("im_record_url", "im_record_url", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    // is_audition
                    is_audition = booleanAdapter.fromJson(reader) ?: throw c_2.v("is_audition", "is_audition", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    // is_online_course
                    is_online_course = booleanAdapter.fromJson(reader) ?: throw c_2.v("is_online_course", "is_online_course", reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    // is_recorded
                    is_recorded = booleanAdapter.fromJson(reader) ?: throw c_2.v("is_recorded", "is_recorded", reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    // started_at
                    started_at = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    // status
                    status = intAdapter.fromJson(reader) ?: throw c_2.v("status", "status", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    // teacher
                    teacher = stringAdapter.fromJson(reader) ?: throw c_2.v("teacher", "teacher", reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    // video_duration
                    video_duration = intAdapter.fromJson(reader) ?: throw c_2.v("video_duration", "video_duration", reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    // last_second
                    last_second = intAdapter.fromJson(reader) ?: throw c_2.v(
                        "last_second", "last_second",
                        reader
                    )

                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    // is_finished
                    is_finished = booleanAdapter.fromJson(reader) ?: throw c_2.v("is_finished", "is_finished", reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    // video_size
                    video_size = longAdapter.fromJson(reader) ?: throw c_2.v("video_size", "video_size", reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    // video_started_at
                    video_started_at = nullableMutableListOfVideoStartedBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    // video_url
                    video_url = stringAdapter.fromJson(reader) ?: throw c_2.v("video_url", "video_url", reader)
                    mask0 = mask0 and 262144.inv()
                }

                // isPlay is not a constructor parameter, so it clears no bit and is applied after
                // construction.
                19 -> {
                    // isPlay
                    isPlay = booleanAdapter.fromJson(reader) ?: throw c_2.v("isPlay", "isPlay", reader)
                }

                // A JSON null is a real value for path. pathIsSet separates an explicit null from
                // a missing key.
                20 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    pathIsSet = true
                }
            }
        }
        reader.i()

        // -524256 is -1 with bits 0 to 18 cleared (-524288) plus bit 5 (32) still set, because id
        // never clears it. So this branch runs only when every defaulted key was present.
        return if (mask0 == -524256) {
            // All parameters with defaults are set, invoke the constructor directly
            PersonalScheduleListBean(
                course_mode = courseMode,
                title = title!!,
                category_id = category_id,
                course_subject = course_subject!!,
                ended_at = ended_at,
                id = id ?: throw c_2.n("id", "id", reader),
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
                // When isPlay is missing, the value the bean was constructed with is kept.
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
                    c_2.c
                ).also { this.constructorRef = it }
            // The argument order must match the type list above. The null in last position fills
            // the marker parameter.
            localConstructor.newInstance(
                courseMode,
                title,
                category_id,
                course_subject,
                ended_at,
                id ?: throw c_2.n("id", "id", reader),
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
     * Every key is always written, including null ones. That way fromJson on this output takes the
     * direct constructor path.
     */
    override fun toJson(writer: k_2, value_: PersonalScheduleListBean?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.b()
        writer.E("course_mode")
        intAdapter.toJson(writer, value_.course_mode)
        writer.E("title")
        stringAdapter.toJson(writer, value_.title)
        writer.E("category_id")
        intAdapter.toJson(writer, value_.category_id)
        writer.E("course_subject")
        stringAdapter.toJson(writer, value_.course_subject)
        writer.E("ended_at")
        nullableLongAdapter.toJson(writer, value_.ended_at)
        writer.E("id")
        intAdapter.toJson(writer, value_.id)
        writer.E("im_record_url")
        stringAdapter.toJson(writer, value_.im_record_url)
        writer.E("is_audition")
        booleanAdapter.toJson(writer, value_.is_audition)
        writer.E("is_online_course")
        booleanAdapter.toJson(writer, value_.is_online_course)
        writer.E("is_recorded")
        booleanAdapter.toJson(writer, value_.is_recorded)
        writer.E("started_at")
        nullableLongAdapter.toJson(writer, value_.started_at)
        writer.E("status")
        intAdapter.toJson(writer, value_.status)
        writer.E("teacher")
        stringAdapter.toJson(writer, value_.teacher)
        writer.E("video_duration")
        intAdapter.toJson(writer, value_.video_duration)
        writer.E("last_second")
        intAdapter.toJson(writer, value_.last_second)
        writer.E("is_finished")
        booleanAdapter.toJson(writer, value_.is_finished)
        writer.E("video_size")
        longAdapter.toJson(writer, value_.video_size)
        writer.E("video_started_at")
        nullableMutableListOfVideoStartedBeanAdapter.toJson(writer, value_.video_started_at)
        writer.E("video_url")
        stringAdapter.toJson(writer, value_.video_url)
        writer.E("isPlay")
        booleanAdapter.toJson(writer, value_.isPlay)
        writer.E("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.k()
    }
}
