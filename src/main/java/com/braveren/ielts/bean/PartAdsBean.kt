/*
 * Holds a required title, subtitle and content string read from JSON.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartAdsBean(
        val content: String,
        val subtitle: String,
        val title: String
)
