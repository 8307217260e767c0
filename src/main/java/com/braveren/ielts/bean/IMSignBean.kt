package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

/**
 * 聊天签名
 */
@JsonClass(generateAdapter = true)
data class IMSignBean(
    val sign: String? = ""
)
