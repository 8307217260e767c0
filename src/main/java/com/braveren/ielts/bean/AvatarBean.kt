package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

/**
 * 头像卡片
 */
@JsonClass(generateAdapter = true)
data class AvatarBean(
    val avatar: String     //头像
)
