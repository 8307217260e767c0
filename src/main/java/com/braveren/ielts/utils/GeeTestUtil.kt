/*
 * Runs a GT3 captcha check before asking the backend to send an SMS code. init must come first,
 * because it builds the SDK manager and its config with the listener below. requestVerifyCode
 * records the phone number and ISO code and fetches the captcha setup from the backend.
 * GeeConfigObserver passes that setup to the SDK, which opens the captcha. When the user passes
 * it, onDialogResult hands the result to submitVerification. That method posts the result fields
 * with the username and ISO code, and SendCodeObserver then starts the countdown and calls
 * onGeeSuccess. All of this state lives in the singleton, so each init call replaces the context
 * and timer used by later requests.
 */
package com.braveren.ielts.utils

import android.content.Context
import android.text.TextUtils
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.CodeCountdownTimer
import app.util.LogUtils
import app.util.ToastUtils
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.GeeBean
import com.braveren.ielts.net.BaseObserver
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

object GeeTestUtil {

    /**
     * Kept until the next init call and given to each network observer.
     */
    private var context: Context? = null
    private lateinit var gt3GeetestUtils: GT3GeetestUtils
    private lateinit var gt3ConfigBean: GT3ConfigBean
    /**
     * Optional countdown, started only after the backend accepts the code request.
     */
    private var timer: CodeCountdownTimer? = null
    /**
     * Caller hook, run after the code has been sent successfully.
     */
    var onGeeSuccess: () -> Unit = {}
    var onGeeError: () -> Unit = {}
    /**
     * Captured by requestVerifyCode and read later, asynchronously, by submitVerification.
     */
    private var username = ""
    private var isoCode = "CN"

    /**
     * Must run before requestVerifyCode. Otherwise the observers and listener touch lateinit
     * fields that are not yet set, which throws UninitializedPropertyAccessException.
     */
    fun init(context: Context, timer: CodeCountdownTimer?) {
        this.context = context
        this.timer = timer

        // 创建验证管理类对象
        gt3GeetestUtils = GT3GeetestUtils(context)

        // 配置验证初始化信息
        gt3ConfigBean = GT3ConfigBean().apply {
            // 设置验证模式
            pattern = 1
            // 设置点击灰色区域是否消失
            isCanceledOnTouchOutside = false
            // 设置语言
            lang = null
            // 设置加载的超时时间
            timeout = 10000
            // 设置webview加载的超时时间
            webviewTimeout = 10000
            // 设置回调监听
            listener = GeeListener()
        }

        // 将配置信息填入管理类中
        gt3GeetestUtils.init(gt3ConfigBean)

    }

    /**
     * The request runs on the IO scheduler, and results arrive on the main thread because the
     * observers work with dialogs and toasts.
     */
    fun requestVerifyCode(phoneNum: String, isoCode: String) {
        username = phoneNum
        this.isoCode = isoCode
        // 获取极验初始化参数
        ApiClient.getInstance().getApiService().getGeeTestConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GeeConfigObserver(context))
    }

    /**
     * @desc 提交二次验证结果到自己后台验证，成功则发送验证码
     * @param  result
     */
    private fun submitVerification(result: String) {
        // An empty captcha result shows a toast and sends nothing.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToastMessage("验证失败，请重试")
            return
        }
        val params: MutableMap<String, String> = HashMap()
        try {
            // Reads the three captcha fields by name. A missing key throws JSONException.
            val obj = JSONObject(result)
            val geetestChallenge = obj.getString("geetest_challenge")
            params["geetest_challenge"] = geetestChallenge
            val geetestSeccode = obj.getString("geetest_seccode")
            params["geetest_seccode"] = geetestSeccode
            val geetestValidate = obj.getString("geetest_validate")
            params["geetest_validate"] = geetestValidate
            params["username"] = username
            params["iso_code"] = isoCode
        } catch (e: JSONException) {
            gt3GeetestUtils.showFailedDialog()
            e.printStackTrace()
        }

        ApiClient.getInstance().getApiService().loginByNativeCaptcha(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendCodeObserver(context))
    }


    /**
     * Dismisses the loading dialog on every outcome. A network error is routed into onApiError.
     */
    private class GeeConfigObserver(context: Context?) :
        BaseObserver<GeeBean>(context) {
        override fun onNetworkError(throwable: Throwable?, isNetWorkError: Boolean) {
            onApiError(0, "")
        }

        override fun onApiError(code: Int, message: String?) {
            LoadingDialog.dismiss()
        }

        override fun onSuccess(bean: BaseBean<GeeBean>?) {
            LoadingDialog.dismiss()
            // A null response or null data does nothing beyond dismissing the dialog.
            if (bean != null && bean.data != null) {
                try {
                    gt3GeetestUtils.startCustomFlow()
                    val jsonObject = Moshi.Builder().build().adapter(GeeBean::class.java)
                    LogUtils.d("44444--", "jsonObject: ${   jsonObject.toJson(bean.data)}")
                    // The response data is serialized to JSON text with Moshi and parsed into a
                    // JSONObject, since api1Json takes a JSONObject. This happens between
                    // startCustomFlow and getGeetest.
                    gt3ConfigBean.api1Json = JSONObject(jsonObject.toJson(bean.data))
                    gt3GeetestUtils.getGeetest()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtils.showToastMessage("哎呀，出错了！再试一次吧~")
                }
            }
        }
    }

    /**
     * Any failure closes the captcha dialog. Success runs the timer, dialog, toast and callback
     * steps below.
     */
    private class SendCodeObserver(context: Context?) :
        BaseObserver<Any>(context) {

        override fun onNetworkError(throwable: Throwable?, isNetWorkError: Boolean) {
            gt3GeetestUtils.dismissGeetestDialog()
        }

        override fun onApiError(code: Int, message: String?) {
            gt3GeetestUtils.dismissGeetestDialog()
        }

        override fun onSuccess(bean: BaseBean<Any>?) {
            // Safe call, so the code is still sent and reported when init was given no timer.
            timer?.start()
            gt3GeetestUtils.showSuccessDialog()
            ToastUtils.showToastMessage("验证码发送成功")
            onGeeSuccess.invoke()
        }
    }


    /**
     * Of its callbacks, only onFailed and onDialogResult do anything.
     */
    private class GeeListener : GT3Listener() {
        /**
         * 验证码过程错误
         *
         * @param gt3ErrorBean 详见GT3ErrorBean类
         */
        override fun onFailed(gt3ErrorBean: GT3ErrorBean) {
            ToastUtils.showToastMessage("验证失败，请稍候重试")
        }

        /**
         * 拉取验证数据成功回调
         */
        override fun onSuccess(duration: String) {}

        /**
         * 二次验证结果回调
         *
         * @param result
         * result: 提交至二次验证的结果
         */
        override fun onDialogResult(result: String) {
            LogUtils.d("44444", "onDialogResult: $result")
            // Passes the SDK's result string on to the backend check.
            submitVerification(result)
        }

        /**
         * 统计信息
         *
         * @param result
         */
        override fun onStatistics(result: String) {
        }

        /**
         * 关闭验证码窗口回调
         */
        override fun onClosed(num: Int) {
        }

        /**
         * 点击按钮回调
         */
        override fun onButtonClick() {}

        /**
         * 监听自定义接口回调
         */
        override fun onReceiveCaptchaCode(num: Int) {}
    }

}
