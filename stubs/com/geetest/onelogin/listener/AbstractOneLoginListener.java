// Stand-in for the GeeTest OneLogin (carrier one-tap login) SDK: the carrier service is unavailable here.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    /** status 200 with the token on success; otherwise status 500 with errorCode and msg. */
    public abstract void onResult(JSONObject jsonObject);
}
