/*
 * Holds the trtc and vod settings, both required when read from JSON.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TencentCloud(val trtc: Trtc, val vod: Vod)
