/*
 * Holds one live schedule entry with a Moshi-generated adapter; only ended_at, id, started_at,
 * title and course lack defaults.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveScheduleListBean(
    val course_subject: String = "",
    val ended_at: Long,
    val id: Int,
    val category_id: Int = 0,
    val is_audition: Boolean = false,
    val is_online_course: Boolean = false,
    val is_recorded: Boolean = false,
    var is_personal: Boolean = false,
    val started_at: Long,
    val status: Int = 0,
    val teacher: String = "",
    val title: String?,
    val course: CourseScheduleBean?,
)
