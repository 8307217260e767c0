/*
 * canceled_at defaults to 0 when no value is given; category and teacher may be null.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBookListBean(
    val id: Int,
    val score: String,
    val started_at: Long,
    val canceled_at: Long = 0,
    val status: Int,
    val sub_status: Int,
    val type: Int,
    val category: String?,
    val teacher: String?
)
