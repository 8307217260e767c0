/*
 * Holds an id, a content and a title; both strings default to empty.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailBean(
        val id: Int,
        val content: String = "",
        val title: String = ""
)
