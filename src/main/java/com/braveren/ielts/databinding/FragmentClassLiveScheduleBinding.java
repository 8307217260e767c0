/*
 * Binds the fragment_class_live_schedule layout, which pairs a nested binding for an included
 * sub-layout with a schedule RecyclerView. bind first finds the included view by ID and wraps it
 * with BottomMyCourseLayoutBinding.bind, then finds the RecyclerView. The first ID that is not
 * found is reported in a NullPointerException, and a binding that is returned has both parts set.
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

public final class FragmentClassLiveScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding for the included layout rather than a plain view; its own fields give access
   * to the included children.
   */
  @NonNull
  public final BottomMyCourseLayoutBinding courseListBinding;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  public FragmentClassLiveScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull BottomMyCourseLayoutBinding courseListBinding,
      @NonNull RecyclerView scheduleRecyclerView) {
    this.rootView = rootView;
    this.courseListBinding = courseListBinding;
    this.scheduleRecyclerView = scheduleRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_class_live_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassLiveScheduleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.course_list_binding;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // bound by its own binding class.
      View courseListBinding = rootView.findViewById(id);
      if (courseListBinding == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before schedule_recycler_view is checked, so
      // it surfaces first even if the RecyclerView is also missing.
      BottomMyCourseLayoutBinding binding_courseListBinding = BottomMyCourseLayoutBinding.bind(courseListBinding);

      id = R.id.schedule_recycler_view;
      RecyclerView scheduleRecyclerView = rootView.findViewById(id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentClassLiveScheduleBinding((LinearLayout) rootView,
          binding_courseListBinding, scheduleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
