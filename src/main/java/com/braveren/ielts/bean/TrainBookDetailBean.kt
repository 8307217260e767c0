/*
 * Holds id, started_at, a mutable can_cancel flag and teacher, all required in JSON.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainBookDetailBean(val id: Int, val started_at: Long, var can_cancel: Boolean, val teacher: TeacherInfo)
