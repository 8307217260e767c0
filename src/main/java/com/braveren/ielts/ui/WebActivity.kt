/*
 * Shows a web page in an in-app WebView, taking the address and an integer mode from the launching
 * intent, which start() fills. onCreate reads both extras, then setupWebView sets up the nav bar
 * for the mode, applies WebView settings, installs the page and browser clients and loads the
 * address. The mode, kept in type, is checked again later to pick the share button, the hidden nav
 * bar, the custom alert dialog and the long-press image save. The share bottom sheet is built on
 * first tap and reused. Back presses walk web history before leaving, and onDestroy detaches and
 * destroys the WebView.
 */
package com.braveren.ielts.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.util.LogUtils
import app.util.ScreenUtils
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.ielts.R
import com.braveren.ielts.databinding.ActivityWebBinding

class WebActivity : BaseActivity() {
    private lateinit var binding: ActivityWebBinding
    private lateinit var settings: WebSettings
    /**
     * Both come from the intent in onCreate. A missing url becomes empty, and a missing type
     * becomes 0, which matches none of the special modes.
     */
    private var url = ""
    private var type: Int = 0
    /**
     * Null until the share icon is first tapped; createShareDialog builds it once and later taps
     * reuse the same sheet.
     */
    private var shareDialog: BottomSheetDialog? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        url = intent.getStringExtra("url") ?: ""
        type = intent.getIntExtra("type", 0)
        LogUtils.d("WebView", "url: $url")
        // setupWebView reads type and url, so the extras must be read before it runs.
        setupWebView()
        binding.navBar.imageLeft.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Builds the bottom sheet with three actions. Each action reads the WebView's current url at
     * click time, so after in-page navigation it acts on the page being shown rather than the
     * starting address.
     */
    private fun createShareDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.pop_web_share, null)
        val textOpenInBrowser = dialogView.findViewById<TextView>(R.id.text_open_in_browser)!!
        val textCopyLink = dialogView.findViewById<TextView>(R.id.text_copy_link)!!
        val textCancel = dialogView.findViewById<TextView>(R.id.text_cancel)!!

        textOpenInBrowser.setOnClickListener {
            // url can be null before any page has loaded; then nothing opens, but the sheet still
            // closes.
            binding.webWv.url?.let { url ->
                AppUtils.openBrowser(this@WebActivity, url)
            }
            shareDialog?.dismiss()
        }
        textCopyLink.setOnClickListener {
            // Copies the current page address and shows a toast. Any exception is only printed,
            // and the sheet then stays open.
            try {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", binding.webWv.url)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showToastMessage("链接复制成功")
                shareDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        textCancel.setOnClickListener {
            shareDialog?.dismiss()
        }

        shareDialog = BottomSheetDialog(this)
        shareDialog?.setContentView(dialogView)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {

        // Mode 9 adds the share icon and shows a title banner that hides after 2000 ms. Mode 100
        // hides the whole nav bar. Any other value keeps the default layout.
        when (type) {
            9 -> {
                binding.navBar.rightImage.setImageResource(R.drawable.icon_share)
                binding.navBar.rightImage.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.postDelayed({
                    binding.titleText.visibility = View.GONE
                }, 2000)
            }

            100 -> {
                binding.navBar.root.visibility = View.GONE
            }
        }
        // The listener is set in every mode, but the icon is only made visible in mode 9.
        binding.navBar.rightImage.setOnClickListener {
            if (shareDialog == null) createShareDialog()
            shareDialog?.show()
        }

        settings = binding.webWv.settings
        // Wide viewport plus overview mode fits the page width to the screen; pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.defaultTextEncodingName = "utf-8"
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.loadsImagesAutomatically = true
        // Appends app with no separator, so a user agent ending in Safari/537.36 becomes
        // Safari/537.36app, a suffix pages can match on.
        settings.userAgentString = settings.userAgentString + "app"

        // Page scripts can call closeLevelTest through the global object ieltsExam.
        binding.webWv.addJavascriptInterface(this, "ieltsExam")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http subresources on API 21 and up.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding.webWv.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.navBar.textMore.text = view?.title //加载完，title有值
                // With onPageStarted this toggles the progress bar, so it is visible only between
                // the start and end of each load.
                binding.progressBar.visibility = View.GONE
                LogUtils.d("webView", "url11: onPageFinished")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
                LogUtils.d("webView", "url11: onPageStarted $url")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling refuses the load on any certificate error, so such pages do not
                // display.
                handler?.cancel()
            }

            // Returning true stops the WebView from loading the url itself. Schemes are checked in
            // order: weixin, tel, mailto; anything else falls through to the last two checks.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val hitTestResult = view?.hitTestResult
                LogUtils.d("webView", "url11: $url")
                // Launches a fixed package's launcher activity. If that app is missing, the toast
                // is shown, and the url is consumed either way.
                if (url != null && url.startsWith("weixin://")) {
                    try {
                        val intent = Intent(Intent.ACTION_MAIN)
                        val cmp =
                            ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.component = cmp
                        startActivity(intent)
                    } catch (e1: ActivityNotFoundException) {
                        ToastUtils.showToastMessage("微信打开失败，请检查是否安装微信？")
                    }
                    return true
                }
                if (url != null && url.startsWith("tel:")) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                if (url != null && url.startsWith("mailto:")) {
                    sendEmail(url)
                    return true
                }
                // With no hit test result, the url is loaded into this same WebView and consumed;
                // otherwise the default handling lets the WebView load it.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view?.loadUrl(url!!)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        binding.webWv.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                LogUtils.d("webView", "message11: $message")
                LogUtils.d("webView", "url message11: $url")
                // Only mode 10 gets the custom dialog; other modes keep the default alert
                // handling.
                if (type != 10) return super.onJsAlert(view, url, message, result)
                AlertDialog.Builder(this@WebActivity)
                    .setTitle("温馨提示")
                    .setMessage(message)
                    .setCancelable(true)
                    .setOnCancelListener { result?.cancel() }
                    .setPositiveButton(
                        "确定"
                    ) { _, _ -> result?.confirm() }
                    .create().apply {
                        show()
                        // The button only exists after show(), so its color is set afterwards,
                        // using a color from another module's resources.
                        getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@WebActivity,
                                    com.tencent.liteav.demo.superplayer.R.color.theme_color
                                )
                            )
                    }
                // Returning true means the page waits until result is confirmed or cancelled;
                // cancelling the dialog calls cancel().
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Feeds the load percentage into the bar that the page client shows and hides.
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                LogUtils.d("WebView", "title: $title")
                binding.navBar.textMore.text = title
            }
        }

        binding.webWv.loadUrl(url)
        binding.webWv.setOnLongClickListener {
            // Long-press saving is offered only in mode 2 and only on images or linked images.
            // Returning false leaves other long presses to the WebView's default handling.
            if (type == 2) {
                val hitTestResult = binding.webWv.hitTestResult
                if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder(this, R.style.SuccessAlertDialog)
                        .setItems(arrayOf("保存图片")) { di, i ->
                            imageUrl = hitTestResult.extra ?: ""
                            // The file name is the last segment after splitting on slashes, so
                            // .../img/a.png gives a.png; a url ending in a slash gives an empty
                            // name.
                            imageName = imageUrl.split("/".toRegex())
                                .toTypedArray()[imageUrl.split("/".toRegex())
                                .toTypedArray().size - 1]
                            downloadImage(imageUrl)
                        }.show()
                    return@setOnLongClickListener true
                } else {
                    return@setOnLongClickListener false
                }
            } else {
                return@setOnLongClickListener false
            }
        }
    }

    /**
     * JavaScript interface methods are called on a WebView background thread, not the main thread.
     * This one just closes the activity.
     */
    @JavascriptInterface
    fun closeLevelTest() {
        finish()
    }

    /**
     * Goes back through the WebView's history first and leaves the activity only when there is
     * nothing to go back to. The nav bar's left icon routes here too.
     */
    override fun onBackPressed() {
        if (binding.webWv.canGoBack()) {
            binding.webWv.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun sendEmail(string: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        val emailAdd = arrayOf(string.replace("mailto:", ""))
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAdd)
        startActivity(emailIntent)
    }

    /**
     * Set by the long-press handler just before downloadImage runs; the Glide callback later reads
     * imageName as the saved file name.
     */
    private var imageUrl = ""
    private var imageName = ""
    private fun downloadImage(imgUrl: String) {
        if (TextUtils.isEmpty(imgUrl)) return
        // Clears Glide's memory cache, loads the bitmap and saves it when ready. A toast appears
        // only if saveBitmap reports success.
        Glide.get(this).clearMemory()
        Glide.with(this)
            .asBitmap()
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (ScreenUtils.saveBitmap(this@WebActivity, bitmap, imageName)) {
                        ToastUtils.showToastMessage(getString(R.string.save_successsfully))
                    }
                }

                // Nothing from the bitmap is kept after saving, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun onDestroy() {
        // The WebView is removed from its parent first, so it is out of the view tree before
        // destroy() tears it down.
        val parent = binding.webWv.parent as ViewGroup
        parent.removeView(binding.webWv)
        binding.webWv.destroy()
        super.onDestroy()
    }


    companion object {
        /**
         * Returns without launching when url is null, empty or blank. FLAG_ACTIVITY_NEW_TASK lets
         * a non-Activity context start the screen, and a null context starts nothing.
         */
        fun start(context: Context?, url: String?, type: Int = 0) {
            if (url.isNullOrBlank()) {
                return
            }
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("type", type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
}
