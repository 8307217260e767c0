/*
 * Receives WeChat SDK callbacks for login and messages, building on the Umeng WeChat callback
 * activity. onCreate and onNewIntent pass each incoming intent to the shared API object from
 * MyApplication, which calls back onReq or onResp on this activity. A message request shown from
 * WeChat opens the main screen or the splash screen. A successful login response posts its code
 * and state over EventBus. Other response types go to the parent class. Each callback that acts
 * ends with finish().
 */
package com.braveren.ielts.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.braveren.ielts.application.MyApplication;
import com.braveren.ielts.event.WeChatLoginEvent;
import com.braveren.ielts.ui.login.SplashActivity;
import com.braveren.ielts.ui.main.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import app.util.ActivityStack;
import app.util.LogUtils;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {

    /**
     * Allows at most one screen launch per delivered intent. onReq clears it and onNewIntent sets
     * it again.
     */
    public boolean canLaunchMain = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.Companion companion = MyApplication.Companion;
        companion.getIwxapi().registerApp("YOUR_WECHAT_APP_ID");
        // Registration comes before handleIntent so the shared API object is set up before it
        // dispatches this intent to onReq or onResp.
        companion.getIwxapi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyApplication.Companion.getIwxapi().handleIntent(intent, this);
        // Resetting here lets a later message from WeChat, arriving on this same instance, launch
        // a screen again.
        canLaunchMain = true;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d("WX","errCode: baseReq " + baseReq.getType());
        // 4: message shown from WeChat
        if (baseReq.getType() == 4) {
            if (baseReq instanceof ShowMessageFromWX.Req) {
                String messageExt = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
                LogUtils.d("errCode: baseReq", "extInfo " + messageExt);
                if (canLaunchMain) {
                    canLaunchMain = false;
                    // If MainActivity is already in the app's stack it is started again; otherwise
                    // the app starts fresh through SplashActivity.
                    if (ActivityStack.hasActivity(MainActivity.class)) {
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        startActivity(new Intent(this, SplashActivity.class));
                    }

                }
                // Finishes even when no screen was launched, so a repeated request only closes
                // this activity.
                finish();
            }
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("WX11122","code: " + baseResp.errCode);
        LogUtils.d("WX11122","state: " + baseResp.getType());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                if (baseResp.getType() == 1) {
                    // A type 1 response is cast to SendAuth.Resp, so the code relies on type 1
                    // always carrying that class.
                    String code = ((SendAuth.Resp) baseResp).code;
                    String state = ((SendAuth.Resp) baseResp).state;
                    WeChatLoginEvent weChatLoginEvent = new WeChatLoginEvent(code, state);
                    // Login subscribers get the authorization code and state through EventBus
                    // rather than from this activity, which finishes right after.
                    EventBus.getDefault().post(weChatLoginEvent);
                    LogUtils.d("WX111","code received");
                    LogUtils.d("WX111","state: " + state);
                } else if (baseResp.getType() == 2){
                    // Responses of type 2 are left to the Umeng parent's own handling, for every
                    // error code.
                    super.onResp(baseResp);
                } else if (baseResp.getType() == 5) {

                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                if (baseResp.getType() == 1) {
                    ToastUtils.showToast(this,"取消微信登录");
                } else if (baseResp.getType() == 2){
                    super.onResp(baseResp);
                }

                break;
            // Auth denial and every error code not matched above share this branch, and show the
            // refusal toast for type 1 responses.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                //用户拒绝授权或其他错误
                if (baseResp.getType() == 1) {
                    ToastUtils.showToast(this,"拒绝微信登录");
                } else if (baseResp.getType() == 2){
                    super.onResp(baseResp);
                }

                break;
        }
        // Runs after every response, whatever its type or error code.
        finish();
    }
}
