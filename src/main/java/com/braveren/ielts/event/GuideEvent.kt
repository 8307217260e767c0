package com.braveren.ielts.event

/**
 * 引导步骤变化，position 为当前步骤
 */
class GuideEvent(val position: Int)
