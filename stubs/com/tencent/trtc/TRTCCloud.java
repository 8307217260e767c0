// Stand-in for the Tencent TRTC SDK: one local room with no other user; no audio, video or network.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** Capture, playback and rendering calls are accepted and do nothing: there is no device here. */
public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Enters the room alone; reports through onEnterRoom (elapsed ms, or -1 for bad params). */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        // userSig is never verified here, unlike TRTC, where a bad signature makes entry fail with
        // a negative onEnterRoom result.
        boolean valid = params != null && params.sdkAppId != 0 && params.roomId != 0
                && params.userId != null && !params.userId.isEmpty();
        main.post(() -> {
            if (listener != null) {
                listener.onEnterRoom(valid ? Math.max(1, SystemClock.elapsedRealtime() - start) : -1);
            }
        });
    }

    public void exitRoom() {
        main.post(() -> {
            if (listener != null) {
                listener.onExitRoom(0);
            }
        });
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }
}
