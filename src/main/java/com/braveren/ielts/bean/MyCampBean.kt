/*
 * Camp record; category_id defaults to 1 when JSON omits it, all other fields required.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCampBean(
    val id: Int,
    val category_id: Int = 1,
    val title: String,
    val cover_image_url: String,
    val started_at: Long,
    val offline_at: Long
)
