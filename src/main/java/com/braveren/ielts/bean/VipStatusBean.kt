/*
 * Holds two optional Long values, ended_at and started_at; each defaults to null.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipStatusBean(
    val ended_at: Long? = null,
    val started_at: Long? = null
)
