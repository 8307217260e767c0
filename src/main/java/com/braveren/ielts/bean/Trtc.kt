/*
 * Holds one required integer, sdk_app_id, read from JSON.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trtc(
    val sdk_app_id: Int
)
