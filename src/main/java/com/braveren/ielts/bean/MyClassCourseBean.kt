/*
 * Parcelable course record mapped to JSON by Moshi; every property except cover_image_url has a
 * default that is used when its key is absent.
 */
package com.braveren.ielts.bean

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true) /**
 *课程Bean
 */
@Parcelize
data class MyClassCourseBean(
        val cover_image_url: String
                             , val name: String = ""
        , val course_mode: Int = 0 , val category_id: Int = 0
                             , val id: Int = 0
) : Parcelable
