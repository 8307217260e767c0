/*
 * Shows a web page in the Tencent X5 WebView. The page is either a material page built from the
 * stored access token and the material id, or a URL passed in the intent. For material pages it
 * first asks the API for the module version and clears the WebView cache when that version differs
 * from the one saved in preferences, then loads the page. The activity registers with the radio
 * play service as a listener, so that when playback ends it can tell the page through
 * audioAccomplish. The page calls back through the "Material" JavaScript bridge to open a PDF link
 * or close the screen, and the back button walks the web history before leaving.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import app.api.ApiClient
import app.radio.RadioServiceManager
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.LogUtils
import app.util.PrefsHelper
import app.util.StatusBarUtils
import app.util.ToastUtils
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.ModuleBean
import com.braveren.ielts.databinding.ActivityMaterialWebBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.ui.BaseActivity
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.google.android.exoplayer2.Timeline
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONObject

class MaterialWebActivity : BaseActivity(), RadioPlayService.PlayerListener, CoroutineScope by MainScope() {
    private lateinit var binding: ActivityMaterialWebBinding

    /**
     * Taken from RadioServiceManager once in onCreate; when it is null, every playback callback
     * below logs zeros and does nothing else.
     */
    private var radioService: RadioPlayService? = null
    private var player: SimpleExoPlayer? = null

    private var materialId: Int = 0
    private var isMaterial  = false
    var ready2: Boolean = true

    override fun setStatusBarColor() {
        StatusBarUtils.setStatusBar(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, materialId: Int, url: String = "", isMaterial: Boolean = true) {
            LogUtils.d("MaterialWebActivity", "dataStr isBind: ${RadioServiceManager.getInstance().bindRadioService()}")
            val intent = Intent(context, MaterialWebActivity::class.java)
                    .putExtra("materialId", materialId)
                    .putExtra("isMaterial", isMaterial)
                    .putExtra("url", url)

            context?.startActivity(intent)
        }
    }

    /**
     * The signature matches View.OnLayoutChangeListener so it can be passed as a method reference.
     * On each layout change it searches the decor view for views whose text contains the label and
     * hides only the first match.
     */
    private fun hideQqBrowserBanner(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        var list1: ArrayList<View> = ArrayList<View>()
        window.decorView.findViewsWithText(list1, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT)
        if (list1.size > 0) {
            list1[0].visibility = View.GONE
        }
    }

    private fun init() {
        binding.navBar.imageLeft.setOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Every outcome, whether API error, network error or success, ends in loadWebView, so the page
     * still opens when the version request fails; each branch also dismisses the loading dialog.
     */
    fun checkMaterialVersion() {
        LoadingDialog.show(this, "")
        val apiService = ApiClient.getInstance().getApiService()

        val observable = apiService.getModuleVersion()
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ModuleBean>(this) {
                    override fun onApiError(code: Int, message: String?) {
                        super.onApiError(code, message)
                        loadWebView()

                        LoadingDialog.dismiss()

                    }

                    override fun onNetworkError(e: Throwable?, hideToast: Boolean) {
                        super.onNetworkError(e, hideToast)
                        loadWebView()

                        LoadingDialog.dismiss()

                    }

                    override fun onSuccess(bean: BaseBean<ModuleBean>?) {
                        LoadingDialog.dismiss()

                        val getMaterialVersion = PrefsHelper.getString("materialVersion")
                        val versionS = bean?.data?.version
                        // Example: stored "3" and server "4" means "4" is saved and the form data
                        // and disk cache are cleared, so the next load fetches fresh content. If
                        // the server sends no version and it differs from the stored value, an
                        // empty string is saved.
                        if (getMaterialVersion != versionS) {
                            PrefsHelper.putString("materialVersion", bean?.data?.version
                                    ?: "")
                            binding.webView.clearFormData()
                            binding.webView.clearCache(true)
                        }
                        loadWebView()

                    }
                })
    }

    private fun loadWebView() {
        // Material mode puts the access token and materialId into the query string; otherwise the
        // intent's url is used, or an empty string when it is absent.
        val url: String = if (isMaterial) {
            val token = PrefsHelper.getString("access_token")
            "https://m.studyhub.example/discover/materialIndex?token=$token&materialBook=$materialId"
        } else {
            intent.getStringExtra("url") ?: ""
        }

        val webSettings: WebSettings = binding.webView.settings
        webSettings.setUseWideViewPort(true) // 适应手机宽度
        webSettings.setLoadWithOverviewMode(true) // 自适应手机屏幕
        webSettings.setBuiltInZoomControls(true) // 设置是否可缩放
        webSettings.setDisplayZoomControls(false) // 隐藏缩放控件
        webSettings.defaultTextEncodingName = "utf-8"// 设置编码方式
        webSettings.setJavaScriptEnabled(true) // 是否与js交互

        webSettings.domStorageEnabled = true
        val userAgent = "papaAppIELTS"
        // The marker is appended directly to the default agent string, with no separating space.
        webSettings.userAgentString = webSettings.userAgentString + userAgent
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT//载入的时候使用缓存
        webSettings.loadsImagesAutomatically = true

        //此如果是false，Webview可以不具有从一个支持的源访问资源的UniveralAccess特权
        //一些资源，如画布可能仍然能够访问
        webSettings.setAllowFileAccessFromFileURLs(false)
        //此如果是false，Webview可以不具有从任何源访问的UniversalAccess特权
        //包括文档URL。然后资源将只能通过加载文件的方式访问
        //从文档URL访问，或通过javascript:URL。
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.allowFileAccess = false

        // This exposes the activity to page scripts as window.Material; the methods marked
        // @JavascriptInterface below are the ones the page can call.
        binding.webView.addJavascriptInterface(this, "Material")
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources on Lollipop and
            // later.
            webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The heights are logged after 200 ms rather than immediately, once layout has had
                // time to settle.
                view?.postDelayed({
                    LogUtils.d("Material--", "onPageFinished url: ${view.measuredHeight}")
                    LogUtils.d("Material--", "onPageFinished url-: ${view.contentHeight}")
                }, 200)

                LogUtils.d("Material--", "onPageFinished url: $url")
                binding.progressBar.visibility = View.GONE
                binding.navBar.textMore.text = view?.title
            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                // This runs before super on every page start, giving the page the inset values top
                // 50 and bottom 10 at the start of each load.
                binding.webView.evaluateJavascript("window.safetySize = {top: 50, bottom: 10};", null)
                super.onPageStarted(view, url, favicon)

                LogUtils.d("Material--", "url: $url")
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
            ) {
                // Any certificate error cancels the request, so such a page never loads.
                sslErrorHandler?.cancel() // 证书无效时不继续加载
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtils.d("Material--", "v url: $url")
                val hitTestResult = view?.hitTestResult

                //微信启动
                if (url != null && url.startsWith("weixin://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.show("微信打开失败，请检查是否安装微信？") // 没有安装微信的提示
                    }

                    return true
                }

                //url不为空且没有点击目标时，在当前的webview中加载
                return if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view?.loadUrl(url!!)
                    true
                } else super.shouldOverrideUrlLoading(view, url)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                LogUtils.d("Material--", "onReceivedTitle: $title")
                binding.navBar.textMore.text = title
            }
        }

        // The layout listener is attached after the load starts. loadWebView runs once per
        // onCreate path, so it is added once.
        binding.webView.loadUrl(url)

        //布局变化时隐藏“QQ浏览器”文字
        try {
            window.decorView.addOnLayoutChangeListener(::hideQqBrowserBanner)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun discover_iELTSSpeaking_handlePDF(url: String) {
        AppUtils.openBrowser(this, JSONObject(url).optString("url"))
    }

    override fun onBackPressed() {
        // Back steps through web history first and leaves the activity only when there is no page
        // to return to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        materialId = intent.getIntExtra("materialId", 0)
        isMaterial = intent.getBooleanExtra("isMaterial", true)
        // The listener registered here is removed in onDestroy, so the service stops calling into
        // a destroyed activity.
        radioService = RadioServiceManager.getInstance().getPlayService()
        radioService?.setMaterialMode(1)
        radioService?.addListener(this)

        player = radioService?.getPlayer()

        init()
        // Material pages wait for the version check, which itself calls loadWebView; other pages
        // load at once.
        if (isMaterial) {
            checkMaterialVersion()

        } else {
            loadWebView()
        }
    }

    override fun onDestroy() {
        radioService?.removeListener(this)
        super.onDestroy()
    }

    @JavascriptInterface
    fun host_handleGoBack() {
        LogUtils.d("Material--", "host_handleGoBack")

        finish()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        LogUtils.d("Material--", "onPlayerStateChanged: $playbackState, playWhenReady: $playWhenReady")

        // When playback ends, the page's audioAccomplish is called with the first item's URL
        // wrapped in single quotes. An empty or missing list skips the call, and a null item
        // passes the text "null".
        if (playbackState == Player.STATE_ENDED) {
            val audioList = radioService?.getAudioList()
            if (!audioList.isNullOrEmpty()) {
                binding.webView.loadUrl("javascript:audioAccomplish('${audioList[0]?.url}')")
            }
        }
        LogUtils.d("Material--", "onPlayerStateChanged current: ${radioService?.getCurrentPosition() ?: 0L}, total: ${radioService?.getDuration() ?: 0L}")
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {
        LogUtils.d("Material--", "onTimelineChanged")
        val current = radioService?.getCurrentPosition() ?: 0
        val duration = radioService?.getDuration() ?: 0
        var progress: Float = 0.0f
        // The ratio is only logged. Example: 30000 ms of 120000 ms gives 0.25, and a zero duration
        // leaves 0 instead of dividing by zero.
        if (duration != 0L) {
            progress = current * 1.0f / duration
        }
        LogUtils.d("Material--", "onTimelineChanged current: $current, total: $duration, progress: $progress")
    }

    override fun onPositionChanged() {

    }
}
