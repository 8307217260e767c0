package com.braveren.ielts.event

/**
 * 用户信息变化，type 为变化的种类
 */
class UserInfoUpdateEvent(val type: Int)
