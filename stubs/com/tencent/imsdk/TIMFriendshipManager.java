// Stand-in for the Tencent IM SDK (legacy v4 TIM API): local state only, no IM server is reached.
package com.tencent.imsdk;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** The locally cached profile of a user; nothing is cached without a server, so null. */
    public TIMUserProfile queryUserProfile(String identifier) {
        return null;
    }
}
