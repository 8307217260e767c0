/*
 * Keeps typed references to the expired-course screen's tab strip, pager and included nav bar.
 * inflate creates the layout and calls bind. bind looks up the tab layout, the pager and the nav
 * bar container by ID in that order, wraps the container in NavBarLayoutBinding, and throws a
 * NullPointerException naming the first ID it could not find.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.ielts.R;

public final class ActivityExpireCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The tab strip from the imported tab library; bind's cast requires the view under tab_layout_2
   * to be a SlidingTabLayout or a subclass of it.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A nested binding for the included nav bar, created by NavBarLayoutBinding.bind from the
   * container that bind finds.
   */
  @NonNull
  public final NavBarLayoutBinding navBarBinding;

  public ActivityExpireCourseBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull NavBarLayoutBinding navBarBinding) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.navBarBinding = navBarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpireCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpireCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; if attachToParent is true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expire_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpireCourseBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block, so the constructor is never reached and id keeps
    // the ID that was not found.
    missingId: {
      id = R.id.tab_layout_2;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_3;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBarBinding = rootView.findViewById(id);
      if (navBarBinding == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBarBinding = NavBarLayoutBinding.bind(navBarBinding);

      // This cast requires the layout's top element to be a LinearLayout, after all three lookups
      // have succeeded.
      return new ActivityExpireCourseBinding((LinearLayout) rootView, tabLayout, viewPager,
          binding_navBarBinding);
    }
    // For example, if view_pager_3 were absent, the tab lookup would succeed, id would hold
    // R.id.view_pager_3, and its full resource name would be added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
