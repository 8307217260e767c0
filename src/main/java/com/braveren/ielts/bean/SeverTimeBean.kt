/*
 * Holds the server time as a single Long read from the server_time field.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeverTimeBean(
        val server_time: Long
)
