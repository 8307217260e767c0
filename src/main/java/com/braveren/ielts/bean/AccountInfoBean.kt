/*
 * Parcelable, JSON-mapped title and content pair; both fields default to empty strings when absent
 * from the input.
 */
package com.braveren.ielts.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AccountInfoBean(
    val title: String = "",
    val content: String = ""
) : Parcelable
