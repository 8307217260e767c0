/*
 * Holds the jump_path, username and appid strings, each of which defaults to an empty string.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniProgram(
        val jump_path: String = "",
        val username: String = "",
        val appid: String = ""
)
