// Stand-in for the Tencent IM SDK (legacy v4 TIM API): local state only, no IM server is reached.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private int sdkAppId;
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        // Only the app id is kept; the context and the rest of the config go unused here.
        sdkAppId = config.getSdkAppId();
        return true;
    }

    /** Logs in as identifier. Without a server the signature is not checked, only required. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (sdkAppId == 0) {
            main.post(() -> callBack.onError(6013, "sdk not initialized"));
        } else if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            main.post(() -> callBack.onError(6017, "invalid parameters"));
        } else {
            loginUser = identifier;
            main.post(callBack::onSuccess);
        }
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        TIMGroupManager.getInstance().clear();
        main.post(callBack::onSuccess);
    }

    /** The logged-in identifier, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    /** No message arrives without a server; listeners are kept for the SDK's contract. */
    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    void post(Runnable r) {
        main.post(r);
    }
}
