/*
 * Immutable Moshi-serialized record of four counts that default to zero and a flag that defaults
 * to false.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTrainAccountBean(
    val booked_count: Int = 0,
    val completed_count: Int = 0,
    val expired_count: Int = 0,
    val remaining_count: Int = 0,
    val has_expiring_soon: Boolean = false
)
