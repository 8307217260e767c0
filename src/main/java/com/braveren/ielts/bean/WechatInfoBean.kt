/*
 * Holds a nickname and an integer type, both required by its JSON adapter.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatInfoBean(val nickname: String, val type: Int)
