/*
 * Holds one course material item, every property defaulting when absent.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseMaterialBean(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val description: String = ""
)
