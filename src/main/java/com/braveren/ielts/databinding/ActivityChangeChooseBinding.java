/*
 * Binds the views of the activity_change_choose layout, whose root is a LinearLayout, into one
 * object: a FrameLayout, a TextView and a nav bar binding. The inflate methods build the tree and
 * call bind on its root. bind checks the three children in order, frame, text, then nav bar, and
 * throws naming the first missing one.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityChangeChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView textView;

  /**
   * The constructor takes textView before navBar, unlike the field order, so arguments must follow
   * this parameter list.
   */
  public ActivityChangeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView textView,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; attachToParent alone decides whether it is
    // added to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_change_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame_layout_3;
      // The found view is assigned to a FrameLayout, so a view of another type under
      // frame_layout_3 throws ClassCastException here.
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar is checked last, so it is reported as missing only when the frame and text
      // views were both found.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityChangeChooseBinding((LinearLayout) rootView, frameLayout, textView,
          binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
