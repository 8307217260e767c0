/*
 * A titled group of personal schedule entries, marked as chosen unless set otherwise.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassScheduleListBean(
    val id: Int,
    val title: String,
    var isChoose: Boolean = true,
    val children: MutableList<PersonalScheduleListBean>
)
