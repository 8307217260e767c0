/*
 * Holds one question entry's metadata, with Moshi generating its JSON adapter; the last five
 * properties take defaults when absent from the JSON.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionInfoBean(
    val file_url: String,
    val iv: String,
    val id: Int,
    val part: Int,
    val title: String,
    val type: Int,
    val version: Int,
    val total_question_count: Int = 0,
    val new_question_count: Int = 0,
    val description_title: String = "",
    val description_image_url: String = "",
    val description_content: String = "",
)
