/*
 * Holds one required Int, sub_app_id, which has no default.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vod(
    val sub_app_id: Int
)
