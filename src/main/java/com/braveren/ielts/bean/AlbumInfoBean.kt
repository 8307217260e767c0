/*
 * Carries one album's chapters, cover URL, id, text fields and version, parsed from JSON by Moshi
 * and Parcelable for Android bundles.
 */
package com.braveren.ielts.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AlbumInfoBean(
    val chapters: List<ChaptersBean>,
    val cover_image_url: String,
    val id: Int,
    val name: String,
    val description:String,
    val speaker:String,
    val version:Int
) : Parcelable
