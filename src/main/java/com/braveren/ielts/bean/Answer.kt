/*
 * Holds one answer record for Moshi; defaults let objects that omit keys still parse, and only
 * content and content_audio_url allow null.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Answer(
    val content: String? = "",
    val content_audio_url: String? = "",
    val id: Int = 0,
    val part: Int = 0,
    val material_answer_id:Int=0,
    val material_question_id:Int=0,
    val score_range: String="",
    val summary: String="",
    val title: String="",
    val title_audio_url: String=""
)
