/*
 * Holds an iv and value string pair for EncryptBeanJsonAdapter.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptBean(val iv: String, val value: String)
