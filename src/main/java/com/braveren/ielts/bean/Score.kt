/*
 * Key and value pair read from JSON, where value falls back to an empty string.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Score(
    val key: String,
    val value: String = ""
)
