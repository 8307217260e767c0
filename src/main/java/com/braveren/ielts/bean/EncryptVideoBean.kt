/*
 * Holds a single nullable content string that defaults to empty.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptVideoBean(
        val content: String? = ""
)
