/*
 * Binds the fragment_video_course layout, whose SmartRefreshLayout root wraps a RecyclerView under
 * course_list. bind finds that list, reuses the root as the refresh layout, and throws naming
 * course_list when it is absent; inflate supplies a freshly inflated root.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoCourseBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView courseList;

  /**
   * Same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentVideoCourseBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView courseList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.courseList = courseList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_course, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.course_list;
      RecyclerView courseList = rootView.findViewById(id);
      if (courseList == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing course_list is reported before a wrong root type; with
      // both problems the NullPointerException is the one thrown.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentVideoCourseBinding((SmartRefreshLayout) rootView, courseList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
