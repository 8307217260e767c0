/*
 * Binds the fragment_expire_public layout, a LinearLayout root with a SlidingTabLayout and a
 * ViewPager, to final fields. After inflate builds the tree, bind finds both children by ID and
 * throws a NullPointerException naming the first one missing.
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

public final class FragmentExpirePublicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Uses the same tab_layout ID as another binding in this package but expects a SlidingTabLayout;
   * a view of a different class under that ID throws ClassCastException at the lookup's
   * assignment, not the missing-view error.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  public FragmentExpirePublicBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_expire_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirePublicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentExpirePublicBinding((LinearLayout) rootView, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
