/*
 * Immutable record of two strings and an Int date, serialized through Moshi's generated adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Moment(
    val appointments: String,
    val date: Int,
    val schedules: String,
)
