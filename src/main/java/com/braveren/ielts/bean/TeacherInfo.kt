/*
 * Holds a teacher's name, class_platform and wechat_qr_code_image_url strings, mapped to and from
 * JSON by Moshi.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeacherInfo(
    val name: String,
    val class_platform: String,
    val wechat_qr_code_image_url: String
)
