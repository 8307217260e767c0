/*
 * Holds order_sn and status, defaulting to empty string and zero.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderBean(

        val order_sn: String = "",

        val status: Int = 0
)
