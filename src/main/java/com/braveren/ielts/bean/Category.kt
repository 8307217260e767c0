/*
 * Category record with a required integer id, and a name and abbreviation that default to empty
 * strings.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val id: Int,
    val name: String = "",
    val abbr: String = ""

)
