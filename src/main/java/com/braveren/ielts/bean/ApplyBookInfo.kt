/*
 * Four required Int fields with no defaults, so each must appear in JSON.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyBookInfo(
    val type: Int,
    val date: Int,
    val moment: Int,
    val teacher_id: Int
)
