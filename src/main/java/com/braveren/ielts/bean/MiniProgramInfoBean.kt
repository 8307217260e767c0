/*
 * An adapter is generated for it, and absent strings default to empty.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniProgramInfoBean(
    val mini_program_text: String? = "",
    val mini_program_image_url: String? = "",
    val method: Int = 0
)
