/*
 * Describes a tutorial item parsed from JSON. Only id is required; every other field falls back to
 * an empty string, zero or false, and status is the only mutable field.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialInfoBean(
    val cover_image_url: String = "", //教程封面
    val description: String = "", //教程描述
    val introduction: String = "",    // 简介
    val favourable_description: String = "",  // 优惠描述
    val id: Int,
    val price: Float= 0f, //教程价格
    var status: Int = 0,
    val tab: String = "",
    val taobao_command: String = "",    // 淘宝口令
    val title: String = "",
    val is_free: Boolean = false,    // 是否免费
    val expired_at: Long? = 0L    // 有效期
)
