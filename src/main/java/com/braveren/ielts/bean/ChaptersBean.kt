/*
 * Chapter record holding its audio list, id, name and a nullable isChoose flag that defaults to
 * true; it is parcelable, with singleAdapter kept out of parcels and marked transient.
 */
package com.braveren.ielts.bean

import android.os.Parcelable
import com.braveren.ielts.adapter.SingleListAdapter
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChaptersBean(
    val audios: List<AudiosBean>,
    val id: Int,
    val name: String,
    var isChoose: Boolean? = true
) : Parcelable {

    @IgnoredOnParcel
    @Transient
    var singleAdapter: SingleListAdapter? = null
}
