/*
 * Renders one part's HTML content in a WebView. newInstance stores the content in the arguments
 * bundle, onCreate reads it back into content, and onViewCreated calls setupWebView. setupWebView
 * configures the WebView, installs a client that hands some URLs to other apps, and loads the
 * content wrapped with a font declaration and a viewport tag. The order matters: content is read
 * in onCreate before setupWebView runs, and binding is inflated in onCreateView before the WebView
 * is touched.
 */
package com.braveren.ielts.ui.exercise.material.writing

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.braveren.ielts.databinding.FragmentWriteAdsBinding
import com.braveren.ielts.ui.BaseFragment
import app.util.LogUtils
import app.util.ToastUtils

class WriteAdsFragment : BaseFragment() {
    private var content = ""
    private var extraParam2: String? = null
    lateinit var binding: FragmentWriteAdsBinding

    companion object Factory {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param content HTML content to show.
         * @param param2 Parameter 2.
         * @return A new instance of fragment WriteAdsFragment.
         */
        @JvmStatic
        fun newInstance(content: String, param2: String) =
            WriteAdsFragment().apply {
                arguments = Bundle().apply {
                    putString("content", content)
                    putString("param2", param2)
                }
            }
    }

    lateinit var webSettings: WebSettings

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        webSettings = binding.webView.settings
        // Wide viewport plus overview mode zoom the page out to fit the WebView's width when its
        // layout is wider.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        // Zooming is left to pinch gestures, since the on-screen zoom buttons are hidden by the
        // next setting.
        webSettings.builtInZoomControls = true

        webSettings.displayZoomControls = false

        // 默认编码方式
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.javaScriptEnabled = (true) // 支持javascript
        webSettings.domStorageEnabled = (true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.loadsImagesAutomatically = true
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        binding.webView.webViewClient = object : WebViewClient(){
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any certificate error cancels the load instead of proceeding.
                handler?.cancel()
            }


            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val hitTestResult = view?.hitTestResult
                LogUtils.d("webView", "url11: $url")
                // contains matches the scheme text anywhere in the URL. A match opens another
                // app's launcher activity by explicit component and shows a toast if that app is
                // missing. It returns true, so the WebView never loads the URL itself.
                if (url != null && url.contains("weixin://")) {
                    try {
                        //获取微信包名
                        val name = ComponentName(
                            "com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI"
                        )
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.component = name
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        //未安装微信客户端
                        ToastUtils.showToastMessage("微信打开失败，请检查是否安装微信？")
                    }

                    return true
                } else if (url != null && url.contains("tel:")) {
                    try {
                        // ACTION_DIAL only puts the number into a dialer for the user to confirm;
                        // without a dialer the URL is logged and still consumed.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        LogUtils.d("webView", "no dialer: $url")
                    }
                    return true
                }

                // A non-empty URL is loaded into this same WebView and consumed only when no
                // hit-test result is available; other URLs get the default WebViewClient handling.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view?.loadUrl(url ?: return true)
                    return true
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        binding.webView.webChromeClient = PlainChromeClient()
        // The prepended style declares the Cambria font from the app's assets. The meta tag fixes
        // the scale at 1 with user scaling off, so content renders at device width.
        binding.webView.loadDataWithBaseURL("", """<style>
    @font-face {
      font-family: Cambria;
      src: url('file:///android_asset/fonts/Cambria.ttf');
    }
  </style><meta name="viewport"content="width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no"/>$content""", "text/html", "UTF-8",null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing content key becomes an empty string, so setupWebView then loads only the
            // style and meta header.
            content = it.getString("content") ?:""
            extraParam2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding  = FragmentWriteAdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    /**
     * Adds no overrides, so every callback keeps WebChromeClient's default behaviour.
     */
    class PlainChromeClient : WebChromeClient() {

    }
}
