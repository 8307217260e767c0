/*
 * Holds one room record read from JSON through a generated Moshi adapter; teacher and course may
 * be absent and then stay null.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomDataBean(
    val ended_at: Long,
    val id: Int,
    val is_video_call: Boolean,
    val live_room_id: String,
    val started_at: Long,
    val teacher: Teacher?=null,
    val course: CourseBean?=null
)
