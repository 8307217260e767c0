/*
 * Single-field record holding a required name, parsed by a generated Moshi adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseBean (
    val name: String
)
