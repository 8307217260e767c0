// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class ChatManagerKit {
    protected ChatInfo currentChatInfo;
    protected ChatProvider mCurrentProvider;

    /** Opens chatInfo with an empty message list. */
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
        mCurrentProvider = new ChatProvider();
    }

    /** Custom: the provider of the open chat, or null when none is open. */
    public ChatProvider getmCurrentProvider() {
        return mCurrentProvider;
    }

    /** Shows msg as sent by the logged-in user. Nothing is delivered: there is no server. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (mCurrentProvider == null || msg == null) {
            return;
        }
        msg.setSelf(true);
        msg.setFromUser(TIMManager.getInstance().getLoginUser());
        if (!retry) {
            mCurrentProvider.addMessageInfo(msg);
        }
    }

    public void destroyChat() {
        currentChatInfo = null;
        mCurrentProvider = null;
    }
}
