/*
 * Withdraws consent to the privacy policy behind a confirm dialog. Only the dialog's confirm
 * button calls recallPrivacy. recallPrivacy sends the withdrawal and, on success, clears the
 * isPrivacy pref and calls logout2 from the base activity. Any failure only closes the loading
 * dialog, leaving the consent flag and the login as they were.
 */
package com.braveren.ielts.ui.mine

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.ActivityRecallPrivacyBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.PrefsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 撤回隐私政策同意：after confirmation the withdrawal is sent to the server; once it succeeds the
 * stored consent is cleared (the privacy popup shows again on the next start) and the user is
 * logged out.
 */
class RecallPrivacyActivity : BaseActivity() {

    private lateinit var binding: ActivityRecallPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecallPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.navBar.root.setBackgroundColor(Color.WHITE)
        binding.navBar.textMore.text = "撤回隐私政策同意"
        binding.navBar.imageLeft.setOnClickListener { finish() }
        binding.firstTextView.text = "撤回同意后，我们将不再收集和使用你的个人信息，你将退出登录，下次打开应用时需重新同意隐私政策。"
        binding.secondTextView.text = "撤回同意"
        // The cancel button has no listener, so it only closes the dialog.
        binding.secondTextView.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("确定撤回对隐私政策的同意吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ -> recallPrivacy() }
                .create()
                .show()
        }
    }

    /**
     * The loading dialog shown here is closed on success, on an API error and on a network
     * failure.
     */
    private fun recallPrivacy() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().confirmPrivacyRecall()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(t: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    // Written only after the server accepts the withdrawal, and before logout2
                    // runs.
                    PrefsHelper.putBoolean("isPrivacy", false)
                    logout2()
                }

                override fun onApiError(errorCode: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                // A network failure follows the API-error path and only closes the loading dialog.
                override fun onNetworkError(e: Throwable?, isNetworkError: Boolean) {
                    onApiError(0, "")
                }
            })
    }
}
