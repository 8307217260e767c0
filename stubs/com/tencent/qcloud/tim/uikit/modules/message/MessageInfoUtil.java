// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

public class MessageInfoUtil {
    /** A text message: the text is its content. */
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    /** An image message for uri; nothing is uploaded here, so compressed has no effect. */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
        info.setDataUri(uri);
        info.setExtra("[图片]");
        return info;
    }
}
