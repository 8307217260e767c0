/*
 * Binds the DrawerLayout root of R.layout.fragment_my_course to eight children: a collapsing
 * toolbar, an app bar, a SmartRefreshLayout, a SlidingTabLayout with its ViewPager, a TextView, a
 * FrameLayout and an ImageView. inflate creates the tree and hands it to bind. bind resolves each
 * id in a fixed order and throws at the first missing one, naming it. Several field names differ
 * from their ids, so bind is where to check which view each field holds.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveren.ielts.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyCourseBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Looked up under R.id.refresh_layout_2, a different id from the refresh layout in the main
   * fragment binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * tabLayout and viewPager come from R.id.tab_layout_4 and R.id.view_pager_6, not from the
   * tab_layout_3 and view_pager_5 ids used by the free speak bindings.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the TextView found under R.id.my_task.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The FrameLayout found under R.id.ad_container.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * From R.id.image_view_6.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Stores the references without checks; the DrawerLayout root is what getRoot returns.
   */
  public FragmentMyCourseBinding(@NonNull DrawerLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull TextView titleText, @NonNull FrameLayout frameLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.appBarLayout = appBarLayout;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order matters only for reporting: if both R.id.my_task and R.id.image_view_6 are absent,
    // the exception names my_task, because it is checked first.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.refresh_layout_2;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_4;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_6;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.my_task;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The AppBarLayout and the CollapsingToolbarLayout are found separately; bind does not check
      // how they are nested, only that each exists under the root.
      id = R.id.app_bar_layout_3;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_view_6;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root must be a DrawerLayout for the cast to
      // succeed.
      return new FragmentMyCourseBinding((DrawerLayout) rootView, collapsingToolbar,
          refreshLayout, tabLayout, viewPager, titleText, frameLayout, appBarLayout, coverImage);
    }
    // Converts the failed id into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
