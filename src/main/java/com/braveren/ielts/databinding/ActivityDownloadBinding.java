/*
 * Keeps typed references to the download screen's back button, tab strip, pager and divider.
 * inflate creates the layout and calls bind. bind looks up those four views by ID in order and
 * constructs the instance only if all of them are present, and otherwise throws a
 * NullPointerException naming the first ID not found.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.ielts.R;

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots elsewhere, this root is a ConstraintLayout, so bind's cast needs
   * that class at the top of the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed only as View, so whatever view class the layout places under this ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SlidingTabLayout tabLayout;

  public ActivityDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull ViewPager viewPager, @NonNull View divider, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.viewPager = viewPager;
    this.divider = divider;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but is not attached by the
    // inflater; the addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.back_image;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.view_pager_4;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout_7;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityDownloadBinding((ConstraintLayout) rootView, backImage, viewPager, divider,
          tabLayout);
    }
    // Reached only after a break, so id names the first of back_image, view_pager_4, divider_2 and
    // tab_layout_7 that was missing, in that lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
