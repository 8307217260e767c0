/*
 * Holds the details of a course purchase and flattens them into an Android Parcel so the object
 * can be passed between components. writeToParcel writes the fourteen fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in exactly that order. Adding,
 * removing or reordering a field must be done in both places.
 */
package com.braveren.ielts.bean

import android.os.Parcel
import android.os.Parcelable

class BuyModel() : Parcelable {

    var course_id: Int = 0
    var cover_image_url: String? = ""
    var name: String? = ""
    var class_type: Int = 0
    var course_mode: Int = 0
    var unit_price: Float = 0F
    var buy_num: Int = 0
    var subject_name: String? = ""
    var subject_id: Int = 0
    var teacher_level: String? = ""
    var teacher_level_id: Int = 0
    var started_at: Long = 0
    var valid_days: Int = 0
    var has_address: Boolean = false

    /**
     * Rebuilds an instance from a Parcel. Each read must match the type and position of the
     * matching write, or every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        course_id = parcel.readInt()
        cover_image_url = parcel.readString()
        name = parcel.readString()
        class_type = parcel.readInt()
        course_mode = parcel.readInt()
        unit_price = parcel.readFloat()
        buy_num = parcel.readInt()
        subject_name = parcel.readString()
        subject_id = parcel.readInt()
        teacher_level = parcel.readString()
        teacher_level_id = parcel.readInt()
        started_at = parcel.readLong()
        valid_days = parcel.readInt()
        // Any nonzero byte reads as true, which mirrors the 1 or 0 written in writeToParcel.
        has_address = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(course_id)
        parcel.writeString(cover_image_url)
        parcel.writeString(name)
        parcel.writeInt(class_type)
        parcel.writeInt(course_mode)
        parcel.writeFloat(unit_price)
        parcel.writeInt(buy_num)
        parcel.writeString(subject_name)
        parcel.writeInt(subject_id)
        parcel.writeString(teacher_level)
        parcel.writeInt(teacher_level_id)
        parcel.writeLong(started_at)
        parcel.writeInt(valid_days)
        parcel.writeByte(if (has_address) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyModel> {
        override fun createFromParcel(parcel: Parcel): BuyModel {
            return BuyModel(parcel)
        }

        override fun newArray(size: Int): Array<BuyModel?> {
            return arrayOfNulls(size)
        }
    }

}
