/*
 * Shows a redemption-code screen for the radio album passed in through the Intent. onCreate reads
 * the bean and the series flag, then init wires the buttons and loads the bean's description image
 * URL into a WebView. A tap on the WebView, as opposed to a drag, runs the action chosen by
 * link_method. Redeeming sends the entered code and album id through RxJava under a loading
 * dialog, then sets RESULT_OK and closes the screen.
 */
package com.braveren.ielts.ui.exercise.radio

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.ToastUtils
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.RadioListBean
import com.braveren.ielts.databinding.ActivityRadioConvertBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.tencent.liteav.demo.superplayer.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.abs

/**
 * 描述：电台兑换码界面
 */

class RadioConvertActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, radioBean: RadioListBean, isSeries: Boolean) {
            val intent = Intent(context, RadioConvertActivity::class.java)
            intent.putExtra("radioBean", radioBean)
            intent.putExtra("isSeries", isSeries)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before init, so every handler wired in init can rely on it.
     */
    private lateinit var binding: ActivityRadioConvertBinding

    /**
     * Null if the extra was missing; every use goes through safe calls, so handlers then do
     * nothing or fall back to empty strings.
     */
    private var radioBean: RadioListBean? = null
    /**
     * Position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * When true, a successful redemption closes the screen without opening AlbumActivity.
     */
    private var isSeries = false

    private fun onBackClick(view: View) {
        finish()
    }

    private fun clearInput(view: View) {
        binding.inputText.text = Editable.Factory.getInstance().newEditable("")
    }

    private fun onExchangeClick(view: View) {
        exchangeCode()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleWebTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownX = event.x
            touchDownY = event.y
        } else if (event.action == MotionEvent.ACTION_UP) {
            // A move of more than 5 pixels on either axis counts as a drag. For example, down at
            // (100,100) and up at (104,107) is a drag because 7 > 5. A blank link_url also skips
            // every action.
            if (abs(event.x - touchDownX) > 5 || abs(event.y - touchDownY) > 5 || radioBean?.link_url.isNullOrBlank()) {
                return false
            }
            // A null bean, or any link_method other than 1 to 4, falls through with no action.
            when (radioBean?.link_method) {
                1 -> copyTaobaoCommand()
                2 -> showLinkDialog()
                3 -> showAlbumDialog()
                4 -> {
                    // Keeps the text before the first slash, so "courses/12" gives "courses".
                    val linkPath = radioBean?.link_url?.split(Regex("/"))?.toTypedArray()?.get(0)
                    // Course links are recognized but not opened yet
                    TextUtils.equals("courses", linkPath)
                }
            }
        }
        // Returning false lets the WebView still handle the event, so scrolling and zooming keep
        // working; no event is consumed here.
        return false
    }

    private fun openLinkUrl(di: DialogInterface, i: Int) {
        radioBean?.let { AppUtils.openBrowser(this, it.link_url) }
    }

    private fun openTaobao(di: DialogInterface, i: Int) {
        // Null when the package is not installed or has no launcher activity, which leads to the
        // toast.
        val intent = packageManager.getLaunchIntentForPackage("com.taobao.taobao")
        if (intent == null) {
            ToastUtils.showToastMessage("淘宝打开失败，请检查是否安装淘宝？")
        } else {
            startActivity(intent)
        }
    }

    fun exchangeCode() {
        // Whitespace-only input also stops here, before any request is sent or any dialog is
        // shown.
        if (binding.inputText.text.isNullOrBlank()) {
            ToastUtils.showToastMessage("请输入兑换码")
            return
        }
        // Every callback path must close this dialog. onSuccess and onApiError do so directly, and
        // onNetworkError does it through onApiError.
        LoadingDialog.show(this, "")
        // The id is sent as a string, and a null bean or id sends an empty string.
        ApiClient.getInstance().getApiService().activateAlbumCode(
            binding.inputText.text.toString(),
            (radioBean?.id ?: "").toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    // Sends network failures to onApiError so the loading dialog still gets
                    // dismissed.
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToastMessage("兑换成功")
                    if (!isSeries) {
                        AlbumActivity.start(
                            this@RadioConvertActivity,
                            (radioBean?.id ?: "").toString(),
                            0,
                            false
                        )
                    }
                    // Lets a caller that started this screen for a result know that the code was
                    // redeemed.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onApiError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }
            })
    }

    fun showAlbumDialog() {
        val dialog = AlertDialog.Builder(this)
            .setMessage("是否查看专辑详细信息")
            .setNegativeButton("取消", null)
            .setPositiveButton("立即查看") { di, i -> openLinkUrl(di, i) }
            .create()
        // The dialog buttons exist only after show(), so the getButton calls must come after it.
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
    }

    fun copyTaobaoCommand() {
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts link_url on the clipboard as plain text before the dialog asks whether to open the
        // external app.
        manager.setPrimaryClip(ClipData.newPlainText("text", radioBean?.link_url ?: ""))
        val dialog = AlertDialog.Builder(this)
            .setMessage("淘口令复制成功，是否打开淘宝")
            .setNegativeButton("取消", null)
            .setPositiveButton("打开淘宝") { di, i -> openTaobao(di, i) }
            .create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
    }

    fun showLinkDialog() {
        // Shows the raw link text with a single dismiss button, which needs no click handler.
        val dialog = AlertDialog.Builder(this).setTitle("提示")
            .setMessage(radioBean?.link_url ?: "")
            .setNegativeButton("确定", null)
            .create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
    }

    fun init() {
        binding.navBar.let {
            it.imageLeft.setOnClickListener(this::onBackClick)
            it.textMore.text = radioBean?.name ?: ""
        }
        binding.imageView.setOnClickListener(this::clearInput)
        binding.textView.setOnClickListener(this::onExchangeClick)
        val webSettings = binding.radioInfoWv.settings
        // A wide viewport with overview mode scales the page so its full width fits the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.displayZoomControls = false
        //设置是否支持可以缩放
        webSettings.setSupportZoom(true)
        //设置默认编码
        webSettings.defaultTextEncodingName = "utf-8"
        //支持j avaScript
        webSettings.javaScriptEnabled = true
        binding.radioInfoWv.webChromeClient = WebChromeClient()
        // A default WebViewClient keeps page navigation inside this WebView instead of handing
        // URLs to a browser.
        binding.radioInfoWv.webViewClient = WebViewClient()
        binding.radioInfoWv.setOnTouchListener { view, event -> handleWebTouch(view, event) }
        binding.radioInfoWv.loadUrl(radioBean?.description_image_url ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadioConvertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be read before init, which uses the bean for the title, the page URL and the
        // handlers.
        radioBean = intent.getParcelableExtra("radioBean")
        isSeries = intent.getBooleanExtra("isSeries", false)
        init()
    }
}
