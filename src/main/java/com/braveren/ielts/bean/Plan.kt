/*
 * Holds a plan's optional category and teacher, with a generated Moshi adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plan(
        val category: String?,
        val teacher: String?
)
