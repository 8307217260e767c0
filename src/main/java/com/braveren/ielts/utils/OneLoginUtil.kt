/*
 * Holds the one-tap login flow as state on a single object. The login screen sets its four
 * listeners, calls init2 to pre-fetch the number and, if that succeeds, calls openAuthPage. The
 * authorisation result's process_id, token and authcode are posted to loginOneClick. A successful
 * answer is saved with LoginUtils before the success listener sees it. The listeners and the saved
 * context stay on the object until they are replaced.
 */
package com.braveren.ielts.utils

import android.app.Activity
import android.content.Context
import app.api.ApiClient
import app.util.LoginUtils
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.LoginInfoBean
import com.braveren.ielts.net.BaseObserver
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 * Carrier one-tap login (GeeTest OneLogin). init2 pre-fetches the phone number; openAuthPage shows
 * the carrier's authorisation page and trades its token with the server for a login, which is
 * saved like the other logins. Every outcome goes to the listeners the login screen sets.
 */
object OneLoginUtil {
    private const val APP_ID = "YOUR_ONELOGIN_APP_ID"
    private const val TIMEOUT_MS = 8000

    /**
     * Application context saved by init2 and passed to the login request's observer. It is null
     * until init2 has run.
     */
    private var context: Context? = null
    /**
     * Every listener defaults to a no-op, so an outcome with no listener set is dropped silently.
     */
    private var onPreNumSuccess: () -> Unit = {}
    private var onPreNumError: () -> Unit = {}
    private var onLoginSuccess: (LoginInfoBean) -> Unit = {}
    private var onLoginError: (Int, String) -> Unit = { _, _ -> }

    fun setPreNumSuccessListener(listener: () -> Unit) {
        onPreNumSuccess = listener
    }

    fun setPreNumErrorListener(listener: () -> Unit) {
        onPreNumError = listener
    }

    fun setLoginSuccessListener(listener: (LoginInfoBean) -> Unit) {
        onLoginSuccess = listener
    }

    fun setLoginErrorListener(listener: (Int, String) -> Unit) {
        onLoginError = listener
    }

    /**
     * Must run before openAuthPage, because it initialises the helper and saves the context. Only
     * status 200 counts as success; any other value, including a missing status read as 0, goes to
     * the error listener.
     */
    fun init2(activity: Activity) {
        context = activity.applicationContext
        OneLoginHelper.with().init(activity.applicationContext, APP_ID)
            .preGetToken(APP_ID, TIMEOUT_MS, object : AbstractOneLoginListener() {
                override fun onResult(jsonObject: JSONObject) {
                    if (jsonObject.optInt("status") == 200) onPreNumSuccess() else onPreNumError()
                }
            })
    }

    /**
     * Any status other than 200 goes to the error listener with the errorCode and msg fields.
     * These default to 0 and an empty string when absent, and no server call is made.
     */
    fun openAuthPage() {
        OneLoginHelper.with().requestToken(OneLoginThemeConfig.Builder().build(), object : AbstractOneLoginListener() {
            override fun onResult(jsonObject: JSONObject) {
                if (jsonObject.optInt("status") != 200) {
                    onLoginError(jsonObject.optInt("errorCode"), jsonObject.optString("msg"))
                    return
                }
                // Absent fields are sent as empty strings, because optString returns "" for a
                // missing key.
                val params = mapOf(
                    "process_id" to jsonObject.optString("process_id"),
                    "token" to jsonObject.optString("token"),
                    "authcode" to jsonObject.optString("authcode")
                )
                ApiClient.getInstance().getApiService().loginOneClick(params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<LoginInfoBean>(context) {
                        override fun onSuccess(bean: BaseBean<LoginInfoBean>?) {
                            // The auth page is closed on success and on API or network errors. A
                            // success without data also closes it but calls neither listener.
                            OneLoginHelper.with().dismissAuthActivity()
                            bean?.data?.let {
                                LoginUtils.saveLoginInfo(it)
                                onLoginSuccess(it)
                            }
                        }

                        override fun onApiError(code: Int, message: String?) {
                            OneLoginHelper.with().dismissAuthActivity()
                            // A null message from the server reaches the listener as an empty
                            // string.
                            onLoginError(code, message ?: "")
                        }

                        override fun onNetworkError(e: Throwable?, showError: Boolean) {
                            // Network failures are reported as code 0 with an empty message.
                            onApiError(0, "")
                        }
                    })
            }
        })
    }
}
