package com.braveren.ielts.event

/**
 * 微信授权登录结果
 */
class WeChatLoginEvent(val code: String, val state: String?)
