/*
 * Builds the shared audio control row in code and keeps it in step with an ExoPlayer Player.
 * setPlayer moves this view's listener from the old player to the new one. Every playing, state or
 * play-when-ready change calls updateAll, which resets the play icon and restarts the
 * updateProgress loop. That loop refreshes the seek bar and time labels every PROGRESS_INTERVAL_MS
 * while the player plays and the view is attached. A drag on the seek bar pauses those refreshes
 * until release, when the player seeks to the chosen position.
 */
package com.braveren.ielts.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import java.util.Locale;

/**
 * Audio control bar shared by the playback views: play/pause, elapsed time, a seek bar and the
 * duration, all following the attached Player. Subclasses add their own buttons to controlBar.
 */
public class BasePlaybackControlView extends FrameLayout implements Player.Listener {

    /**
     * How often the time and seek bar follow the playing position.
     */
    public static final long PROGRESS_INTERVAL_MS = 500;

    @Nullable
    public Player player;
    public LinearLayout controlBar;
    public ImageView playButton;
    public TextView positionText;
    public SeekBar seekBar;
    public TextView durationText;
    /**
     * True while the user's finger is on the seek bar, so the progress loop won't pull the thumb
     * back from under it.
     */
    public boolean tracking;

    public BasePlaybackControlView(Context context) {
        this(context, null);
    }

    public BasePlaybackControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        controlBar = new LinearLayout(context);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));

        playButton = createButton(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> togglePlay());
        controlBar.addView(playButton);

        positionText = createTimeText();
        controlBar.addView(positionText);

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags update the label here; updateProgress sets it for
                    // programmatic changes, so it isn't written twice.
                    positionText.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                if (player != null) {
                    // Seek bar units are milliseconds, since its max is set to the duration in ms.
                    player.seekTo(bar.getProgress());
                }
            }
        });
        controlBar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        durationText = createTimeText();
        controlBar.addView(durationText);
    }

    /**
     * Attaches the bar to player, or detaches it when player is null.
     */
    public void setPlayer(@Nullable Player player) {
        // Passing the same player changes nothing, so the listener is never added twice.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener((Player.Listener) this);
        }
        this.player = player;
        if (player != null) {
            player.addListener((Player.Listener) this);
        }
        updateAll();
    }

    public void togglePlay() {
        if (player == null) {
            return;
        }
        int state = player.getPlaybackState();
        // Pauses only while playback is really running; an ended stream can still have
        // playWhenReady true, so it falls through to restart instead.
        if (player.getPlayWhenReady() && state != Player.STATE_ENDED) {
            player.setPlayWhenReady(false);
            return;
        }
        // Idle needs prepare before it can play, and ended rewinds to 0; pressing play after the
        // track finishes seeks to 0 and plays again.
        if (state == Player.STATE_IDLE) {
            player.prepare();
        } else if (state == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        updateAll();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        updateAll();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        updateAll();
    }

    public void updateAll() {
        // Removing the pending run first keeps a single progress loop even when several listener
        // callbacks arrive together.
        removeCallbacks(updateProgress);
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED;
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        updateProgress.run();
    }

    public final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            long duration = player == null ? 0 : player.getDuration();
            // Unknown or negative durations show as 00:00 and give a zero-length seek bar.
            if (duration == C.TIME_UNSET || duration < 0) {
                duration = 0;
            }
            long position = player == null ? 0 : player.getCurrentPosition();
            seekBar.setMax((int) duration);
            durationText.setText(formatTime(duration));
            if (!tracking) {
                seekBar.setProgress((int) position);
                positionText.setText(formatTime(position));
            }
            // The loop stops posting once playback stops or the view is detached;
            // onIsPlayingChanged or onAttachedToWindow restarts it through updateAll.
            if (player != null && player.isPlaying() && isAttachedToWindow()) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending refresh so nothing keeps posting for a view that is off screen.
        removeCallbacks(updateProgress);
    }

    public final ImageView createButton(int drawable) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(drawable);
        int padding = dp(6);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public final TextView createTimeText() {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setText(formatTime(0));
        return text;
    }

    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * mm:ss, e.g. 83500 ms gives 01:23.
     */
    public static String formatTime(long ms) {
        // Minutes are not wrapped into hours: 3725000 ms is 3725 s, shown as 62:05.
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
