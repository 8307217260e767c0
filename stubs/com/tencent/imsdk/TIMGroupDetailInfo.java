// Stand-in for the Tencent IM SDK (legacy v4 TIM API): local state only, no IM server is reached.
package com.tencent.imsdk;

public class TIMGroupDetailInfo {
    private final String groupId;
    /**
     * Never set here, so this stays empty and silenceAll false; the SDK fills both from the
     * server.
     */
    private String groupNotification = "";
    private boolean silenceAll;
    long memberNum;

    TIMGroupDetailInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupNotification() {
        return groupNotification;
    }

    public long getMemberNum() {
        return memberNum;
    }

    public boolean isSilenceAll() {
        return silenceAll;
    }
}
