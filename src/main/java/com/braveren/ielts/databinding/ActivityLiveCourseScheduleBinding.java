/*
 * Inflates the activity_live_course_schedule layout, or wraps an already inflated view, and
 * exposes its LinearLayout root and four required children as final fields. Both inflate overloads
 * end in bind. bind finds each child by id in a fixed order and wraps the three included layouts
 * in their own binding classes. The first id it cannot find stops it with a NullPointerException
 * that names that resource.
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

public final class ActivityLiveCourseScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * blankPage, courseList and navBar are binding objects for included layouts rather than views,
   * so their inner views are reached through those objects.
   */
  @NonNull
  public final BlankPageLayoutBinding blankPage;

  @NonNull
  public final ItemMyPersonalCourseListBinding courseList;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FrameLayout container;

  public ActivityLiveCourseScheduleBinding(@NonNull LinearLayout rootLayout,
      @NonNull BlankPageLayoutBinding blankPage, @NonNull ItemMyPersonalCourseListBinding courseList,
      @NonNull NavBarLayoutBinding navBar, @NonNull FrameLayout container) {
    this.rootLayout = rootLayout;
    this.blankPage = blankPage;
    this.courseList = courseList;
    this.navBar = navBar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLiveCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // while this method decides about attaching; attachToParent true therefore needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.activity_live_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCourseScheduleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.blank_page;
      View blankPage = rootView.findViewById(id);
      if (blankPage == null) {
        break missingId;
      }
      BlankPageLayoutBinding binding_blankPage = BlankPageLayoutBinding.bind(blankPage);

      id = R.id.course_list;
      View courseList = rootView.findViewById(id);
      if (courseList == null) {
        break missingId;
      }
      ItemMyPersonalCourseListBinding binding_courseList = ItemMyPersonalCourseListBinding.bind(courseList);

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException, not with the missing-id error.
      return new ActivityLiveCourseScheduleBinding((LinearLayout) rootView, binding_blankPage,
          binding_courseList, binding_navBar, container);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // layout without nav_bar reports the full resource name of R.id.nav_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
