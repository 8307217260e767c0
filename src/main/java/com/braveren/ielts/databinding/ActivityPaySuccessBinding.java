/*
 * Binds the activity_pay_success layout, a LinearLayout root holding two included sub-layouts.
 * Each sub-layout is exposed as its own nested binding rather than as a raw view. bind finds each
 * include by ID and wraps it with that sub-layout's bind. If either lookup returns null, it throws
 * with that ID's resource name.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Found under the placeholderNoData ID, not under an ID that matches the field name.
   */
  @NonNull
  public final BlankPageLayoutBinding blankPage;

  public ActivityPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull BlankPageLayoutBinding blankPage) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.blankPage = blankPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, so it is built before the
      // placeholderNoData lookup runs.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.placeholderNoData;
      View blankPage = rootView.findViewById(id);
      if (blankPage == null) {
        break missingId;
      }
      BlankPageLayoutBinding binding_blankPage = BlankPageLayoutBinding.bind(blankPage);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPaySuccessBinding((LinearLayout) rootView, binding_navBar,
          binding_blankPage);
    }
    // id holds whichever of the two IDs was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
