/*
 * Screen for buying the membership: it loads one offer from the server, shows its price and any
 * discount window with a countdown, and lets the user pay with Alipay or WeChat. Control runs from
 * loadVipInfo, which fills vipId and vipBuyInfo, to the pay button, which calls createOrder, then
 * payVip with the returned order number, then either aliPay or a WeChat PayReq. Alipay results
 * return through payResultHandler on the main thread, and a WXPayEvent reaches wxPay through
 * EventBus; both paths post UserInfoUpdateEvent, set RESULT_OK and finish. isAlipay, vipId,
 * vipBuyInfo and countDownTimer are shared by these callbacks.
 */
package com.braveren.ielts.ui.vip

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.config.AppConfig
import app.util.DateUtils
import app.util.LogUtils
import app.util.ToastUtils
import app.ui.span.dialog.LoadingDialog
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.CreateOrderBean
import com.braveren.ielts.bean.PayOrderBean
import com.braveren.ielts.bean.VipBuyInfoBean
import com.braveren.ielts.databinding.ActivityOpenVipBinding
import com.braveren.ielts.event.UserInfoUpdateEvent
import com.braveren.ielts.event.WXPayEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.MaterialWebActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 雅思会员
 */
class OpenVipActivity : BaseActivity(), CoroutineScope {
    private lateinit var binding: ActivityOpenVipBinding

    /**
     * Chosen payment channel; false means WeChat, so WeChat is used until the Alipay row is
     * tapped.
     */
    private var isAlipay = false
    /**
     * Stays zero until loadVipInfo succeeds, and the pay button refuses to create an order while
     * it is zero.
     */
    private var vipId: Int = 0
    /**
     * Last offer loaded; the countdown's onFinish reads it to switch between the original and
     * discounted price.
     */
    private var vipBuyInfo: VipBuyInfoBean? = null
    /**
     * Only one timer is kept: loadVipInfo and onDestroy cancel it, and startCountdown replaces it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Backs coroutineContext, so launch in payVip starts on the main dispatcher.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Message.what tag that marks a message as an Alipay result for payResultHandler.
     */
    private val payFlag = 9009
    /**
     * Created on the main thread, so it handles messages on the main looper; aliPay posts from an
     * IO thread, and this moves the result back to where views, setResult and finish can be used.
     */
    private val payResultHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == payFlag) {
                @Suppress("UNCHECKED_CAST")
                val map = msg.obj as Map<String, String>
                val memo = map["memo"]
                val result = map["result"]
                val resultStatus = map["resultStatus"]
                LogUtils.d("alipay", "memo: $memo")
                LogUtils.d("alipay", "result: $result")
                LogUtils.d("alipay", "resultStatus: $resultStatus")
                // Only status 9000 leads to the success path; the toasts treat 6001 as cancelled,
                // 8000 as still processing, and any other value, including a missing key, as
                // failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功！")
                    setResult(Activity.RESULT_OK)
                    // Tells other parts of the app to refresh user info before this screen closes.
                    EventBus.getDefault().post(UserInfoUpdateEvent(1))
                    finish()
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.show("支付已取消！")
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.show("支付正在处理，请稍候！")
                } else {
                    ToastUtils.show("支付失败！")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init wires the buttons before loadVipInfo starts the request that later fills the views.
        init()
        loadVipInfo()
        // wxPay can be delivered only between this registration and the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks so onTick and onFinish no longer write to this screen's views.
        countDownTimer?.cancel()
        countDownTimer = null
        // Drops any Alipay result still queued for the handler.
        payResultHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    fun init() {
        val text = "开通会员代表接受《星辰学堂会员服务协议》"
        // The span starts at index 8, after the eight characters before 《, so only the bracketed
        // agreement name through the last character is clickable and recoloured.
        val textSpan = SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MaterialWebActivity.start(this@OpenVipActivity, 0, AppConfig.vipUrl, false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(
                        this@OpenVipActivity,
                        com.tencent.liteav.demo.superplayer.R.color.theme_color
                    )
                    ds.isUnderlineText = false
                }
            }, 8, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan's
        // onClick.
        binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitle.text = textSpan

        binding.navBar.apply {
            imageLeft.setOnClickListener { finish() }
            textMore.text = "订单详情"
        }
        binding.alipayLayout.setOnClickListener {
            binding.icon.setImageResource(R.drawable.ic_check_select)
            binding.badge.setImageResource(R.drawable.ic_check_unselect)
            isAlipay = true
        }
        binding.buttonContainer.setOnClickListener {
            binding.badge.setImageResource(R.drawable.ic_check_select)
            binding.icon.setImageResource(R.drawable.ic_check_unselect)
            isAlipay = false
        }
        // Guards against paying before an offer has loaded, since vipId is only set when
        // loadVipInfo succeeds.
        binding.label.setOnClickListener {
            if (vipId == 0) {
                ToastUtils.show("数据加载失败，请退出重试")
            } else {
                createOrder()
            }
        }
    }

    /**
     * 创建会员购买订单
     */
    fun createOrder() {
        // The dialog stays up through payVip; only payVip's callbacks, or an error here, dismiss
        // it.
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().createSubscriptionOrder(vipId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CreateOrderBean>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetWorkError: Boolean) {
                    // Network failures reuse the API-error path, which only dismisses the dialog.
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<CreateOrderBean>?) {
                    bean?.data?.let {
                        payVip(it.order_sn)
                    }
                }
            })
    }

    /**
     * 加载会员信息
     */
    fun loadVipInfo() {
        // Cancels any running countdown so a reload does not leave two timers updating the same
        // views.
        countDownTimer?.cancel()
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getVipBuyInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<VipBuyInfoBean>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetWorkError: Boolean) {
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<VipBuyInfoBean>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.let {
                        vipBuyInfo = it
                        Glide.with(MyApplication.context).load(it.cover_image_url)
                            .apply(MyApplication.fitCenterOptions)
                            .into(binding.avatar)
                        binding.description.text = it.name
                        binding.vipName.text = "有效期 ${it.validity_days}天"
                        // The original price is shown first; the discount branch below overwrites
                        // this text and the label.
                        binding.vipDate.text = "¥ ${it.original_price}"
                        binding.label.text = "支付 ¥ ${it.original_price}元"
                        // The only place vipId is set, which enables the order path of the pay
                        // button.
                        vipId = it.id

                        // 处理倒计时
                        val countDownStart =
                            (it.discount_ended_at ?: 0) - DateUtils.getServerTimeSeconds()
                        // countDownStart is seconds until discount_ended_at and countDownEnd is
                        // seconds until discount_started_at; a null time counts as 0, making the
                        // difference negative.
                        val countDownEnd =
                            (it.discount_started_at ?: 0) - DateUtils.getServerTimeSeconds()
                        // Example with server time 1000, start 1500, end 2000: both are positive,
                        // so a silent 500-second timer waits for the discount; with start 800,
                        // countDownEnd is -200, so the discounted price shows with a visible
                        // 1000-second countdown; with the end past, discount views are hidden.
                        if (countDownStart > 0) {
                            if (countDownEnd > 0) {
                                // 折扣即将开始
                                startCountdown(countDownEnd, false)
                            } else {
                                // 处于折扣期
                                binding.vipDate.text = "¥ ${it.price}"
                                binding.label.text = "支付 ¥ ${it.price}元"
                                binding.price.visibility = View.VISIBLE
                                binding.originalPrice.visibility = View.VISIBLE
                                startCountdown(countDownStart, true)
                            }
                        } else {
                            binding.price.visibility = View.GONE
                            binding.originalPrice.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * The channel is read from isAlipay when this runs, not when the order was created.
     */
    private fun payVip(orderSn: String) {
        val params = hashMapOf<String, String>()
        params["order_type"] = "vip"
        if (isAlipay) {
            params["pay_type"] = "alipay"
        } else {
            params["pay_type"] = "wechat"
        }
        params["order_sn"] = orderSn

        ApiClient.getInstance().getApiService().payOrder(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PayOrderBean>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetWorkError: Boolean) {
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<PayOrderBean>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.let {
                        // Refers to the activity to read isAlipay; this local name hides the scope
                        // field.
                        val scope = this@OpenVipActivity
                        if (scope.isAlipay) {
                            // launch runs on the activity's main scope, and aliPay itself moves
                            // the blocking call to IO.
                            launch {
                                aliPay(it.order_info)
                            }
                        } else {
                            MyApplication.iwxapi.registerApp("YOUR_WECHAT_APP_ID")
                            // Every PayReq field is copied from the server's pay response; this
                            // screen closes only when wxPay later receives a WXPayEvent.
                            val payReq = PayReq()
                            payReq.appId = it.appid
                            payReq.partnerId = it.partnerid
                            payReq.packageValue = it.packageX
                            payReq.prepayId = it.prepayid
                            payReq.nonceStr = it.noncestr
                            payReq.timeStamp = it.timestamp
                            payReq.sign = it.sign
                            MyApplication.iwxapi.sendReq(payReq)
                        }
                    }
                }
            })
    }

    /**
     * 调支付宝接口支付
     */
    private suspend fun aliPay(orderInfo: String) {
        // payV2 blocks until the Alipay flow returns, so it must stay off the main thread.
        withContext(Dispatchers.IO) {
            val alipay = PayTask(this@OpenVipActivity)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            // The result map travels in obj and is cast back to Map in handleMessage.
            val msg = Message.obtain()
            msg.what = payFlag
            msg.obj = result
            payResultHandler.sendMessage(msg)
        }
    }

    /**
     * The argument is a count of seconds, multiplied by 1000 and ticking each second. With
     * showCountdown false the timer only waits silently for the discount to start; with true it
     * shows the remaining time in title and reverts to the original price when it ends.
     */
    private fun startCountdown(milliseconds: Long, showCountdown: Boolean) {
        countDownTimer = object : CountDownTimer(milliseconds * 1000, 1000) {
            override fun onFinish() {
                if (showCountdown) {
                    binding.title.text = ""
                    binding.price.visibility = View.INVISIBLE
                    binding.originalPrice.visibility = View.GONE
                    binding.vipDate.text = "¥ ${vipBuyInfo?.original_price}"
                    binding.label.text = "支付 ¥ ${vipBuyInfo?.original_price}元"
                } else {
                    // When the wait ends, the discounted price appears and a visible timer counts
                    // down to discount_ended_at, replacing countDownTimer.
                    vipBuyInfo?.let {
                        binding.price.visibility = View.VISIBLE
                        binding.originalPrice.visibility = View.VISIBLE
                        binding.vipDate.text = "¥ ${it.price}"
                        binding.label.text = "支付 ¥ ${it.price}元"
                        // 开启折扣即将过期倒计时
                        val countDownStart =
                            (it.discount_ended_at ?: 0) - DateUtils.getServerTimeSeconds()
                        startCountdown(countDownStart, true)
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!showCountdown) {
                    return
                }
                // One second is added so the display rounds up: 45,300 ms left becomes 46,300 and
                // shows 还剩46秒结束; 3,599,400 becomes 3,600,400, giving hour 1, minutes 0 and
                // 还剩01时00分结束.
                var millis = millisUntilFinished + 1000

                val hour = millis / (60 * 60 * 1000)
                millis %= (60 * 60 * 1000)

                val minutes = millis / (60 * 1000)
                millis %= (60 * 1000)

                val seconds = millis / 1000
                // Seconds appear only in the last minute; otherwise hours and minutes are shown,
                // each padded to two digits.
                if (hour == 0L && minutes == 0L) {
                    binding.title.text = "还剩" + (if (seconds < 10) "0$seconds" else seconds.toString()) + "秒结束"
                } else {
                    binding.title.text =
                        "还剩" + (if (hour < 10) "0$hour" else hour.toString()) + '时' + (if (minutes < 10) "0$minutes" else minutes.toString()) + "分结束"
                }
            }
        }
        countDownTimer?.start()
    }

    // 支付成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxPay(event: WXPayEvent?) {
        // Runs the same success steps as the Alipay 9000 branch for any WXPayEvent, including
        // null, because the event is never inspected.
        EventBus.getDefault().post(UserInfoUpdateEvent(1))
        ToastUtils.show("支付成功")
        setResult(Activity.RESULT_OK)
        finish()
    }
}
