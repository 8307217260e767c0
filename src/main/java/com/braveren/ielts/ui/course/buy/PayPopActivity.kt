/*
 * Shows a bottom-anchored payment dialog where the user picks WeChat or Alipay for an order passed
 * in through the intent, then asks the server to start that payment. `launch` starts it for a
 * result, `init` reads the extras and wires the option rows, and tapping the title calls
 * `submitOrder`. For Alipay, `aliPay` runs on an IO coroutine and its result returns to the main
 * thread through `handler`. For WeChat, a `PayReq` is sent and the outcome arrives later as a
 * `WXPayEvent` in `wxPay`. `payType` and `orderType` are shared by the click listeners,
 * `submitOrder` and `wxPay`.
 */
package com.braveren.ielts.ui.course.buy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.LogUtils
import app.util.ToastUtils
import com.alipay.sdk.app.PayTask
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.PayOrderBean
import com.braveren.ielts.databinding.ActivityPayPopBinding
import com.braveren.ielts.event.WXPayEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayPopActivity : FragmentActivity(), CoroutineScope by MainScope() {
    /**
     * These two strings are sent to the server unchanged as "pay_type", and the handler branch in
     * `submitOrder` compares against the Alipay one.
     */
    private val wechat_pay_type = "wechat"
    private val alipay_pay_type = "alipay"
    /**
     * Tags the message built in `aliPay`, so `handleMessage` only parses messages carrying this
     * `what`.
     */
    private val ALIPAY_REQUEST_CODE = 9009
    var orderNum = ""
    private var payType = wechat_pay_type
    var orderType = "course"

    companion object {
        @JvmStatic
        fun launch(
            activity: BaseActivity?, orderNum: String, butPrice: String,
            orderType: String = "course"
        ) {
            // If `activity` is null, the intent is null and the safe call below also skips
            // `startActivityForResult`, so nothing is launched.
            val intent = activity?.let {
                Intent(it, PayPopActivity::class.java)
                    .putExtra("orderNum", orderNum)
                    .putExtra("buyPrice", butPrice)
                    .putExtra("orderType", orderType)
            }
            // Started for a result, so the caller receives the RESULT_OK or RESULT_CANCELED set by
            // this activity.
            activity?.startActivityForResult(intent, 1314)
        }
    }

    // Runs the blocking Alipay SDK call off the main thread and hands the result to the handler.
    private suspend fun aliPay(orderInfo: String) {
        withContext(Dispatchers.IO){
            val alipay = PayTask(this@PayPopActivity);
            val result = alipay.payV2(orderInfo, true);
            val msg = Message.obtain();
            msg.what = ALIPAY_REQUEST_CODE;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

    /**
     * Applies the same transition pair that `onCreate` uses, so opening and closing animate alike.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(2130772009, 2130772010)
    }

    private fun submitOrder() {
        // The dialog is dismissed in `onSuccess` and in `onApiError`, which the network-error path
        // also reaches.
        LoadingDialog.show(this, "")
        val map = hashMapOf<String, String>()
        map["order_type"] = orderType
        map["order_sn"] = orderNum
        map["pay_type"] = payType
        ApiClient.getInstance().getApiService().payOrder(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PayOrderBean>(this) {
                override fun onSuccess(t: BaseBean<PayOrderBean>?) {
                    LoadingDialog.dismiss()
                    // A null body or null data only dismisses the dialog, leaving the sheet open
                    // so the user can tap again.
                    t?.data?.let { order: PayOrderBean ->
                        if (payType == alipay_pay_type) {
                            // Runs in this activity's `MainScope`, and `aliPay` itself moves the
                            // blocking SDK call to the IO dispatcher.
                            launch {
                                aliPay(order.order_info)
                            }

                        } else {
                            // Every field of the request is copied from the server response; no
                            // value is computed on the client.
                            MyApplication.iwxapi.registerApp("YOUR_WECHAT_APP_ID")
                            val req = PayReq()
                            req.appId = order.appid
                            req.partnerId = order.partnerid
                            req.packageValue = order.packageX
                            req.prepayId = order.prepayid
                            req.nonceStr = order.noncestr
                            req.timeStamp = order.timestamp
                            req.sign = order.sign
                            MyApplication.iwxapi.sendReq(req)
                        }
                    }
                }

                override fun onApiError(msgCode: Int, apiMsg: String?) {
                    LoadingDialog.dismiss()
                }

                // Network and parse failures reuse the API-error path, so they only dismiss the
                // dialog and show no message.
                override fun onNetworkError(error: Throwable?, isParseError: Boolean) {
                    onApiError(0, "")
                }
            })
    }


    /**
     * Back is ignored; with `setFinishOnTouchOutside(false)`, the close icon is the only way out,
     * and it returns RESULT_CANCELED.
     */
    override fun onBackPressed() {}

    private lateinit var binding: ActivityPayPopBinding


    private fun init() {
        // Keeps the "course" default when the extra is absent.
        orderType = intent.getStringExtra("orderType") ?: orderType
        orderNum = intent.getStringExtra("orderNum") ?: ""
        ("支付" + (intent.getStringExtra("buyPrice") ?: "") + "元")
            .also { binding.titleText.text = it }

        binding.secondImageView.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.lastLinearLayout.setOnClickListener {
            binding.lastImageView.visibility = View.VISIBLE
            binding.imageView.visibility = View.INVISIBLE
            payType = wechat_pay_type
        }
        binding.linearLayout.setOnClickListener {
            binding.lastImageView.visibility = View.INVISIBLE
            binding.imageView.visibility = View.VISIBLE
            payType = alipay_pay_type
        }
        binding.titleText.setOnClickListener { submitOrder() }
    }

    /**
     * The no-argument `Handler` binds to the looper of the thread that builds the activity, so
     * `handleMessage` runs on the main thread where toasts and `finish` are allowed.
     */
    private val handler: Handler = object : Handler(){
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == ALIPAY_REQUEST_CODE){
                // The cast relies on `payV2` returning a String-to-String map.
                val payResult = msg.obj as Map<String, String>

                val resultInfo = payResult["memo"]
                val result = payResult["result"]
                val resultStatus = payResult["resultStatus"];

                LogUtils.d("alipay", "memo: $resultInfo")
                LogUtils.d("alipay", "result: $result")
                LogUtils.d("alipay", "resultStatus: $resultStatus")

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast(this@PayPopActivity, "支付成功！");
                    setResult(Activity.RESULT_OK);
                    startActivity(Intent(this@PayPopActivity, PaySuccessActivity::class.java));
                    finish();
                } else {
                    if (TextUtils.equals(resultStatus, "6001")) {  //用户中途取消支付操作
                        ToastUtils.showToastMessage("支付已取消！");
                    } else if (TextUtils.equals(resultStatus, "8000")) { //支付结果确认中
                        ToastUtils.showToastMessage("支付正在处理，请稍候！");
                    } else {
                        ToastUtils.showToastMessage("支付失败！");
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(2130772009, 2130772010)
        binding = ActivityPayPopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The WeChat result comes back as a WXPayEvent to wxPay.
        EventBus.getDefault().register(this)
        setFinishOnTouchOutside(false)
        // Full width with wrap-content height at bottom gravity makes the window sit as a bottom
        // sheet. `init` runs after `setContentView`, so `binding` is ready.
        window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.BOTTOM)
            window.attributes = this
            init()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event's contents are not read; any delivered `WXPayEvent` sets RESULT_OK and closes the
     * sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxPay(event: WXPayEvent?) {
        setResult(Activity.RESULT_OK)
        // For order types other than "course", the result is set and the sheet closes without
        // opening the success screen.
        when (orderType) {
            "course" -> startActivity(Intent(this, PaySuccessActivity::class.java))
        }
        finish()
    }

}
