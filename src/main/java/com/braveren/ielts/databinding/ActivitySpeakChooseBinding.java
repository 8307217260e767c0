/*
 * Wraps the activity_speak_choose layout: a root LinearLayout, a ViewPager, and two included
 * layouts that are exposed as their own binding objects rather than as plain views. inflate
 * creates the view tree and hands its root to bind. bind finds each child by id and either returns
 * a complete binding or throws naming the first id it could not find.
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

public final class ActivitySpeakChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included bottom_part layout, not the view itself; the included root is reached
   * through that binding.
   */
  @NonNull
  public final BottomPartLayoutBinding bottomPart;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final NavBarLayoutBinding navBar;

  public ActivitySpeakChooseBinding(@NonNull LinearLayout rootView,
      @NonNull BottomPartLayoutBinding bottomPart, @NonNull ViewPager viewPager,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.bottomPart = bottomPart;
    this.viewPager = viewPager;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so a non-null parent only supplies layout params; the view
    // is added below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speak_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_part;
      // Looked up as a plain View because only its binding is stored; the included layout's own
      // children are resolved by BottomPartLayoutBinding.bind.
      View bottomPart = rootView.findViewById(id);
      if (bottomPart == null) {
        break missingId;
      }
      BottomPartLayoutBinding binding_bottomPart = BottomPartLayoutBinding.bind(bottomPart);

      // The id is choose_view_pager while the field is viewPager.
      id = R.id.choose_view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // The cast assumes the layout root is a LinearLayout.
      return new ActivitySpeakChooseBinding((LinearLayout) rootView, binding_bottomPart, viewPager,
          binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
