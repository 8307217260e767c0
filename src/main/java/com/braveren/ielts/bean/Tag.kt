/*
 * Holds a tag's content text and integer id, mapped to and from JSON by Moshi.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
    val content: String,
    val id: Int
)
