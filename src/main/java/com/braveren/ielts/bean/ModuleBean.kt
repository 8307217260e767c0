/*
 * An adapter is generated for it, and an absent version defaults to empty.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModuleBean(
    val version: String = ""
)
