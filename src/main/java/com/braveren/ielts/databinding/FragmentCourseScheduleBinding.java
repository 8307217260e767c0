/*
 * Binds the fragment_course_schedule layout, a FrameLayout root with a single RecyclerView, to
 * final fields. inflate builds the tree and bind resolves the one child or throws a
 * NullPointerException naming its ID.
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

public final class FragmentCourseScheduleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  public FragmentCourseScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView scheduleRecyclerView) {
    this.rootView = rootView;
    this.scheduleRecyclerView = scheduleRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseScheduleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // The same schedule_recycler_view ID is looked up by the live schedule binding, but each
      // lookup searches only its own root's tree.
      id = R.id.schedule_recycler_view;
      RecyclerView scheduleRecyclerView = rootView.findViewById(id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentCourseScheduleBinding((FrameLayout) rootView, scheduleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
