/*
 * Holds one menu entry; content falls back to empty when omitted.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainMenu(
    val image_url :  String,
    val command : String,
    val content : String="",
    val title : String
)
