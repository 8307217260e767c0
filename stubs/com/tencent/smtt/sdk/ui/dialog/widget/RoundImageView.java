// Stand-in for the Tencent X5 WebView (TBS) SDK: hands on to the platform android.webkit.WebView.
package com.tencent.smtt.sdk.ui.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Used by the app as a plain ImageView. */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
