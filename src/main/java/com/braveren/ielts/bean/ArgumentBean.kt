/*
 * id is required; missing content or details fall back to empty values.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArgumentBean(
    val id: Int,
    val content: String = "",
    val details: MutableList<DetailBean> = mutableListOf()
)
