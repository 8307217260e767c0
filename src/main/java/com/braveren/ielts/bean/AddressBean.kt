package com.braveren.ielts.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * 地址信息
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AddressBean(
    val address: String,
    val district: String,
    val id: Int,
    val is_default: Boolean? = false,
    val mobile: String,
    val name: String
) : Parcelable
