/*
 * Progress for one part, with its percent and its list of questions.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialProgressBean(
    val part: Int,
    val percent: Int,
    val questions: List<Question>,
)
