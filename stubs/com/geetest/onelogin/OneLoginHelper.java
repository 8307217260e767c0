// Stand-in for the GeeTest OneLogin (carrier one-tap login) SDK: the carrier service is unavailable here.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /**
     * The context and app id are ignored, whereas the real SDK initialises with them; every later
     * call here fails regardless.
     */
    public OneLoginHelper init(Context context, String appId) {
        return this;
    }

    /** No carrier network is reachable: the pre-fetch of the number fails. */
    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        fail(listener);
    }

    /** No authorisation page can be shown without a pre-fetched number: fails. */
    public void requestToken(OneLoginThemeConfig themeConfig, AbstractOneLoginListener listener) {
        fail(listener);
    }

    public void dismissAuthActivity() {
    }

    private static void fail(AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", "-1");
            result.put("msg", "one-tap login unavailable");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }
}
