/*
 * Carries download permission, optional start and end times defaulting to 0, and a reelect count.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialExtraBean(
    val can_download: Boolean,  //是否可下载
    val ended_at: Long? = 0,    //结束时间
    val reelect_number: Int,
    val started_at: Long? = 0   //开始时间
)
