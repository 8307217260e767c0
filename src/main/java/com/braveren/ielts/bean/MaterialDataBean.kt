/*
 * Holds a material's link, link password, QR code image URL and service text; every property has a
 * default.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialDataBean(
        val id: Int = 0,
        val link: String = "",
        val link_password: String = "",
        val qr_code_image_url: String = "",
        val we_chat_service: String = ""
)
