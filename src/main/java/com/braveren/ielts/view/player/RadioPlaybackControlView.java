/*
 * Adds previous, next and list buttons to the control bar that BasePlaybackControlView builds and
 * gives each one a click-listener setter, so the hosting screen supplies every action and this
 * view handles no clicks itself.
 */
package com.braveren.ielts.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Radio bar: previous and next around play/pause, and a button that opens the play list. The
 * screen decides what each of the three does.
 */
public class RadioPlaybackControlView extends BasePlaybackControlView {

    public ImageView prevButton;
    public ImageView nextButton;
    public ImageView listButton;

    public RadioPlaybackControlView(Context context) {
        this(context, null);
    }

    public RadioPlaybackControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inserting prev at index 0 pushes the bar's first child to index 1, so next at index 2
        // lands right after it; with play/pause first in the bar, the order becomes prev,
        // play/pause, next, and list is appended last.
        prevButton = createButton(android.R.drawable.ic_media_previous);
        controlBar.addView(prevButton, 0);
        nextButton = createButton(android.R.drawable.ic_media_next);
        controlBar.addView(nextButton, 2);
        listButton = createButton(android.R.drawable.ic_menu_agenda);
        controlBar.addView(listButton);
    }

    public void setPrevClickListener(OnClickListener listener) {
        prevButton.setOnClickListener(listener);
    }

    public void setNextClickListener(OnClickListener listener) {
        nextButton.setOnClickListener(listener);
    }

    public void setListClickListener(OnClickListener listener) {
        listButton.setOnClickListener(listener);
    }
}
