/*
 * Final step of account cancellation: the confirm button unlocks after a five-second countdown,
 * and a tap then asks the server whether anything blocks closure. An empty answer leads straight
 * to the close-account request and then logout2, while a non-empty one opens CancelFailActivity
 * with the reasons and finishes this screen. The loading dialog shown on tap stays up across both
 * requests and is dismissed by whichever response ends the flow. The type and reason extras are
 * read into fields in onCreate.
 */
package com.braveren.ielts.ui.login.cancel

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.braveren.ielts.R
import com.braveren.ielts.bean.AccountInfoBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.ActivityCancelNoticeBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.login.LoginBaseActivity
import app.api.ApiClient
import app.util.ToastUtils
import app.ui.span.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CancelNoticeActivity : LoginBaseActivity() {

    private lateinit var binding: ActivityCancelNoticeBinding
    private var type = 0
    private var reason = ""

    private val countdownMillis = 5000L

    // The confirm button stays disabled until the countdown has finished
    private val countDownTimer = object : CountDownTimer(countdownMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 3999 ms left shows as 3s; ticks only arrive
            // after onCreate has set binding, because start is called there.
            binding.titleText.text = "确认离开 " + millisUntilFinished / 1000 + "s"
        }

        override fun onFinish() {
            binding.titleText.setBackgroundResource(R.drawable.btn_shape_enable_white)
            binding.titleText.isEnabled = true
            binding.titleText.text = "确认离开"
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        type = intent.getIntExtra("type", type)
        reason = intent.getStringExtra("reason") ?: ""
        init()
        // Started after init, so the button is already disabled and has its click handler before
        // the first tick.
        countDownTimer.start()
    }

    private fun init() {
        binding.navBar.textMore.text = "注销账户"
        binding.navBar.imageLeft.setOnClickListener(this::onNavBackClick)
        binding.titleText.isEnabled = false
        binding.titleText.setOnClickListener(this::onConfirmClick)
    }

    private fun onNavBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        fetchReasonsAndNavigate()
    }

    // Without blocking reasons the cancellation is submitted, otherwise the reasons are shown
    private fun fetchReasonsAndNavigate() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().checkAccountClosure.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AccountInfoBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<AccountInfoBean>>?) {
                    // A null bean also counts as empty, so a response without data goes on to
                    // submit the cancellation, and the dialog is left showing for that second
                    // request.
                    if (bean?.data.isNullOrEmpty()) {
                        submitCancellation()
                    } else {
                        LoadingDialog.dismiss()
                        val list = arrayListOf<AccountInfoBean>()
                        bean?.data?.let { list.addAll(it) }
                        startActivity(
                            Intent(this@CancelNoticeActivity, CancelFailActivity::class.java)
                                .putParcelableArrayListExtra("reasonList", list)
                        )
                        // Finishing here means going back from the fail screen skips this notice.
                        finish()
                    }
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    // Network failures get the same handling as API errors: only the loading
                    // dialog is closed, and the enabled button allows another try.
                    onApiError(0, "")
                }
            })
    }

    private fun submitCancellation() {
        ApiClient.getInstance().getApiService().closeAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.show("注销提交成功")
                    logout2()
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the views of a destroyed screen.
        countDownTimer.cancel()
    }
}
