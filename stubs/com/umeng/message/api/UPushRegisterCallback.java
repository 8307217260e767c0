// Stand-in for the Umeng Push SDK: the push service cannot be reached, so registration fails.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
