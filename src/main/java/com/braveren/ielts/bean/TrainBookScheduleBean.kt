package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

/**
 * 预约老师上课时间段排期实体类
 */
@JsonClass(generateAdapter = true)
data class TrainBookScheduleBean(val moments: MutableList<Moment>, val start: Int, val end: Int, val step: Int)
