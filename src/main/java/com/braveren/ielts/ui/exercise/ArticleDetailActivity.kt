/*
 * Shows an article in the Tencent X5 WebView. Its address comes from the server menu, not from the
 * intent. onCreate reads the article id and metadata from intent extras, sets up the WebView, then
 * calls the menu API. Each entry whose command is "article_share_url" gives a format pattern, the
 * article id is filled into it, and the result is loaded. If the call fails or nothing matches, no
 * page is loaded. While pages load, the view client and chrome client drive the progress bar and
 * the title bar. Back steps through web history before it closes the screen. The WebView is
 * detached and destroyed in onDestroy.
 */
package com.braveren.ielts.ui.exercise

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.api.ApiClient
import app.util.LogUtils
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MainMenu
import com.braveren.ielts.bean.MenuBean
import com.braveren.ielts.databinding.ActivityArticleDetailBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityArticleDetailBinding
    /**
     * Menu entry that produced the loaded URL.
     */
    private var shareMenu: MainMenu? = null

    private var articleId = ""
    private var description = ""
    private var title = ""
    private var imageUrl = ""
    private var shareUrl = ""
    /**
     * True until the first page finishes loading.
     */
    private var firstLoad = true

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any missing extra becomes an empty string.
        articleId = intent.getStringExtra("article_id") ?: ""
        title = intent.getStringExtra("title") ?: ""
        description = intent.getStringExtra("description") ?: ""
        imageUrl = intent.getStringExtra("image_url") ?: ""
        // The WebView is set up before loadShareMenu can load a URL into it.
        setupWebView()
        initListener()
        loadShareMenu()
    }

    private fun loadShareMenu() {
        ApiClient.getInstance().getApiService().getMenu().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            BaseObserver<MenuBean>(this) {
            override fun onSuccess(bean: BaseBean<MenuBean>?) {
                // If several entries match, each one loads in turn, and the last one sets
                // shareMenu and shareUrl.
                bean?.data?.url?.forEach {
                    if (it.command == "article_share_url") {
                        shareMenu = it
                        // The article id fills the pattern's placeholder; for example, content
                        // "a/%s" with id "42" gives "a/42".
                        shareUrl = String.format(it.content, articleId)
                        binding.webView.loadUrl(shareUrl)
                    }
                }
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = binding.webView.settings
        webSettings.useWideViewPort = true // 设置此属性，可任意比例缩放
        webSettings.loadWithOverviewMode = true // 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.builtInZoomControls = true // 启用内置缩放
        webSettings.displayZoomControls = false // 不显示缩放按钮
        webSettings.defaultTextEncodingName = "utf-8" // 编码

        // Read before it is changed, so the suffix goes onto the default user agent.
        val userAgent = webSettings.getUserAgentString()
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setUserAgentString(userAgent + "papaedu")
        webSettings.cacheMode = -1 // 默认缓存模式
        webSettings.loadsImagesAutomatically = true
        // All file access is turned off, both file-URL scripting and plain file loading.
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.setAllowFileAccess(false)

        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // Only set on API 21 and up, where mixed-content mode exists.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // Logged 200 ms later, after layout, so the measured and content heights are
                // filled in.
                webView?.postDelayed({
                    LogUtils.d("Article--", "onPageFinished url: " + webView?.measuredHeight)
                    LogUtils.d("Article--", "onPageFinished url-: " + webView?.contentHeight)
                }, 200)
                LogUtils.d("Article--", "onPageFinished url: " + url)

                binding.progressBar.visibility = View.GONE

                // onReceivedTitle also sets this, and whichever runs last wins.
                binding.navBar.textMore.text = webView?.title ?: ""
                // 首次加载完成后清除历史记录和缓存
                if (firstLoad) {
                    // Clearing history here means canGoBack is false on the article itself, so
                    // back from it closes the activity.
                    binding.webView.clearHistory()
                    binding.webView.clearCache(true)
                    firstLoad = false
                }
            }

            override fun onPageStarted(webView: WebView?, url: String, bitmap: Bitmap?) {
                super.onPageStarted(webView, url, bitmap)
                LogUtils.d("Article--", "url: " + url)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // 证书校验失败时不继续加载
                handler?.cancel()
            }

            // Every navigation loads in this same view; returning true stops the default handling.
            override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
                LogUtils.d("Article--", "v url: " + s)
                webView?.loadUrl(s)
                return true
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, i: Int) {
                super.onProgressChanged(webView, i)
                // Progress runs from 0 to 100 and tracks the page load.
                binding.progressBar.progress = i
            }

            override fun onReceivedTitle(webView: WebView?, s: String?) {
                LogUtils.d("Article--", "onReceivedTitle: " + s)
                binding.navBar.textMore.text = s ?: ""
            }

        }
        // 处理qq浏览器问题
        try {
            // Runs on each layout pass and searches the whole view tree, hiding only the first
            // view whose text matches. The try block only guards adding the listener.
            window.decorView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val decorView = window.decorView.rootView
                val textViews = arrayListOf<View>()
                decorView.findViewsWithText(textViews, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT)
                if (textViews.size > 0) {
                    textViews[0].visibility = View.GONE
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun initListener() {
        binding.navBar.imageLeft.setOnClickListener {
            finish()
        }
    }



    override fun onBackPressed() {
        // Web history comes first; the activity closes only when there is no page to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();//返回上个页面
            return;
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The view is removed from its parent before destroy is called on it.
        val parent: ViewParent = binding.webView.getParent()
        (parent as ViewGroup).removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
    }
}
