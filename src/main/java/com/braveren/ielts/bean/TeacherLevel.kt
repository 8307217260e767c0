/*
 * Holds a teacher level's id, name, storage, least_sale_qty and float unit_price, mapped to and
 * from JSON by Moshi.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeacherLevel(
    val id: Int,
    val least_sale_qty: Int,
    val name: String,
    val storage: Int,
    val unit_price: Float
)
