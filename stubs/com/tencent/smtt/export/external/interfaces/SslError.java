// Stand-in for the Tencent X5 WebView (TBS) SDK: hands on to the platform android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

/** The app reads nothing from it: it only turns the page down. */
public interface SslError {
}
