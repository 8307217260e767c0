/*
 * Immutable record of a video course's listing data, serialized by Moshi, where no property is
 * nullable or has a default.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCourseBean(
    val category_id: Int,
    val class_type: Int,
    val course_mode: Int,
    val course_type: Int,
    val cover_image_url: String,
    val enroll_count: Int,
    val guide_price: Float,
    val id: Int,
    val name: String,
    val started_at: Long,
    val valid_days: Int
)
