/*
 * Binds the fragment_course_info layout, a NestedScrollView root holding a WebView and a
 * ProgressBar, to final fields. inflate hands the new tree to bind, which finds both by ID and
 * throws a NullPointerException naming the first one missing.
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

public final class FragmentCourseInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Filled from the info_web_view ID, whose name differs from this field's.
   */
  @NonNull
  public final WebView courseInfoWv;

  @NonNull
  public final ProgressBar loadingProgressBar;

  public FragmentCourseInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView courseInfoWv, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.courseInfoWv = courseInfoWv;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // The WebView is checked before the ProgressBar, so if both are missing only info_web_view
      // is named.
      id = R.id.info_web_view;
      WebView courseInfoWv = rootView.findViewById(id);
      if (courseInfoWv == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new FragmentCourseInfoBinding((NestedScrollView) rootView, courseInfoWv,
          loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
