/*
 * Binds the fragment_predict_listen layout, a FrameLayout root with a TextView and a WebView. bind
 * resolves text_view_5 and then web_view_4, throwing for the first one that is absent. inflate
 * supplies the tree from the layout resource before binding it.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class FragmentPredictListenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webView;

  public FragmentPredictListenBinding(@NonNull FrameLayout rootView, @NonNull TextView textView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.textView = textView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredictListenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view_5;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after text_view_5 was found; reassigning id here means a failure from this
      // point reports web_view_4 instead.
      id = R.id.web_view_4;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The three views are stored as they are; nothing in this class loads content into the
      // WebView or sets any text.
      return new FragmentPredictListenBinding((FrameLayout) rootView, textView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPredictListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_predict_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
