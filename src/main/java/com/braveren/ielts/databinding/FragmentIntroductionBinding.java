/*
 * Binds the NestedScrollView root of R.layout.fragment_introduction to the WebView and ProgressBar
 * inside it. bind looks up R.id.web_view_3 before R.id.progress_bar_2, stops at the first one that
 * is absent and reports it by resource name. inflate only builds the tree and then calls bind.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final WebView webView;

  /**
   * webViewProgress is taken from R.id.progress_bar_2; the binding holds the reference and does
   * not change its progress.
   */
  @NonNull
  public final ProgressBar webViewProgress;

  public FragmentIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView webView, @NonNull ProgressBar webViewProgress) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewProgress = webViewProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.web_view_3;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Checked only after the WebView was found; if both views are missing, the exception names
      // web_view_3, because the first break wins.
      id = R.id.progress_bar_2;
      ProgressBar webViewProgress = rootView.findViewById(id);
      if (webViewProgress == null) {
        break missingId;
      }

      // The root view must itself be a NestedScrollView, and that object is what getRoot returns.
      return new FragmentIntroductionBinding((NestedScrollView) rootView, webView,
          webViewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
