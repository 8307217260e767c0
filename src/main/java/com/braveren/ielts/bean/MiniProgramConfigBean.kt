/*
 * Pairs a jump_type, defaulting to 0, with an optional MiniProgram, defaulting to null.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniProgramConfigBean(
        val jump_type: Int = 0,
        val mini_program: MiniProgram? = null
)
