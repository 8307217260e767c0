/*
 * Holds a training result; all five properties are nullable and default to null, so the JSON may
 * omit any of them.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainResultBean(
    val advice: String? = null,
    val category: String? = null,
    val criteria: MutableList<Criteria>? = null,
    val error_correction: String? = null,
    val score: String? = null
)
