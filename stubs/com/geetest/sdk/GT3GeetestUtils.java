// Stand-in for the GeeTest GT3 captcha SDK: the captcha service cannot be reached, so no captcha loads.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GT3GeetestUtils {
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /**
     * Does nothing, whereas the real SDK answers with the listener's onButtonClick; here nothing
     * reaches the listener until getGeetest.
     */
    public void startCustomFlow() {
    }

    /** Loads the captcha for the config's api1Json; it cannot load here, so onFailed is reported. */
    public void getGeetest() {
        GT3Listener listener = config == null ? null : config.getListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onFailed(new GT3ErrorBean("-1", "captcha service unavailable")));
        }
    }

    public void showSuccessDialog() {
    }

    public void showFailedDialog() {
    }

    public void dismissGeetestDialog() {
    }
}
