/*
 * Level entry with a required id and name and two colour hex strings that default to empty.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialLevelBean(
    val id: Int,
    val name: String,
    val bg_color_hex: String = "",
    val font_color_hex: String = "",
)
