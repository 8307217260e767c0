/*
 * Keeps typed references to the course-material layout's list and its included navigation bar.
 * inflate builds the view tree and calls bind. bind looks up the RecyclerView and then the nav bar
 * container by ID, wraps the container in NavBarLayoutBinding, and throws a NullPointerException
 * naming whichever ID it failed to find first.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

public final class ActivityCourseMaterialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included nav bar, so the bar's own child views are reached through
   * this field rather than through the root.
   */
  @NonNull
  public final NavBarLayoutBinding navBarBinding;

  public ActivityCourseMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NavBarLayoutBinding navBarBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.navBarBinding = navBarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to supply layout params; attaching, when requested, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseMaterialBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.recycler_view_8;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBarBinding = rootView.findViewById(id);
      if (navBarBinding == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBarBinding = NavBarLayoutBinding.bind(navBarBinding);

      return new ActivityCourseMaterialBinding((LinearLayout) rootView, recyclerView,
          binding_navBarBinding);
    }
    // This is reached only through a break, with id set to R.id.recycler_view_8 or R.id.nav_bar_2,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
