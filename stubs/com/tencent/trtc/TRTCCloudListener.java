// Stand-in for the Tencent TRTC SDK: room events; here only enter and exit ever fire, no other user is present.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

/** Events of the room. Here only onEnterRoom and onExitRoom ever fire: no other user is present. */
public abstract class TRTCCloudListener {
    /** result > 0: time taken to enter in ms; result < 0: error code. */
    public void onEnterRoom(long result) {
    }

    /** reason 0: exitRoom was called; 1: removed by the server; 2: the room was dismissed. */
    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onConnectionLost() {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }
}
