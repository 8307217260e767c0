/*
 * Holds one lesson entry of a personal timetable, read from JSON through a Moshi generated
 * adapter; every constructor field except id has a default, so a missing key takes that default,
 * while a missing id fails the parse.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

/**
 * 我的课表
 */
@JsonClass(generateAdapter = true)
data class PersonalScheduleListBean(
    /**
     * 课程模式
     */
    val course_mode: Int = 0,

    /**
     * 标题
     */
    val title: String = "",

    /**
     * 课程类别
     */
    val category_id: Int = 1,

    /**
     * 课程科目
     */
    val course_subject: String ="",

    /**
     * 课程结束时间
     */
    val ended_at: Long? =0L,

    /**
     * 排课ID
     */
    val id: Int,

    /**
     * 课程回放链接
     */
    val im_record_url: String="",

    /**
     * 是否试听课程
     */
    val is_audition: Boolean=false,

    /**
     * 是否是系统直播课程
     */
    val is_online_course: Boolean=false,

    /**
     * 是否有录播
     */
    val is_recorded: Boolean=false,

    /**
     * 课程开始时间
     */
    val started_at: Long?=0L,

    /**
     * 课程状态
     */
    val status: Int = 0,

    /**
     * 讲师
     */
    val teacher: String="",

    /**
     * 课程时长
     */
    val video_duration: Int=0,

    /**
     * 上次观看的位置
     */
    var last_second: Int=0,
    var is_finished: Boolean =false,


    /**
     * 课程大小
     */
    val video_size: Long=0,

    /**
     * 录播课程播放记录
     */
    val video_started_at: MutableList<VideoStartedBean>?=null,

    /**
     * 课程播放地址
     */
    val video_url: String=""
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy of this data class ignore it,
     * and a copy starts again at false.
     */
    var isPlay:Boolean = false
    /**
     * Also outside the constructor; it starts as an empty string rather than null, so callers must
     * handle both.
     */
    var path:String? = ""
}
