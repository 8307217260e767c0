// Stand-in for the Tencent IM SDK (legacy v4 TIM API): local state only, no IM server is reached.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;
    /**
     * Never set here, so always 0: no member is ever muted in this stub.
     */
    private long silenceSeconds;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    /** The time (epoch seconds) until which the member is muted; 0 when not muted. */
    public long getSilenceSeconds() {
        return silenceSeconds;
    }
}
