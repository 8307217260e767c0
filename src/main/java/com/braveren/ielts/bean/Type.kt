/*
 * Holds one parsed record of descriptions, duration, id, image URL and name, each non-null.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Type(
        val descriptions: List<String>,
        val duration: String,
        val id: Int,
        val image_url: String,
        val name: String
)
