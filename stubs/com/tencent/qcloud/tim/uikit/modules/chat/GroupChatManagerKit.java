// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.InterfaceClass;

/** Group notifications come from the IM server; none arrive here, the listeners are only kept. */
public class GroupChatManagerKit extends ChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();
    private GroupNotifyHandler groupHandler;
    private InterfaceClass.CustomNotificationListener customNotificationListener;

    public interface GroupNotifyHandler {
        void onGroupMember();

        void onGroupNoticeChanged(String newNotice);

        void onGroupNameChanged(String newName);

        void onGroupForceExit(String reason);

        void onApplied(int size);
    }

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    public void setGroupHandler(GroupNotifyHandler handler) {
        groupHandler = handler;
    }

    public void setCustomNotificationListener(InterfaceClass.CustomNotificationListener listener) {
        customNotificationListener = listener;
    }
}
