// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Empty here: unlike TUIKit's title bar, no title text or buttons are added.
 */
public class TitleBarLayout extends LinearLayout {
    public TitleBarLayout(Context context) {
        super(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
