// Stand-in for the GeeTest GT3 captcha SDK: the captcha service cannot be reached, so no captcha loads.
package com.geetest.sdk;

public abstract class GT3Listener {
    public abstract void onFailed(GT3ErrorBean errorBean);

    public abstract void onSuccess(String result);

    public abstract void onDialogResult(String result);

    public abstract void onStatistics(String result);

    public abstract void onClosed(int num);

    public abstract void onButtonClick();

    public abstract void onReceiveCaptchaCode(int num);
}
