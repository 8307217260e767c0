/*
 * Holds a plan's ids, expiry time, cover image, name and public flag, and passes them between
 * Android components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must always change together.
 */
package com.braveren.ielts.bean

import android.os.Parcel
import android.os.Parcelable

class PlanModel() : Parcelable {
    var planId = 0
    var classId = 0
    var expireTime: Long = 0L
    var coverImage: String? = ""
    var name: String? = ""
    var isPublic = false

    constructor(parcel: Parcel) : this() {
        planId = parcel.readInt()
        classId = parcel.readInt()
        expireTime = parcel.readLong()
        coverImage = parcel.readString()
        name = parcel.readString()
        isPublic = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(planId)
        parcel.writeInt(classId)
        parcel.writeLong(expireTime)
        parcel.writeString(coverImage)
        parcel.writeString(name)
        // The Boolean travels as a single byte, 1 for true and 0 for false, and the reader treats
        // any non-zero byte as true.
        parcel.writeByte(if (isPublic) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanModel> {
        override fun createFromParcel(parcel: Parcel): PlanModel {
            return PlanModel(parcel)
        }

        override fun newArray(size: Int): Array<PlanModel?> {
            return arrayOfNulls(size)
        }
    }

}
