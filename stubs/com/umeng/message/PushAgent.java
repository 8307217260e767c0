// Stand-in for the Umeng Push SDK: the push service cannot be reached, so registration fails.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** No device token can be issued without the push service: reports onFailure. */
    public void register(UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure("-1", "push service unavailable"));
    }

    /** Counts an app start for push statistics; there is no service to count it. */
    public void onAppStart() {
    }
}
