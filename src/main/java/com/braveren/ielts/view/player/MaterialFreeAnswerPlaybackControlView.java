/*
 * Uses the inherited play button, time labels and seek bar unchanged and adds nothing to
 * controlBar; both constructors pass straight through to the base view.
 */
package com.braveren.ielts.view.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Bar for the exam audio of a free-answer question: play/pause and progress only.
 */
public class MaterialFreeAnswerPlaybackControlView extends BasePlaybackControlView {

    public MaterialFreeAnswerPlaybackControlView(Context context) {
        super(context);
    }

    public MaterialFreeAnswerPlaybackControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
