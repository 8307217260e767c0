/*
 * Binds the fragment_course_all layout, a LinearLayout root with a CustomTabLayout and a
 * ViewPager, to final fields. inflate passes the new tree to bind, which looks up both children by
 * ID and throws a NullPointerException naming the first one missing.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.ielts.R;
import com.braveren.ielts.view.CustomTabLayout;

public final class FragmentCourseAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the generic tab_layout ID, not one matching this field's name, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final CustomTabLayout courseTabLayout;

  /**
   * Likewise filled from the pager ID rather than an ID named after the field.
   */
  @NonNull
  public final ViewPager coursePager;

  public FragmentCourseAllBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout courseTabLayout, @NonNull ViewPager coursePager) {
    this.rootView = rootView;
    this.courseTabLayout = courseTabLayout;
    this.coursePager = coursePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAllBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // tab_layout is checked first, so if both views are absent the error names only tab_layout.
      id = R.id.tab_layout;
      CustomTabLayout courseTabLayout = rootView.findViewById(id);
      if (courseTabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager coursePager = rootView.findViewById(id);
      if (coursePager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentCourseAllBinding((LinearLayout) rootView, courseTabLayout, coursePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
