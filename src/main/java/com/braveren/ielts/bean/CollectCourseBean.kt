/*
 * Pairs a created_at string with a VideoCourseBean, serialized by a generated adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectCourseBean(
    val created_at: String,
    val course: VideoCourseBean
)
