/*
 * Key/value pair with a mutable isHidden flag, defaulting to false and left out of data-class
 * equality.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnicornBean(
    val key: String,
    val value: String
) {
  var isHidden: Boolean = false
}
