package com.braveren.ielts.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * 音频条目；只有 url 必填，其余字段缺省时取默认值
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AudiosBean(
    val url: String,
    val content: String = "",
    val id: Int = 0,
    val name: String = "",
    val size: Int = 0,
    var isPlay: Boolean? = false,
    var isCheck: Boolean? = false
) : Parcelable
