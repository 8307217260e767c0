// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

/** Plays local recordings with the platform MediaPlayer. */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private MediaPlayer player;
    private Callback callback;

    public interface Callback {
        void onCompletion(Boolean success);
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void playRecord(String path, Callback callback) {
        stopPlayRecord();
        this.callback = callback;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(m -> finish(true));
            mp.setOnErrorListener((m, what, extra) -> {
                finish(false);
                return true;
            });
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            finish(false);
        }
    }

    public void stopPlayRecord() {
        if (player != null) {
            finish(false);
        }
    }

    public boolean isPlayingRecord() {
        return player != null && player.isPlaying();
    }

    private void finish(boolean success) {
        if (player != null) {
            player.release();
            player = null;
        }
        Callback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onCompletion(success);
        }
    }
}
