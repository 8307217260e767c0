/*
 * Wraps one required WechatInfoBean under the JSON key wechat.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatBean(
  val wechat: WechatInfoBean
)
