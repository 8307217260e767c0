package com.braveren.ielts.event

import com.braveren.ielts.bean.PersonalScheduleListBean

/**
 * desc: 个人课程数据
 */
class ScheduleClickEvent(val bean: PersonalScheduleListBean, val courseId: Int)
