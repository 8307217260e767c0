// Stand-in for the LiteAV SuperPlayer view module (customised): a plain view, nothing is fetched or decoded.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Keeps the player's mode and state and reports them through OnSuperPlayerViewCallback. There is
 * no playback clock and no control bar here: updateProgress and onCompletion never fire, and the
 * seek and control-bar settings have nothing to act on.
 */
public class SuperPlayerView extends FrameLayout {
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlayBegin(String name);

        void onPrepared();

        void onCompletion();

        void updateProgress(long current, long duration);
    }

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    /**
     * In this stub no video is loaded: the state turns PLAYING and onPlayBegin and onPrepared fire
     * at once, in that order, while the real view only reports prepared after the stream has been
     * loaded.
     */
    public void playWithModel(SuperPlayerModel model) {
        playerState = SuperPlayerDef.PlayerState.PLAYING;
        if (callback != null) {
            callback.onPlayBegin(model.title);
            callback.onPrepared();
        }
    }

    /** Moves to position (seconds) of the current video. */
    public void seek(int position) {
    }

    public void onPause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    public void onResume() {
        if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
            playerState = SuperPlayerDef.PlayerState.PLAYING;
        }
    }

    public void resetPlayer() {
        playerState = SuperPlayerDef.PlayerState.END;
    }

    public void release() {
        resetPlayer();
        callback = null;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    /**
     * Only the mode is recorded and the callback told; unlike the real view, the layout is not
     * resized and the screen is not rotated for fullscreen.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == playerMode) {
            return;
        }
        playerMode = mode;
        if (callback != null) {
            if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                callback.onStartFullScreenPlay();
            } else {
                callback.onStopFullScreenPlay();
            }
        }
    }

    /** Custom: shows or hides the title bar of the window mode. */
    public void setWindowTopVisible(boolean visible) {
    }

    /** Custom: hides the fullscreen button while the view is placed fullscreen by the app. */
    public void hideFullScreen(boolean hide) {
    }

    /** Custom: true while the controls are locked; the stand-in has no lock control. */
    public boolean isLockScreen() {
        return false;
    }

    /** Custom: the orientation (1 or 3, as Surface rotations) used by the next fullscreen. */
    public void setScreenRotation(int rotation) {
    }
}
