/*
 * Handles the Umeng push registration result: failures are logged, and on success the device token
 * is logged and saved to preferences under device_token.
 */
package com.braveren.ielts.application

import com.umeng.message.api.UPushRegisterCallback

import app.util.LogUtils
import app.util.PrefsHelper

class UmengPushCallback : UPushRegisterCallback {
    override fun onFailure(s: String, s1: String) {
        LogUtils.print("TAG", "注册失败：-------->  " + "s:$s,s1:$s1")
    }

    override fun onSuccess(deviceToken: String) {
        LogUtils.print("TAG", "注册成功：deviceToken：-------->  $deviceToken")
        //注册成功会返回 device token
        PrefsHelper.putString("device_token", deviceToken)
    }
}
