/*
 * Holds one course record: its id, category, mode, name and cover image URL.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyPublicCourseBean(
    val id: Int, //课id
    val category_id: Int, // 课类型
    val course_mode: Int,
    val name: String,
    val cover_image_url: String,
)
