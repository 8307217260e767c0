/*
 * Holds typed references to the root FrameLayout, the close ImageView and the WebView of
 * activity_identify. Both inflate variants funnel into bind, which looks each child up by id and
 * either returns a binding or throws.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * Binds the web view and its close button in the activity_identify layout.
 */
public final class ActivityIdentifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final WebView webView;

  public ActivityIdentifyBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, so the returned binding wraps the layout root
    // rather than the parent; passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the message below can name the missing view.
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActivityIdentifyBinding((FrameLayout) rootView, closeView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the labelled block is left at the first
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
