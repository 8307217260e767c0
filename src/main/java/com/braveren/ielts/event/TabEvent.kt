package com.braveren.ielts.event

/**
 * 课堂页签角标：position 为页签位置，num 为数量
 */
class TabEvent(val position: Int, val num: Int)
