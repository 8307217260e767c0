/*
 * Wraps a marquee text view that fills the frame with its text vertically centred; the text comes
 * from the layout's android:text, and the colour and marquee can be changed afterwards.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Notice strip: one line of text, taken from android:text, scrolling across the view.
 */
public class MarqueeView extends FrameLayout {

    public MarqueeTextView textView;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textView = new MarqueeTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // With a one-entry attribute array, index 0 is android:text; with no attributes the text
        // is null, which TextView shows as empty. The TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        textView.setText(a.getText(0));
        a.recycle();
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public void setTextColor(@ColorRes int colorRes) {
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Any ellipsize other than MARQUEE makes the text view rebuild its layout without the marquee.
     */
    public void stopMarquee() {
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
