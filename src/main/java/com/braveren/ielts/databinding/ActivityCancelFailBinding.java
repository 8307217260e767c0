/*
 * Binds the views of the activity_cancel_fail layout, whose root is a LinearLayout, into one
 * object with final public fields: a nav bar binding, a RecyclerView and a TextView. Callers get
 * an instance either from one of the two inflate methods, both of which end in bind, or by calling
 * bind on a root view they already have. bind looks up each child by id and throws on the first
 * one it cannot find, so any instance it returns has every field set.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityCancelFailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Only stores the references it is given; it neither checks nor looks up any view.
   */
  public ActivityCancelFailBinding(@NonNull LinearLayout rootView, @NonNull NavBarLayoutBinding navBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a parent; the
    // caller has to add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_cancel_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.recycler_view_13;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_9;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, as the root of this layout is; passing
      // any other view type throws ClassCastException.
      return new ActivityCancelFailBinding((LinearLayout) rootView, binding_navBar, recyclerView,
          textView);
    }
    // id still holds the lookup that failed, so if recycler_view_13 is absent the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
