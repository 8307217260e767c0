// Stand-in for the Alibaba (Baichuan) Feedback SDK: the feedback service cannot be reached, its pages never load.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public class FeedbackAPI {
    /** Called before the feedback page asks for a permission ("camera" or "album"). */
    public interface PermissionInterrupt {
        void onInterrupt(Context context, String type, String[] permissions, InterruptCallback callback);
    }

    /**
     * This stub ignores its arguments, while the real init sets up the feedback SDK with this app
     * key and secret.
     */
    public static void init(Context context, String appKey, String appSecret) {
    }

    public static void setBackIcon(int resId) {
    }

    public static void setUserNick(String nick) {
    }

    public static void setTranslucent(boolean translucent) {
    }

    /** The feedback page is served by the feedback service: it cannot open here. */
    public static void openFeedbackActivity() {
    }

    /** An empty fragment: its feedback page is never loaded. */
    public static Fragment getFeedbackFragment() {
        return new Fragment();
    }

    /** Reports that the feedback page could not be loaded: calls fail, when given. */
    public static void setFeedbackFragment(Callable<Object> success, Callable<Object> fail) throws Exception {
        if (fail != null) {
            fail.call();
        }
    }

    /** The feedback page never asks for permissions here, so the hook is never called. */
    public static void setPermissionInterrupt(String type, PermissionInterrupt interrupt) {
    }
}
