/*
 * Holds one radio list entry, parsed from JSON by Moshi and passed between Android components as a
 * Parcelable; is_select alone has a default, false.
 */
package com.braveren.ielts.bean

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RadioListBean(
    val id: Int,
    val version: Int?,
    val link_method: Int?,
    val link_url: String?,
    val description_image_url: String?,
    val cover_image_url: String,
    val name: String,
    var is_activate: Boolean?,
    val is_free: Boolean?,
    val has_children: Boolean?,
    var is_select: Boolean? = false //是否选中

) : Parcelable
