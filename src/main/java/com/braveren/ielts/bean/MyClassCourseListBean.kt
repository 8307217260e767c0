/*
 * Holds one course entry of a class listing as Long, Float and String fields that can be read from
 * JSON and passed between Android components.
 */
package com.braveren.ielts.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize supplies the Parcelable implementation, and generateAdapter pairs the class with
 * MyClassCourseListBeanJsonAdapter for Moshi.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MyClassCourseListBean(
        val expired_at: Long,
        val next_started_at: Long? = null,
        val next_ended_at: Long? = null,
        val id: Int,
        val category_id: Int = 0,
        val plan_started_at: Long? = null,
        val plan_ended_at: Long? = null,
        val total_period: Float = 0f,
        val teacher: String = "",
        val course_subject: String = "",
        val finished_period: Float = 0f,
        val usable_period: Float = 0f,
        val course: MyClassCourseBean?
) : Parcelable
