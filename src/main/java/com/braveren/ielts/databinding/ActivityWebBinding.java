/*
 * Binds the activity_web layout, whose root is a ConstraintLayout, to its nav bar, title text,
 * progress bar and web view. inflate creates the tree from that layout and hands it to bind, which
 * finds each view by id and wraps the nav bar in a nested NavBarLayoutBinding. If any id is
 * absent, bind throws a NullPointerException naming the first one it missed.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webWv;

  /**
   * Parameters follow bind's lookup order (nav bar, title, progress bar, web view), which differs
   * from the field order, so positional callers must match the parameters, not the fields.
   */
  public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView titleText, @NonNull ProgressBar progressBar, @NonNull WebView webWv) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.webWv = webWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for the root's layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    missingId: {
      // This layout uses web_-prefixed ids for the nav bar and title, not the nav_bar id that
      // other bindings in this package look up.
      id = R.id.web_nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.web_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webWv = rootView.findViewById(id);
      if (webWv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWebBinding((ConstraintLayout) rootView, binding_navBar, titleText,
          progressBar, webWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
