/*
 * Shows a centered, dialog-sized window with a WebView that loads the account verification page
 * and hands its outcome back to the launching activity. The caller opens it through start, which
 * passes phone and code as extras. The page reports back through two methods that the activity
 * registers as a JavaScript object. One of them closes the window with no result. The other
 * returns the page's ticket and randstr together with the original phone and code as an OK result.
 */
package com.braveren.ielts.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.braveren.ielts.databinding.ActivityIdentifyBinding
import app.util.ScreenUtil
import org.json.JSONException
import org.json.JSONObject

class IdentifyActivity : FragmentActivity() {
    lateinit var vb: ActivityIdentifyBinding
    /**
     * Filled from the launch extras in onCreate and only echoed back in the result.
     */
    var phone: String = ""
    var code: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityIdentifyBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Closing by an outside tap sets no result, so the caller receives RESULT_CANCELED.
        setFinishOnTouchOutside(true)
        val params = window.attributes
        // The window is the screen width minus 40dp, centered, which leaves 20dp on each side. For
        // example, a 1080px screen at 3x density gives 1080 - 120 = 960px.
        params.width = ScreenUtil.screenWidth - ScreenUtil.dpToPx(40f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = params
        code = intent.getStringExtra("code") ?: ""
        phone = intent.getStringExtra("phone") ?: ""
        initView()
    }

    fun initView() {
        vb.closeView.setOnClickListener { finish() }
        val setting: WebSettings = vb.webView.settings
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.displayZoomControls = false
        setting.defaultTextEncodingName = "utf-8"
        setting.javaScriptEnabled = true
        setting.domStorageEnabled = true
        // Skips the cache, so every opening fetches the page fresh.
        setting.cacheMode = WebSettings.LOAD_NO_CACHE
        setting.loadsImagesAutomatically = true
        setting.allowFileAccessFromFileURLs = false
        setting.allowUniversalAccessFromFileURLs = false
        setting.allowFileAccess = false

        vb.webView.webViewClient = TrustingWebViewClient()
        vb.webView.webChromeClient = WebChromeClient()
        // Exposes only this activity's @JavascriptInterface methods to the page, under the name
        // Material.
        vb.webView.addJavascriptInterface(this, "Material")

        vb.webView.loadUrl("https://account.braveren.com/appEmbed")
    }


    class TrustingWebViewClient : WebViewClient() {

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Cancelling stops the load on any certificate error, so the page never appears in
            // that case.
            handler?.cancel()
        }

        // Keeps every navigation inside this WebView
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url ?: "")
            return true
        }
    }

    @JavascriptInterface
    fun jsToAppNoPrams() {
        finish()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun jsToAppWithPrams(param: String) {
        // Expects an object with a params member. If params is missing, a JSONException is thrown
        // before setResult and the window stays open. Missing ticket or randstr values become
        // empty strings.
        val json = JSONObject(param)
        val intent = Intent()
        intent.putExtra("ticket", json.getJSONObject("params").optString("ticket"))
        intent.putExtra("randstr", json.getJSONObject("params").optString("randstr"))
        intent.putExtra("phone", phone)
        intent.putExtra("code", code)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, phone: String, code: String) {
            // The caller's onActivityResult has to match this request code to read the ticket.
            context.startActivityForResult(
                Intent(context, IdentifyActivity::class.java)
                    .putExtra("code", code)
                    .putExtra("phone", phone),
                9999999
            )
        }
    }
}
