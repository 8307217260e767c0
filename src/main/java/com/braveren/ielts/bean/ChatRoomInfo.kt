/*
 * Holds one class chat room's details and lets Android pass them between components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so adding or reordering a field means changing both in step. Booleans travel as single
 * bytes, 1 for true and 0 for false, and CREATOR rebuilds objects through the parcel constructor.
 */
package com.braveren.ielts.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 班课聊天室信息
 */
class ChatRoomInfo() : Parcelable{
    /**
     * 聊天室id
     */
    var roomId = 0
    /**
     * 班课id
     */
    var classId: String? = ""
    /**
     * 聊天室名称
     */
    var roomName: String? = ""
    /**
     * 课次id
     */
    var scheduleId: String? = ""
    /**
     * 课次主题
     */
    var subTitle: String? = ""
    /**
     * 课次开始时间（Unix时间戳）
     */
    var startTime: Long = 0L
    /**
     * 课次结束时间时间戳（Unix时间戳）
     */
    var endTime: Long = 0L

    /**
     * 是否视频
     */
    var isVideo = false

    /**
     * 视频地址
     */
    var videoUrl: String? = ""

    /**
     * 服务器当前时间时间戳（Unix时间戳）
     */
    var serviceTime: Long = 0L

    /**
     * 是否是无课次一对一聊天室
     */
    var isPersonal = false

    /**
     * 是否开启视频
     */
    var isCamera = false

    /**
     * 学生姓名
     */
    var nickName: String? = ""

    /**
     * 学生头像
     */
    var avatar: String? = ""

    /**
     * 主动跳转视频聊天参数 uuid
     */
    var uuid: String? = ""

    /**
     * 非直播传递的lessonId
     */
    var lessonId: String? = ""

    /**
     * Reads each field in the same order and type that writeToParcel wrote it, because a mismatch
     * shifts every later value; any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this() {
        roomId = parcel.readInt()
        classId = parcel.readString()
        roomName = parcel.readString()
        scheduleId = parcel.readString()
        subTitle = parcel.readString()
        startTime = parcel.readLong()
        endTime = parcel.readLong()
        isVideo = parcel.readByte() != 0.toByte()
        videoUrl = parcel.readString()
        serviceTime = parcel.readLong()
        isPersonal = parcel.readByte() != 0.toByte()
        isCamera = parcel.readByte() != 0.toByte()
        nickName = parcel.readString()
        avatar = parcel.readString()
        uuid = parcel.readString()
        lessonId = parcel.readString()
    }

    /**
     * Nullable strings are written as they are and come back null on read, so a null never turns
     * into an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomId)
        parcel.writeString(classId)
        parcel.writeString(roomName)
        parcel.writeString(scheduleId)
        parcel.writeString(subTitle)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeByte(if (isVideo) 1 else 0)
        parcel.writeString(videoUrl)
        parcel.writeLong(serviceTime)
        parcel.writeByte(if (isPersonal) 1 else 0)
        parcel.writeByte(if (isCamera) 1 else 0)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(uuid)
        parcel.writeString(lessonId)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild objects, and naming the companion CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<ChatRoomInfo> {
        override fun createFromParcel(parcel: Parcel): ChatRoomInfo {
            return ChatRoomInfo(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
