/*
 * Pairs an exercise count with a reading material question id, with a Moshi-generated adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    /*练习的题目数量*/
    val exercise_count: Int,

    /*阅读文章id*/
    val material_question_id: Int
)
