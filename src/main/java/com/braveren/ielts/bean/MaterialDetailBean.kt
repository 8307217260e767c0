/*
 * Holds one material's display data decoded from JSON; every property except id has a default, so
 * only id must be present.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialDetailBean(
    val cover_image_url: String = "",
    val id: Int,
    val introduction_image_url: String = "",
    val jump_type: String = "",
    val title: String = "",
    val started_at: Long = 0,
    val enroll_image_url: String = "",
    val is_enroll: Boolean = false
) {


}
