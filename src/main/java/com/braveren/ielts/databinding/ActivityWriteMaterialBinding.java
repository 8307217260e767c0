/*
 * Binds the activity_write_material layout to a FrameLayout content slot and a nested nav bar
 * binding. inflate produces the view tree and passes it to bind, which requires content_container
 * and then nav_bar, and throws a NullPointerException naming the first one missing.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityWriteMaterialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Performs no checks; when built through bind, both views lie under rootView.
   */
  public ActivityWriteMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteMaterialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    missingId: {
      id = R.id.content_container;
      // contentContainer must be a FrameLayout; a different class at this id throws
      // ClassCastException on assignment.
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nested binding receives only the nav bar subtree, so its own lookups stay inside it.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // Requires a LinearLayout root.
      return new ActivityWriteMaterialBinding((LinearLayout) rootView, contentContainer,
          binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
