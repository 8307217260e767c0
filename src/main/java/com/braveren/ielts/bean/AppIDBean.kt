/*
 * Wraps one required TencentCloud object read from the tencent_cloud key.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppIDBean(
    val tencent_cloud: TencentCloud
)
