/*
 * Holds the single encrypt string for LiveConfigBeanJsonAdapter.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveConfigBean(val encrypt: String)
