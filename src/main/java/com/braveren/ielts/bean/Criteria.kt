/*
 * Scoring criterion with content, title and a mutable list of Score entries.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Criteria(

        val content: String,

        val score: MutableList<Score>,

        val title: String
)
