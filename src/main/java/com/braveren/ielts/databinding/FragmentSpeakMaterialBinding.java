/*
 * Binds the fragment_speak_material layout: a FrameLayout root with an included blank page, a
 * SlidingTabLayout and a ViewPager. bind resolves them in order, wrapping the included view in its
 * own BlankPageLayoutBinding, and throws naming the first id it cannot find. inflate inflates the
 * tree detached, optionally attaches it, then calls bind.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.ielts.R;

public final class FragmentSpeakMaterialBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding built by BlankPageLayoutBinding.bind from the view found under blank_page, not
   * the raw view.
   */
  @NonNull
  public final BlankPageLayoutBinding blankPage;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentSpeakMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull BlankPageLayoutBinding blankPage, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.blankPage = blankPage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speak_material, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakMaterialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.blank_page;
      // Fetched as a plain View; its concrete type is left to the nested binding.
      View blankPage = rootView.findViewById(id);
      if (blankPage == null) {
        break missingId;
      }
      // The nested bind runs before tab_layout and view_pager are checked, so anything it throws
      // surfaces ahead of a missing-view error for those two ids.
      BlankPageLayoutBinding binding_blankPage = BlankPageLayoutBinding.bind(blankPage);

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all three children are resolved.
      return new FragmentSpeakMaterialBinding((FrameLayout) rootView, binding_blankPage, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
