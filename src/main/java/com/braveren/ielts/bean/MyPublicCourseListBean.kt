/*
 * Holds a course entry with an expiry time, an id and an optional course.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyPublicCourseListBean(
    val expired_at: Long,
    val id: Int,
    val course: MyClassCourseBean?,
)
