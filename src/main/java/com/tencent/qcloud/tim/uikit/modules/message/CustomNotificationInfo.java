/*
 * Mutable holder for a custom notification. It carries a room ID, the user who triggered the
 * operation, three lists of user IDs, an int type, status and stream type as strings, and
 * free-form ext and board data. Setters store the references without copying them, and getters
 * return those same objects. Lists stay null until set, and later changes a caller makes to a list
 * it passed in show up here too.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.util.List;

public class CustomNotificationInfo{
    private String roomID;
    private String opUser;//触发人
    private List<String> uids;//待管理用户
    private List<String> actorsUids;//同意上
    private List<String> raiseUids;//举手成员
    private String ext;
    private String boardData;
    private String streamType;//麦克风摄像
    private String status;//操作状态值
    /**
     * type is the only primitive field, so it reads 0 until set, while every other field reads
     * null.
     */
    private  int type;

    public List<String> getActorsUids() {
        return actorsUids;
    }

    public String getBoardData() {
        return boardData;
    }

    public String getExt() {
        return ext;
    }

    public String getOpUser() {
        return opUser;
    }

    public List<String> getRaiseUids() {
        return raiseUids;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getStatus() {
        return status;
    }

    public String getStreamType() {
        return streamType;
    }

    public int getType() {
        return type;
    }

    public List<String> getUids() {
        return uids;
    }

    public void setActorsUids(List<String> actorsUids) {
        this.actorsUids = actorsUids;
    }

    public void setBoardData(String boardData) {
        this.boardData = boardData;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setOpUser(String opUser) {
        this.opUser = opUser;
    }

    public void setRaiseUids(List<String> raiseUids) {
        this.raiseUids = raiseUids;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }


}
