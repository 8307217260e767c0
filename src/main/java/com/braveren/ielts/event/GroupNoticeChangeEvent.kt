package com.braveren.ielts.event

/**
 * 课堂群公告变化
 */
class GroupNoticeChangeEvent(val notice: String?)
