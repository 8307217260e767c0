/*
 * Binds a layout whose FrameLayout root holds one required WebView, found under R.id.web_view_5.
 * inflate builds the layout from R.layout.fragment_write_ads and hands the root to bind.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

/**
 * 写作广告页布局的视图绑定。
 */
public final class FragmentWriteAdsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  public FragmentWriteAdsBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 将根视图解析为绑定对象，缺少必需控件时抛出 {@link NullPointerException}。
   */
  @NonNull
  public static FragmentWriteAdsBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时据此报告资源名。
    int id;
    // The labeled block gives one failure exit: success returns inside, and the code after it runs
    // only when the WebView lookup returned null.
    missingId: {
      id = R.id.web_view_5;
      WebView webView = rootView.findViewById(R.id.web_view_5);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root class fails here with
      // ClassCastException.
      return new FragmentWriteAdsBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 填充布局并返回绑定对象，{@code attachToParent} 为 {@code true} 时把视图添加到父容器。
   */
  @NonNull
  public static FragmentWriteAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the view is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_write_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
