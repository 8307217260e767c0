/*
 * Runs the phone login screen, with SMS-code or password login, one-tap login through
 * OneLoginUtil, and WeChat authorization. Listeners set up in init route each tap to a handler,
 * and text watchers enable the login button only when the field for the current mode, tracked by
 * isCodeLogin, is non-blank. The phone number, country codes and any openid are kept in fields and
 * read by login(), which posts them through ApiClient and passes the returned status to
 * handleLoginResult. A WeChat authorization code arrives as a WeChatLoginEvent over EventBus and
 * is exchanged in loginWithWeChatCode, which either logs in or stores an openid so the next phone
 * login carries it.
 */
package com.braveren.ielts.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.ClickFilter
import app.util.CodeCountdownTimer
import app.util.LogUtils
import app.util.LoginUtils
import app.util.ToastUtils
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.LoginInfoBean
import com.braveren.ielts.databinding.ActivityLoginBinding
import com.braveren.ielts.event.WeChatLoginEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.utils.GeeTestUtil
import com.braveren.ielts.utils.OneLoginUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : LoginBaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * When true, the SMS-code field drives the login button and login() sends a captcha; when
     * false, the password field does both.
     */
    private var isCodeLogin = true
    private var phone = ""
    /**
     * countryCode and iddCode default to the China pair and are replaced by the country picker
     * result; countryCode is sent as iso_code and also decides which length rule validatePhone
     * applies.
     */
    private var countryCode = "CN"
    private var iddCode = "86"
    /**
     * Empty until a WeChat login returns an openid for an account without a bound phone; while it
     * is non-blank, login() adds it to the request.
     */
    private var openid = ""
    /**
     * Holds the last WeChat code handled by weChatAuth; it is cleared in onStop and by weChatAuth
     * itself.
     */
    private var wechatCode = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //国家和地区选择返回结果
        if (resultCode == RESULT_OK && requestCode == 11111) {
            countryCode = data?.getStringExtra("iso_code") ?: ""
            iddCode = data?.getStringExtra("idd_code") ?: ""
            binding.titleText.text = "+$iddCode"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        checkVersion(false)
        // Registration here is paired with unregister in onDestroy, so weChatAuth only receives
        // events while this activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Clearing this lets weChatAuth treat the next event after the activity returns as new
        // instead of dropping it.
        wechatCode = ""
    }

    /**
     * Overwrites GeeTestUtil's shared success and error callbacks so that either outcome closes
     * the loading dialog opened in onSendCode; any callbacks set earlier are replaced.
     */
    fun setListener() {
        GeeTestUtil.onGeeSuccess = {
            LoadingDialog.dismiss()
        }
        GeeTestUtil.onGeeError = {
            LoadingDialog.dismiss()
        }
    }

    private fun init() {
        // The button starts disabled because every input field starts empty.
        setLoginEnabled(false)

        binding.titleText.setOnClickListener {
            onCountryPick(it)
        }
        // agreementText is the login mode toggle. In the same way, forgotPasswordText below acts
        // as the login button, linkText sends the code, accountIcon starts one-tap login and
        // codeIcon starts WeChat login.
        binding.agreementText.setOnClickListener {
            onLoginModeSwitch(it)
        }
        binding.clearIcon.setOnClickListener {
            onClearAccount(it)
        }
        // Only controls the clear icon; the phone field never changes whether the login button is
        // enabled.
        binding.userNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (null == s || s.isBlank()) {
                    binding.clearIcon.visibility = View.GONE
                } else {
                    binding.clearIcon.visibility = View.VISIBLE
                }
            }
        })
        binding.authCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Ignored in password mode, so text left in this field cannot enable the button after
            // a mode switch.
            override fun afterTextChanged(s: Editable?) {
                if (isCodeLogin) {
                    val enable = null != s && !s.isBlank()
                    setLoginEnabled(enable)
                }
            }
        })
        binding.passwordIcon.setOnClickListener {
            onClearPassword(it)
        }
        binding.eyeIcon.setOnClickListener {
            onTogglePassword(it)
        }
        binding.passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // In code mode this watcher does nothing, and the clear and eye icons keep whatever
            // state they had.
            override fun afterTextChanged(s: Editable?) {
                if (!isCodeLogin) {
                    setLoginEnabled(null != s && !s.isBlank())
                    if (null == s || s.isBlank()) {
                        binding.passwordIcon.visibility = View.INVISIBLE
                        binding.eyeIcon.visibility = View.INVISIBLE
                    } else {
                        binding.passwordIcon.visibility = View.VISIBLE
                        binding.eyeIcon.visibility = View.VISIBLE
                    }
                }
            }
        })
        binding.linkText.setOnClickListener {
            onSendCode(it)
        }
        binding.forgotPasswordText.setOnClickListener {
            onLoginClick(it)
        }
        binding.accountIcon.setOnClickListener {
            onOneClickLogin(it)
        }
        binding.codeIcon.setOnClickListener {
            onWeChatLogin(it)
        }
    }

    /**
     * Gate for every login or code request; if serviceLayout reports no agreement, a toast is
     * shown and the caller returns early.
     */
    private fun checkAgreement(): Boolean {
        if (binding.serviceLayout.isAgreed()) {
            return true
        }
        ToastUtils.showToastMessage(getString(R.string.login_step_5))
        return false
    }

    /**
     * Trims the input, stores it in phone and writes any error into subtitleText, which is emptied
     * on success. Examples: blank input gives the enter-number message; with CN, a 10-digit number
     * fails the 11-digit rule; for other countries "12" fails the 3 to 15 range, while a 3-digit
     * number passes.
     */
    private fun validatePhone(): Boolean {
        phone = binding.userNameEt.text.toString().trim()
        if (phone.isBlank()) {
            binding.subtitleText.text = "*请输入手机号码"
        } else if ("CN" == countryCode && phone.length != 11) {
            binding.subtitleText.text = "*手机号错误"
        } else if (phone.length < 3 || phone.length > 15) {
            binding.subtitleText.text = "*手机号错误"
        } else {
            binding.subtitleText.text = ""
            return true
        }
        return false
    }

    private fun login() {
        LoadingDialog.show(this, "")
        // Example in code mode with a pending WeChat binding: username, iso_code, openid and
        // captcha are sent to loginByCaptcha. Password mode sends password instead of captcha, to
        // login.
        val map = mutableMapOf("username" to phone, "iso_code" to countryCode)
        if (!openid.isBlank()) {
            map.put("openid", openid)
        }
        val observable: Observable<BaseBean<LoginInfoBean>> = if (isCodeLogin) {
            map["captcha"] = binding.authCodeEt.text.toString()
            ApiClient.getInstance().getApiService().loginByCaptcha(map)
        } else {
            map["password"] = binding.passwordEt.text.toString()
            ApiClient.getInstance().getApiService().login(map)
        }
        // The request runs on the io scheduler and the callbacks come back on the main thread,
        // where the dialog and views are changed.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<LoginInfoBean>(this@LoginActivity) {
                override fun onSuccess(bean: BaseBean<LoginInfoBean>?) {
                    LoadingDialog.dismiss()
                    if (null == bean) {
                        return
                    }
                    // A response without data only closes the dialog; otherwise the info is saved
                    // before handleLoginResult receives its status.
                    bean.data?.let {
                        LoginUtils.saveLoginInfo(it)
                        handleLoginResult(it.status, "")
                    }
                }

                override fun onApiError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                    // Only this code is forwarded to handleLoginResult; any other API error just
                    // closes the dialog.
                    if (code == 10098) {
                        handleLoginResult(code, msg ?: "")
                    }
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    // Passing 0 reuses the error path, which closes the dialog without calling
                    // handleLoginResult.
                    onApiError(0, "")
                }
            })
    }

    /**
     * Sets the button to half opacity when disabled, as well as blocking taps.
     */
    private fun setLoginEnabled(enable: Boolean) {
        if (enable) {
            binding.forgotPasswordText.alpha = 1f
        } else {
            binding.forgotPasswordText.alpha = 0.5f
        }
        binding.forgotPasswordText.isEnabled = enable
    }

    // 微信相关
    private fun loginWithWeChat() {
        MyApplication.iwxapi.registerApp("YOUR_WECHAT_APP_ID")
        // The request is sent only when WeChat is installed; otherwise a toast asks the user to
        // check for it. The resulting code arrives later through WeChatLoginEvent, not here.
        if (AppUtils.isWeChatInstalled(this)) {
            val request = SendAuth.Req()
            request.scope = "snsapi_userinfo"
            request.state = "exampleapp"
            val isLogin: Boolean = MyApplication.iwxapi.sendReq(request)
            LogUtils.d("WX", "isLogin = $isLogin")
        } else {
            ToastUtils.showToastMessage("请检查手机上是否安装微信")
        }
    }

    private fun loginWithWeChatCode(code: String) {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().loginByWechat(code)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : BaseObserver<LoginInfoBean>(this) {
                override fun onSuccess(t: BaseBean<LoginInfoBean>?) {
                    LoadingDialog.dismiss()
                    t?.let {
                        val info = it.data
                        if (info != null) {
                            val openid = info.openid
                            // A returned openid means the WeChat account still needs a phone
                            // number. The openid is kept for login(), the WeChat entry is hidden
                            // and the nav bar is shown with a bind-phone title. Without an openid,
                            // the login is saved and completed directly.
                            if (openid.isNullOrBlank().not()) {
                                ToastUtils.showToastMessage("请绑定手机号")
                                this@LoginActivity.openid = openid
                                binding.serviceLayout.visibility = View.INVISIBLE
                                binding.codeIcon.visibility = View.GONE
                                binding.navBar.root.visibility = View.VISIBLE
                                binding.navBar.textMore.text = "绑定手机号"
                                binding.serviceLayout.visibility = View.INVISIBLE
                            } else {
                                LoginUtils.saveLoginInfo(info)
                                handleLoginResult(info.status, "")
                            }

                        }
                    }
                }

                override fun onApiError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }
            })
    }

    /**
     * Toggled by onTogglePassword; it starts false, matching the masked password field.
     */
    private var passwordVisible = false

    // 点击监听
    private fun onCountryPick(view: View) {
        val intent = Intent(this, CityPickerActivity::class.java)
        startActivityForResult(intent, 11111)
    }

    private fun onLoginModeSwitch(view: View) {
        // The mode flips before the field is cleared, so the cleared field's watcher runs under
        // the new mode. That keeps the button disabled and, in password mode, hides the clear and
        // eye icons.
        setLoginEnabled(false)
        isCodeLogin = !isCodeLogin
        if (isCodeLogin) {
            binding.agreementText.text = "密码登录"
            binding.formLayout.visibility = View.VISIBLE
            binding.passwordRow.visibility = View.GONE
            binding.authCodeEt.text = Editable.Factory.getInstance().newEditable("")
        } else {
            binding.agreementText.text = "验证码登录"
            binding.formLayout.visibility = View.GONE
            binding.passwordRow.visibility = View.VISIBLE
            binding.passwordEt.text = Editable.Factory.getInstance().newEditable("")

        }
    }

    private fun onOneClickLogin(view: View) {
        if (!checkAgreement()) {
            return
        }
        // The listeners are set before init2 so they are in place when OneLoginUtil reports back.
        // A successful pre-number step closes the dialog and opens the auth page, and a failed one
        // shows a toast instead.
        LoadingDialog.show(this, "", false)
        OneLoginUtil.setPreNumSuccessListener {
            LoadingDialog.dismiss()
            OneLoginUtil.openAuthPage()
        }
        OneLoginUtil.setPreNumErrorListener {
            ToastUtils.showToastMessage("手机号获取失败，请尝试其他登录方式")
            LoadingDialog.dismiss()
        }
        OneLoginUtil.setLoginSuccessListener { info ->
            handleLoginResult(info.status, "")
        }
        OneLoginUtil.setLoginErrorListener { code, msg ->
            ToastUtils.showToastMessage("一键登录失败，请尝试其他登录方式")
            // As in login(), only this error code goes on to handleLoginResult; any other failure
            // just shows the toast.
            if (code == 10098) {
                handleLoginResult(code, msg)
            }
        }
        if (!ClickFilter.isFastDoubleClick(binding.accountIcon.id)) {
            OneLoginUtil.init2(this)
        }
    }

    private fun onWeChatLogin(view: View) {
        if (!checkAgreement()) {
            return
        }
        loginWithWeChat()
    }

    private fun onClearAccount(view: View) {
        binding.userNameEt.text = Editable.Factory.getInstance().newEditable("")
    }

    private fun onClearPassword(view: View) {
        binding.passwordEt.text = Editable.Factory.getInstance().newEditable("")
    }

    private fun onTogglePassword(view: View) {
        //密码显示
        passwordVisible = !passwordVisible
        // HideReturnsTransformationMethod shows the password as plain text and
        // PasswordTransformationMethod masks it; the eye image then shows the opposite state.
        binding.passwordEt.setTransformationMethod(
            if (passwordVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        )
        binding.eyeIcon.setImageResource(if (passwordVisible) R.drawable.close_eye else R.drawable.open_eye)
        // Moves the cursor to the end of the text after the transformation change.
        binding.passwordEt.setSelection(binding.passwordEt.text.length)
    }

    private fun onSendCode(view: View) {
        if (!checkAgreement()) {
            return
        }
        if (!validatePhone()) {
            return
        }
        LoadingDialog.show(this, "")
        // A new countdown is created for each send, with 60 * 1000 = 60000 and 1000 passed along
        // with linkText, the view that was tapped.
        GeeTestUtil.init(this, CodeCountdownTimer(60 * 1000, 1000, binding.linkText))
        GeeTestUtil.requestVerifyCode(phone, countryCode)
        // Runs after the request is started, so from here the dialog-closing callbacks are set on
        // GeeTestUtil.
        setListener()
    }

    private fun onLoginClick(view: View) {
        // phone is read straight from the field here; validatePhone is not called on this path.
        phone = binding.userNameEt.text.toString()
        if (!checkAgreement()) {
            return
        }
        // Repeated taps caught by ClickFilter are ignored, so one press sends one login request.
        if (ClickFilter.isFastDoubleClick(binding.forgotPasswordText.id)) {
            return
        }
        login()
    }

    // 只接收一次
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatAuth(event: WeChatLoginEvent?) {
        // An event that arrives while wechatCode still holds a code is dropped and empties
        // wechatCode, so of two back-to-back events only the first starts a login; onStop also
        // empties it.
        if (!TextUtils.isEmpty(wechatCode)) {
            wechatCode = ""
            return
        }
        event?.let {
            // The code is stored before the exchange so that a repeated event is caught by the
            // check above; state is only logged.
            wechatCode = it.code
            val state = it.state
            LogUtils.d("Login", "code received")
            LogUtils.d("state", state)
            loginWithWeChatCode(wechatCode)
        }
    }
}
