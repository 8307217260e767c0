/*
 * Turns BaseBean responses from an RxJava stream into three callbacks. onSuccess gets a
 * status_code below 300 or a NullPointerException. onApiError gets HTTP and API error codes and
 * bad JSON. onNetworkError gets connection failures and other throwables. onNext handles errors
 * reported inside a delivered body. onError handles thrown ones and, for some HTTP codes, decodes
 * the error body with Moshi to choose the toast. hideToast silences toasts only in onError. A 401
 * writes shared AppConfig fields and, in onError, may clear the stored token and restart at
 * LoginActivity.
 */
package com.braveren.ielts.net

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.config.AppConfig
import app.util.ActivityStack
import app.util.LogUtils
import app.util.PrefsHelper
import app.util.ToastUtils
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.ui.login.LoginActivity
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.HttpsURLConnection
import retrofit2.HttpException

/**
 * desc:base请求基类
 */
abstract class BaseObserver<T>(private val context: Context?) : Observer<BaseBean<T>> {
    //是否不提示错误信息
    private var hideToast: Boolean = false

    /**
     * Passing true routes thrown errors to the callbacks without any toast. For an HttpException
     * it also skips the 401 token and login handling.
     */
    constructor(context: Context?, hideToast: Boolean) : this(context) {
        this.hideToast = hideToast
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(httpResponse: BaseBean<T>) {
        httpResponse?.run {
            // A status_code below 300, e.g. 200 or 204, counts as success and the whole bean goes
            // to onSuccess; 300 and above takes the error branch.
            if (status_code < 300) {
                onSuccess(this)
            } else {
                // Every error code here shows a toast, whatever hideToast is, and then reaches
                // onApiError with the body's status_code and message.
                when (status_code) {
                    429 -> ToastUtils.showToastMessage("请求过于频繁，请稍后再试")
                    // Unlike the HttpException 401 path, this only resets shareTitle and sets
                    // loadFinished; it leaves the token alone and opens no login screen.
                    401 -> {
                        AppConfig.shareTitle = ""
                        AppConfig.loadFinished = true
                        ToastUtils.showToastMessage("登录状态已过期，请重新登录")
                    }
                    else -> {
                        // errors is shown when non-empty; otherwise message is shown, e.g.
                        // status_code 422 with empty errors shows message.
                        if (TextUtils.isEmpty(errors)) ToastUtils.showToastMessage(message) else ToastUtils.showToastMessage(errors)
                    }
                }
                onApiError(status_code, message)
            }
        } ?: onSuccess(null)
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        LogUtils.d("BaseObserver", "Internet Throwable: $e")
        when (e) {
        //无网络或网络问题，提示
            is ConnectException, is TimeoutException, is NetworkErrorException, is UnknownHostException -> {
                if (!hideToast) {
                    // UnknownHostException gets its own disconnected message, while the other
                    // three share a generic connection message; all four then call onNetworkError
                    // with showError true.
                    if (e is UnknownHostException) ToastUtils.showToastMessage("网络断开，请检查网络") else ToastUtils.showToastMessage("网络连接异常，请检查网络")
                }
                onNetworkError(e, true)
            }
            is HttpException -> {
                val code: Int = e.code()
                //服务器正常返回的错误码，如果需要针对某些错误做处理，可以加在这里
                if (hideToast) {
                    onApiError(code, e.message())
                } else {
                    try {
                        when (code) {
                            // A 401 always clears shareTitle and the access_token preference and
                            // sets loadFinished. The toast, finishAll and LoginActivity launch run
                            // only while loadFinished was still false. Later 401s therefore skip
                            // the redirect until something sets loadFinished back to false.
                            HttpsURLConnection.HTTP_UNAUTHORIZED -> {
                                AppConfig.shareTitle = ""
                                PrefsHelper.putString("access_token", "")
                                if (!AppConfig.loadFinished) {
                                    ToastUtils.showToastMessage("登录状态已过期，请重新登录")
                                    ActivityStack.finishAll()
                                    PrefsHelper.putString("access_token", "")
                                    context?.run {
                                        // With a null context the login screen is not started,
                                        // though the activity stack has already been finished.
                                        startActivity(Intent(context, LoginActivity::class.java))
                                    }
                                }
                                AppConfig.loadFinished = true
                                onApiError(e.code(), e.message())
                            }
                            HttpsURLConnection.HTTP_NOT_FOUND -> {
                                ToastUtils.showToastMessage("请求不存在，请联系客服")
                                onApiError(e.code(), e.message())
                            }
                            // 400, 403, 422 and 503 decode the error body as a BaseBean to choose
                            // both the toast and the code passed to onApiError.
                            400,
                            403,
                            422,
                            HttpsURLConnection.HTTP_UNAVAILABLE -> {
                                val response = e.response()
                                try {
                                    // string() consumes the error body, so it is read once into a
                                    // local and reused; a missing body becomes an empty string,
                                    // which makes fromJson throw into the catch below.
                                    var responseString = response?.errorBody()?.string() ?: ""
                                    LogUtils.d("BaseObserver", "HttpException 1: $responseString")
                                    CrashReport.postCatchedException(Exception(responseString))

                                    val moshi = Moshi.Builder()
                                            .build()
                                    val type = Types.newParameterizedType(BaseBean::class.java, Any::class.java)
                                    // The payload type is Any because only code, message and
                                    // errors are read; a body that does not parse as a BaseBean
                                    // throws into the catch below.
                                    val adapter: BaseBean<Any>? = moshi.adapter<BaseBean<Any>>(type).fromJson(responseString)
                                    adapter?.run {
                                        // API code 10098 only reports that body code to onApiError
                                        // and returns from onError without a toast.
                                        if (adapter.code == 10098) {
                                            onApiError(adapter.code, adapter.message)
                                            return
                                        }
                                        // A 400 whose body code is positive reports the body code,
                                        // not 400: body code 5 gives onApiError(5, message).
                                        if (code == 400 && adapter.code > 0) {
                                            ToastUtils.showToastMessage(adapter.message)
                                            onApiError(adapter.code, adapter.message)
                                        } else {
                                            // Otherwise a non-empty errors wins over message, and
                                            // onApiError receives the HTTP code with the body
                                            // message.
                                            if (!TextUtils.isEmpty(adapter.errors)) {
                                                ToastUtils.showToastMessage(adapter.errors)
                                                onApiError(e.code(), adapter.message)
                                            } else {
                                                if (code == 429) {
                                                    if (!adapter.message.lowercase(java.util.Locale.ROOT)
                                                                    .contains("too many")) ToastUtils.showToastMessage(adapter.message)
                                                    else ToastUtils.showToastMessage("你的手速太快了，趴趴雅思都跟不上了~")
                                                } else {
                                                    ToastUtils.showToastMessage(adapter.message)
                                                }
                                                // Here the toast shows the body message but
                                                // onApiError gets the HTTP status message, e.g. 403
                                                // with empty errors reports (403, e.message()).
                                                onApiError(e.code(), e.message())
                                            }
                                        }
                                    } ?: run {
                                        // fromJson returned null, as for a body that is JSON null,
                                        // so the exception's own message is shown instead.
                                        ToastUtils.showToastMessage(e.message)
                                        onApiError(e.code(), e.message())
                                    }
                                } catch (e1: Exception) {
                                    // Any failure reading or decoding the body ends here:
                                    // onApiError with the HTTP code, a Bugly report, and a
                                    // data-error toast that includes the code.
                                    e1.printStackTrace()

                                    onApiError(e.code(), e.message())
                                    CrashReport.postCatchedException(e1)
                                    ToastUtils.showToastMessage("数据异常" + e.code() + "，请联系客服")
                                }
                            }
                            // 405 and 500 get a server-error toast that carries the code; other
                            // 5xx codes except 503 fall to the else branch.
                            500, 405 -> {
                                ToastUtils.showToastMessage("服务器异常:$code，请联系客服")
                                onApiError(e.code(), e.message())
                            }
                            // 429 repeats the body decoding above without the 400 rule. 10098 does
                            // not return early, but it still gets no toast.
                            429 -> {
                                val response = e.response()
                                try {
                                    val responseString = response?.errorBody()?.string() ?: ""
                                    LogUtils.d("BaseObserver", "HttpException 1: $responseString")
                                    CrashReport.postCatchedException(java.lang.Exception(responseString))

                                    val moshi = Moshi.Builder()
                                            .build()
                                    val type = Types.newParameterizedType(BaseBean::class.java, Any::class.java)
                                    val adapter: BaseBean<Any>? = moshi.adapter<BaseBean<Any>>(type).fromJson(responseString)
                                    adapter?.run {
                                        if (adapter.code == 10098) {
                                            onApiError(adapter.code, adapter.message)
                                        } else {
                                            if (!TextUtils.isEmpty(adapter.errors)) {
                                                ToastUtils.showToastMessage(adapter.errors)
                                                onApiError(e.code(), adapter.message)
                                            } else {
                                                if (code == 429) {
                                                    // A body message that contains "too many", in any
                                                    // letter case, is replaced by a fixed rate-limit
                                                    // toast; any other message is shown as is.
                                                    if (!adapter.message.lowercase(java.util.Locale.ROOT)
                                                                    .contains("too many")) ToastUtils.showToastMessage(adapter.message)
                                                    else ToastUtils.showToastMessage("你的手速太快了，趴趴雅思都跟不上了~")
                                                } else {
                                                    ToastUtils.showToastMessage(adapter.message)
                                                }
                                                onApiError(e.code(), e.message())
                                            }
                                        }
                                    } ?: run {
                                        ToastUtils.showToastMessage(e.message)
                                        onApiError(e.code(), e.message())
                                    }
                                } catch (e1: java.lang.Exception) {
                                    e1.printStackTrace()

                                    onApiError(e.code(), e.message())
                                    CrashReport.postCatchedException(e1)
                                    ToastUtils.showToastMessage("数据异常" + e.code() + "，请联系客服")
                                }
                            }
                            else -> {
                                // Any other code, e.g. 502, is reported to Bugly as code plus
                                // status message before a toast showing the code.
                                CrashReport.postCatchedException(java.lang.Exception("${e.code()} ${e.message()}"))

                                ToastUtils.showToastMessage("未知错误:$code")
                                onApiError(e.code(), e.message())
                            }
                        }
                    } catch (e1: java.lang.Exception) {
                        // Catches anything thrown by the code-specific handling above outside the
                        // inner decoding tries, and handles it the same way as a decode failure.
                        e1.printStackTrace()

                        onApiError(e.code(), e.message())
                        CrashReport.postCatchedException(e1)
                        ToastUtils.showToastMessage("数据异常" + e.code() + "，请联系客服")
                    }
                }
            }
            is JsonDataException -> {
                // Malformed response JSON reports -99 with an empty message to onApiError, and is
                // sent to Bugly even when the toast is hidden.
                if (!hideToast) {
                    ToastUtils.showToastMessage("数据异常，请联系客服")
                }
                CrashReport.postCatchedException(e)
                onApiError(-99, "")
            }
            is NullPointerException -> this.onSuccess(null)
            is SocketTimeoutException -> {
                // A socket timeout is handled like the connection group, with onNetworkError and
                // showError true.
                if (!hideToast) {
                    ToastUtils.showToastMessage("网络连接超时，请检查网络")
                }
                onNetworkError(e, true)
            }
            else -> {
                // Throwables not matched above are reported to Bugly and passed on with showError
                // false.
                CrashReport.postCatchedException(e)
                if (!hideToast) {
                    ToastUtils.showToastMessage("未知错误: ${e.message}")
                }
                onNetworkError(e, false)
            }
        }
    }

    /**
     * 成功回调
     */
    abstract fun onSuccess(`object`: BaseBean<T>?)

    /**
     * Does nothing by default. Depending on the path, code is the HTTP status, the body's
     * status_code, a body code such as 10098, or -99 for a JsonDataException.
     */
    open fun onApiError(code: Int, message: String?) {

    }

    /**
     * Does nothing by default. showError is true for connection and timeout failures and false for
     * unmatched throwables; it does not control the toasts, which hideToast governs.
     */
    open fun onNetworkError(e: Throwable?, showError: Boolean) {

    }
}
