package com.braveren.ielts.event

/**
 * desc: 微信支付
 */
class WXPayEvent
