/*
 * Holds a teacher's avatar, name and uuid strings, mapped to and from JSON by Moshi.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Teacher(
    val avatar: String,
    val name: String,
    val uuid: String
)
