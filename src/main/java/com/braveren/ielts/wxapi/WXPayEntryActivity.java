/*
 * Receives WeChat Pay results and closes itself. Incoming intents go to the shared API object from
 * MyApplication, which calls onResp on this activity. For type 5 responses, onResp maps the error
 * code to a toast. On success it also posts a WXPayEvent over EventBus. Requests are ignored.
 */
package com.braveren.ielts.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braveren.ielts.application.MyApplication;
import com.braveren.ielts.event.WXPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util.LogUtils;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the shared API object is null, nothing is dispatched, so onResp never runs and finish
        // is not called.
        if (MyApplication.Companion.getIwxapi() != null) {
            MyApplication.Companion.getIwxapi().handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the getIntent call below returns the new one.
        setIntent(intent);
        if (MyApplication.Companion.getIwxapi() != null) {
            MyApplication.Companion.getIwxapi().handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("WXPayEntryActivity", "errCode = " + resp.errCode);
        // Only type 5 responses show toasts. Any other type just finishes.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 授权失败
                    ToastUtils.showToast(this, "微信支付授权失败，请稍候重试");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 支付取消
                    ToastUtils.showToast(this, "微信支付已取消");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // 支付成功
                    ToastUtils.showToast(this, "微信支付成功");
                    WXPayEvent wxPayEvent = new WXPayEvent();
                    // Only the success case posts an event. Cancel, denial and other errors show
                    // only a toast.
                    EventBus.getDefault().post(wxPayEvent);
                    break;
                default:
                    ToastUtils.showToast(this, "微信支付失败，请稍候重试");
                    break;
            }
        }
        finish();
    }
}
