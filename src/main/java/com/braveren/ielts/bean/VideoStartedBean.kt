/*
 * Holds a time and a duration, each defaulting to zero when missing from JSON.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoStartedBean(
    val time: Long = 0L,
    val duration: Int = 0
)
