/*
 * Binds the fragment_personal_live_schedule layout: a LinearLayout root, an included
 * bottom_my_course_layout wrapped in its own BottomMyCourseLayoutBinding, a TextView and a
 * RecyclerView. bind checks the three ids in a fixed order and stops at the first absent one, so
 * the exception names the earliest missing view in that order. inflate creates the tree and
 * delegates to bind.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class FragmentPersonalLiveScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included layout, built in bind from the view found under
   * bottom_my_course_layout.
   */
  @NonNull
  public final BottomMyCourseLayoutBinding bottomMyCourseLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPersonalLiveScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull BottomMyCourseLayoutBinding bottomMyCourseLayout, @NonNull TextView textView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomMyCourseLayout = bottomMyCourseLayout;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalLiveScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_my_course_layout;
      // The included view is fetched as a plain View and only then passed to
      // BottomMyCourseLayoutBinding.bind, so its own child lookups run before the remaining ids
      // here are checked.
      View bottomMyCourseLayout = rootView.findViewById(id);
      if (bottomMyCourseLayout == null) {
        break missingId;
      }
      BottomMyCourseLayoutBinding binding_bottomMyCourseLayout = BottomMyCourseLayoutBinding.bind(bottomMyCourseLayout);

      id = R.id.text_view_7;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The recyclerView field is filled from the view whose id is teacher_list, not from a
      // recycler_view id.
      id = R.id.teacher_list;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPersonalLiveScheduleBinding((LinearLayout) rootView,
          binding_bottomMyCourseLayout, textView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPersonalLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_live_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
