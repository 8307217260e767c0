/*
 * Binds the article detail layout to a com.tencent.smtt.sdk WebView rather than the platform one,
 * a divider, an included nav bar and a progress bar. inflate creates the layout and passes it to
 * bind, which checks each id in order and throws a NullPointerException naming the first one it
 * cannot find, so every field of a returned binding is non-null.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Because this field is the com.tencent.smtt.sdk type, a layout declaring a different view class
   * under web_view_2 would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final View divider;

  public ActivityArticleDetailBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull View divider, @NonNull NavBarLayoutBinding navBar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.divider = divider;
    this.navBar = navBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view_2;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // nav_bar_2 is the same include id that ActivityAddressListBinding reads; the found view is
      // wrapped in a NavBarLayoutBinding before the progress bar is checked.
      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.progress_bar_2;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityArticleDetailBinding((LinearLayout) rootView, webView, divider,
          binding_navBar, progressBar);
    }
    // Reached only via a break, with id holding the last id tried; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
