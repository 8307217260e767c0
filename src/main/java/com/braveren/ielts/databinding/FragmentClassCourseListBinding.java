/*
 * Binds the fragment_class_course_list layout, a FrameLayout root with a RecyclerView and a
 * SmartRefreshLayout among its descendants, to final fields. inflate builds the view tree and
 * hands it to bind, which looks up both children by ID and throws a NullPointerException naming
 * the first one missing.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentClassCourseListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentClassCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here; parent supplies layout params, and when
    // attaching is requested it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassCourseListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookup order decides which ID the error names: if both views are absent, only
      // course_recycler_view is reported.
      id = R.id.course_recycler_view;
      RecyclerView courseRecyclerView = rootView.findViewById(id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The SmartRefreshLayout is typed at the assignment, so a view of another class under this
      // ID throws ClassCastException here instead of the missing-view error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentClassCourseListBinding((FrameLayout) rootView, courseRecyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
