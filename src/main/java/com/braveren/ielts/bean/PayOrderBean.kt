/*
 * Holds payment order fields read from JSON, each defaulting to an empty string; the JSON key
 * package maps to packageX.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayOrderBean(
        val order_info: String = "",
        val appid: String = "",
        val prepayid: String = "",
        val timestamp: String = "",
        val noncestr: String = "",
        @Json(name = "package")
        val packageX: String = "",
        val sign: String = "",
        val partnerid: String = "") {
}
