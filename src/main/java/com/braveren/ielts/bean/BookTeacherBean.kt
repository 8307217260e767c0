/*
 * Holds a teacher's avatar, id, name and booking flag for JSON and Parcelable use; isBefore lives
 * in the body, outside the primary constructor.
 */
package com.braveren.ielts.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true) @Parcelize
data class BookTeacherBean(val avatar: String,
                           val id:Int, //老师的id
                           val name:String,
                            var can_book:Boolean = false, //是否可以约课 true 可以 ， false 不可以
 ) : Parcelable {
 var isBefore = false //是否约过
}
