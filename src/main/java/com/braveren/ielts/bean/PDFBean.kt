/*
 * Holds a single required url string read from JSON.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PDFBean(
    val url:String
)
