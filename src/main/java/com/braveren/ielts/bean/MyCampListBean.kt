/*
 * Pairs a Long created_at and an Int id with an optional nested MyCampBean.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCampListBean(
    val created_at: Long,
    val id: Int,
    val community_group: MyCampBean?
)
