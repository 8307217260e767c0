/*
 * Runs the launch screen: it restores the saved token, reads an optional course deep link, and
 * gates startup on the privacy agreement. Once accepted, scheduleSplash() requests an
 * advertisement and, one second later, either shows it with a five-second SkipCountDownTimer or
 * moves on at once. Every exit path goes through navigateNext(): the skip label, an ad click, the
 * timer finishing, or having no ad. That method picks login or main by the token state, stacks the
 * course detail on top, and finishes this activity.
 */
package com.braveren.ielts.ui.login

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AdvertiseBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.ActivitySplashBinding
import com.braveren.ielts.databinding.PopPrivacyAgreementBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.course.CourseDetailActivity
import com.braveren.ielts.ui.main.MainActivity
import com.umeng.analytics.MobclickAgent
import app.api.ApiClient
import app.config.AppConfig
import app.util.AppUtils
import app.util.LinkUtils
import app.util.PrefsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SplashActivity : FragmentActivity() {

    lateinit var binding: ActivitySplashBinding

    var isFirst: Boolean = false

    /**
     * Filled only by a successful ad response, and only if that arrives before showAdOrSkip()
     * runs.
     */
    var advertise: AdvertiseBean? = null

    /**
     * Read once, when the lazy timer is first accessed, so it must be set before any use of
     * countDownTimer.
     */
    var countdownMillis: Long = 1000L

    /**
     * Stays 0 unless a "/detail" link carries a numeric courseId; a missing or non-numeric value
     * also gives 0.
     */
    var courseId = 0

    var privacyPopup: PopupWindow? = null

    lateinit var privacyBinding: PopPrivacyAgreementBinding

    val countDownTimer: CountDownTimer by lazy {
        SkipCountDownTimer(this, countdownMillis)
    }

    val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isFirst = PrefsHelper.getBoolean("isFirst", true)

        // An empty access_token later makes loadFinished true, which sends navigateNext() to
        // LoginActivity instead of MainActivity.
        AppConfig.shareContent = PrefsHelper.getString("token_type")
        AppConfig.shareTitle = PrefsHelper.getString("access_token")

        initView()
        AppConfig.loadFinished = TextUtils.isEmpty(AppConfig.shareTitle)
        val uri = intent.data
        if (uri != null) {
            if (TextUtils.equals("/detail", uri.path)) {
                courseId = uri.getQueryParameter("courseId")?.toIntOrNull() ?: 0
            }
        }
        // Until the user has accepted the privacy popup, no ad request or countdown starts.
        if (PrefsHelper.getBoolean("isPrivacy", false)) {
            scheduleSplash()
        } else {
            setupPrivacyPopup()
        }
    }

    /**
     * The ad check runs a fixed 1000 ms after the request, whether or not the response has
     * arrived; a slower response leaves advertise null and skips the ad.
     */
    fun scheduleSplash() {
        fetchAdvertise()
        binding.root.postDelayed({ showAdOrSkip() }, 1000L)
    }

    /**
     * Sends one event with a single "title" attribute; exceptions are caught and printed, so
     * tracking errors never interrupt navigation.
     */
    fun trackEvent(eventName: String, title: String) {
        try {
            val map: HashMap<String, String> = HashMap()
            map.put("title", title)
            MobclickAgent.onEvent(this, eventName, map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchAdvertise() {
        ApiClient.getInstance().getApiService()
            .getAds("1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvertiseBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<AdvertiseBean>>?) {
                    // A null or empty list leaves advertise unchanged; otherwise only the first
                    // entry is kept.
                    if (bean?.data?.isNotEmpty() == true) {
                        advertise = bean.data?.get(0)
                    }
                }
            })
    }

    fun showAdOrSkip() {
        val imageUrl = advertise?.image_url
        if (imageUrl.isNullOrBlank()) {
            navigateNext()
        } else {
            binding.splashText.visibility = View.VISIBLE
            binding.logoImage.visibility = View.VISIBLE
            // Set before countDownTimer.start() below, which is normally the timer's first access,
            // so the ad runs for five seconds.
            countdownMillis = 5000L
            Glide.with(MyApplication.context)
                .load(advertise?.image_url)
                .apply(MyApplication.fitCenterOptions)
                .into(binding.logoImage)
            countDownTimer.start()
        }
    }

    fun setupPrivacyPopup() {
        privacyBinding = PopPrivacyAgreementBinding.bind(
            layoutInflater.inflate(R.layout.pop_privacy_agreement, null)
        )

        // Neither focusable nor outside-touchable, so taps outside the popup do not dismiss it;
        // onBackPressed also blocks Back while it shows.
        privacyPopup = PopupWindow(
            privacyBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
        ).apply {
            isOutsideTouchable = false
            isFocusable = false
        }

        // Accepting initializes the SDKs, persists the flag so later launches skip the popup, and
        // then starts the splash flow.
        privacyBinding.secondText.setOnClickListener {
            MyApplication.context.initSdks()
            privacyPopup?.dismiss()
            PrefsHelper.putBoolean("isPrivacy", true)
            scheduleSplash()
        }

        LinkUtils.setLinkText(
            privacyBinding.thirdText,
            SpannableStringBuilder(getString(R.string.privacy_tips))
        )

        privacyBinding.firstText.setOnClickListener {
            finish()
        }

        // The popup is shown 500 ms later, posted on the background image's message queue.
        binding.backgroundImage.postDelayed(
            {
                AppUtils.showPopupAtView(privacyPopup, binding.backgroundImage, this, Gravity.CENTER)
            }, 500
        )
    }

    fun navigateNext() {
        if (AppConfig.loadFinished) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }

        // Started after login or main, so the course detail opens above it.
        if (courseId > 0) {
            CourseDetailActivity.start(this, courseId)
        }
        finish()
    }

    fun initView() {
        binding.splashText.text = "5   跳过"
        binding.splashText.setOnClickListener {
            countDownTimer.cancel()
            navigateNext()
        }

        binding.logoImage.setOnClickListener {
            // Taps do nothing until an ad has loaded; the ad's own action runs after navigation is
            // launched.
            advertise?.let {
                countDownTimer.cancel()
                navigateNext()
                AppUtils.handleAdvertiseClick(this, it)
                trackEvent("launch", it.title)
            }
        }
    }

    override fun onBackPressed() {
        if (privacyPopup?.isShowing == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        AppUtils.fixInputMethodLeak(this)
        super.onDestroy()
        privacyPopup?.dismiss()
        countDownTimer.cancel()
    }

    /**
     * Reapplies the immersive, fullscreen flags on every focus change, hiding the status and
     * navigation bars again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val decorView = window.decorView
        val option =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = option
    }

    companion object

}
