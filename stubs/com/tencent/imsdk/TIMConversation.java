// Stand-in for the Tencent IM SDK (legacy v4 TIM API): local state only, no IM server is reached.
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends from the logged-in user. Nothing leaves the device; the send is reported done. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user.isEmpty()) {
            manager.post(() -> callback.onError(6014, "not logged in"));
        } else if (type == TIMConversationType.Group && TIMGroupManager.getInstance().queryGroupInfo(peer) == null) {
            manager.post(() -> callback.onError(10007, "not a member of group " + peer));
        } else {
            msg.setSender(user);
            msg.setConversation(this);
            manager.post(() -> callback.onSuccess(msg));
        }
    }
}
