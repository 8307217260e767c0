/*
 * Holds one training-package count change record; started_at and expired_at default to 0.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

/**
 * 训练包数量变更记录
 */
@JsonClass(generateAdapter = true)
data class TrainRecordBean(
    val channel_source: Int,
    val created_at: Long,
    val started_at: Long = 0,
    val expired_at: Long? = 0,
    val is_void: Boolean,
    val purchase_count: Int,
    val remaining_count: Int
) {
    var isOpen = false
}
