/*
 * Event carrying a tab position and a count, plus an optional group set after construction through
 * setmGroupInfo or the property.
 */
package com.braveren.ielts.event

import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo

/**
 * 课堂页签角标：position 为页签位置，num 为数量
 */
class TabEvent(val position: Int, val num: Int) {
    /** The group the member count was read from (OnlinePeopleFragment). */
    var mGroupInfo: GroupInfo? = null

    fun setmGroupInfo(groupInfo: GroupInfo?) {
        mGroupInfo = groupInfo
    }
}
