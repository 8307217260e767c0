/*
 * Describes a VIP purchase option; keys with defaults may be absent from JSON, while id, name,
 * prices and validity_days are required.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipBuyInfoBean(
    val id: Int,

    val cover_image_url: String = "",

    val name: String,
    val original_price: String,
    val price: String,

    val discount_button_text: String = "",
    val validity_days: Int,

    val discount_ended_at: Long? = 0L,
    val discount_started_at: Long? = 0L
)
