/*
 * Mutable holder for a next exam date, four scores and a total; Moshi can read it, and it can be
 * passed between Android components as a Parcelable.
 */
package com.braveren.ielts.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GoalBean(var next_exam_date: String? = "",
                    var score_1: Float = 0F,
                    var score_2: Float = 0F,
                    var score_3: Float = 0F,
                    var score_4: Float = 0F,
                    var total: Float = 0F
) : Parcelable
