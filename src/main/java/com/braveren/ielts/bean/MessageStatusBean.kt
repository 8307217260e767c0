/*
 * Carries one notification count, read from the key notification_count.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageStatusBean(
        val notification_count: Int
)
