// Stand-in for the Tencent X5 WebView (TBS) SDK: hands on to the platform android.webkit.WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
