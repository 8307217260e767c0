package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

/**
 * 资料开通 实体类
 * @property ended_at Long
 * @property started_at Long
 */
@JsonClass(generateAdapter = true)
data class MaterialActivateBean(
    val ended_at: Long = 0L,
    val started_at: Long = 0L
)
