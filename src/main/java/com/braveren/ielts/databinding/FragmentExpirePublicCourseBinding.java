/*
 * Binds the fragment_expire_public_course layout, a FrameLayout root with a single RecyclerView,
 * to final fields. inflate builds the tree and bind resolves the one child or throws a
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

public final class FragmentExpirePublicCourseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  public FragmentExpirePublicCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseRecyclerView) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirePublicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_expire_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirePublicCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // course_recycler_view is also the ID the class course list binding looks up, but each
      // lookup searches only the tree under its own root.
      id = R.id.course_recycler_view;
      RecyclerView courseRecyclerView = rootView.findViewById(id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentExpirePublicCourseBinding((FrameLayout) rootView, courseRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
