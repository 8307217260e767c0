/*
 * Immutable record that requires id, name and first_letter, while the four nullable fields take
 * defaults when their JSON keys are absent.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryCodeBean(
    val id: Int,
    val name: String,
    val first_letter: String,
    val is_foreign: Boolean? = false,
    val iso_code: String? = "",
    val idd_code: String? = "",
    val is_top: Boolean? = false,
)
