// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

/** No emoji set ships with the stand-in: the text is shown as it is. */
public class FaceManager {
    public static void handlerEmojiText(TextView view, String text) {
        view.setText(text);
    }
}
