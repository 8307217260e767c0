/*
 * Holds the menu lists: main_menu and side_menu are required, while text and url are optional.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuBean(
    val main_menu: List<MainMenu>,
    val side_menu: List<MainMenu>,
    val text: List<MainMenu>?,
    val url: List<MainMenu>?
)
