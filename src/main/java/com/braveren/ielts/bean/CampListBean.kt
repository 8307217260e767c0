/*
 * Describes a camp list entry. enroll_count and started_at fall back to defaults when absent.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampListBean(
        val cover_image_url: String,
        val enroll_count: String = "",
        val id: Int,
        val is_enroll: Boolean,
        val title: String,
        val started_at: Long = 0
)
