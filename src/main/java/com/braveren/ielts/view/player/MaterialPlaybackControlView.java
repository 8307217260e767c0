/*
 * Extends the base audio bar with one extra button appended to controlBar after the duration
 * label, so it sits at the right end; its click handler comes from the caller through
 * setNextClickListener.
 */
package com.braveren.ielts.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Question audio bar with a Next button; what Next does is up to the screen.
 */
public class MaterialPlaybackControlView extends BasePlaybackControlView {

    public ImageView nextButton;

    public MaterialPlaybackControlView(Context context) {
        this(context, null);
    }

    public MaterialPlaybackControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        nextButton = createButton(android.R.drawable.ic_media_next);
        controlBar.addView(nextButton);
    }

    /**
     * Until this is called the Next button has no click listener, so taps do nothing.
     */
    public void setNextClickListener(OnClickListener listener) {
        nextButton.setOnClickListener(listener);
    }
}
