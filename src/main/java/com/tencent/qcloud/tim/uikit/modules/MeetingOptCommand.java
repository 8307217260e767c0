/*
 * Maps meeting-room management commands to integer codes and back again; statusOfValue reverses
 * getValue.
 */
package com.tencent.qcloud.tim.uikit.modules;

public enum MeetingOptCommand {
    NONE(-1),

    // 下面是会议室管理操作
    ALL_STATUS(1),
    ALL_HANDS(2),
    SPEAK_REQUEST(3),
    SPEAK_REQUEST_CANCEL(4),
    SPEAK_ACCEPT(5),
    SPEAK_REJECT(6),
            // 踢成员
    ASK_MEMBER_EXIT(7),
            // 邀请离开会议成员重新进入会议
    ASK_MEMBER_JOIN(8),
            // 邀请迟到的成员进入会议
    ASK_LATE_MEMBER_JOIN(9),
    // 摄像头专用管理
    CAMERA_VIDEO(10),
    SHARE_VIDEO(11),
    ALL_MEMBER_SHUT_UP(12),
    MEMBER_JOIN(13),
    MEMBER_JOIN_GROUP(50),
    MEMBER_QUIT_GROUP(51),
    MEMBER_SHUT_UP(52);

    private int value;

    private MeetingOptCommand(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in a loop and returns the first match. For example, 51 gives
     * MEMBER_QUIT_GROUP, and 0 or anything from 14 through 49 (the gap after 13) falls back to
     * NONE.
     */
    public static MeetingOptCommand statusOfValue(int value) {
        for (MeetingOptCommand status : MeetingOptCommand.values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return NONE;
    }
}
