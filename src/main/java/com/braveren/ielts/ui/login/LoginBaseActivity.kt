/*
 * Routes the user after login for the login screens that extend this class. handleLoginResult
 * switches on a result code. Code 99 offers logout or cancelling account deletion, and 10098 shows
 * the server's message. Any other code opens MainActivity if the "information" preference is set,
 * and otherwise calls navigateAfterLogin. That method asks getTip whether this is a first entry. A
 * first entry opens InformationOneActivity. Otherwise it stores the flag and calls
 * handleLoginResult(0, ""), which now takes the main-screen branch. A successful cancellation also
 * re-enters with code 0.
 */
package com.braveren.ielts.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.ActivityStack
import app.util.PrefsHelper
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.TipBean
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.login.info.InformationOneActivity
import com.braveren.ielts.ui.main.MainActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

open class LoginBaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 登录后检查用户是否首次进入
     */
    open fun navigateAfterLogin() {
        ApiClient.getInstance().getApiService().getTip()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TipBean>(this@LoginBaseActivity) {
                override fun onApiError(code: Int, message: String?) {
                    // If the tip request fails, the main screen opens anyway but the flag is not
                    // stored, so the check runs again on the next login.
                    ActivityStack.finishAll()
                    startActivity(
                        Intent(
                            this@LoginBaseActivity,
                            MainActivity::class.java
                        )
                    )
                }

                override fun onSuccess(bean: BaseBean<TipBean>?) {
                    // A null bean, null data or a false value all fall to the else branch.
                    if (bean?.data?.isIs_first_enter == true) {
                        // The flag is not stored on this path.
                        startActivity(
                            Intent(
                                this@LoginBaseActivity,
                                InformationOneActivity::class.java
                            )
                        )
                    } else {
                        // The flag must be written before the call below; without it
                        // handleLoginResult would call navigateAfterLogin again and request the
                        // tip repeatedly.
                        PrefsHelper.putBoolean("information", true)
                        handleLoginResult(0, "")
                    }
                }
            })
    }

    /**
     * 取消注销
     */
    fun cancelAccountDeletion() {
        ApiClient.getInstance().getApiService().cancelAccountClosure()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this@LoginBaseActivity) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(throwable: Throwable?, showToast: Boolean) {
                    // Network failures are handled like API errors.
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    // Code 0 falls to the else branch of handleLoginResult.
                    handleLoginResult(0, "")
                }
            })
    }

    /**
     * 退出登陆
     */
    fun logout() {
        ApiClient.getInstance().getApiService().logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>(this@LoginBaseActivity, true) {
                // No navigation or dialog happens here on success.
                override fun onSuccess(bean: BaseBean<Any?>?) {}
            })
    }

    /**
     * 登录完以后通过code来判断登陆成功或者有其他请求
     * @param message  tip
     */
    fun handleLoginResult(code: Int, message: String) {
        when (code) {
            // Each button starts a request, and that request's result decides what happens next.
            99 -> AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("危！你正在注销中，是否解除注销")
                .setNegativeButton("残忍离开") { _, _ -> logout() }
                .setPositiveButton("解除注销") { _, _ -> cancelAccountDeletion() }
                .show()

            10098 -> AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确认", null)
                .show()

            else -> if (PrefsHelper.getBoolean("information", false)) {
                ActivityStack.finishAll()
                startActivity(
                    Intent(
                        this@LoginBaseActivity,
                        MainActivity::class.java
                    )
                )
            } else {
                navigateAfterLogin()
            }
        }
    }

}
