/*
 * Binds the activity_my_registered layout: a nav bar held as its own binding, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind. bind searches the root's tree by id in a
 * fixed order and builds the binding only if all three views exist. Otherwise it throws with the
 * resource name of the first missing id.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyRegisteredBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMyRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout parameters until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters suited to
    // that parent. The explicit addView below then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRegisteredBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.registered_recycler_view;
      // The list comes from the id registered_recycler_view.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The generic findViewById casts to the declared type. A view with this id that is not a
      // SmartRefreshLayout therefore throws ClassCastException here, not the missing-view
      // exception.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityMyRegisteredBinding((LinearLayout) rootView, binding_navBar, recyclerView,
          refreshLayout);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // nav_bar and registered_recycler_view are found but refresh_layout is absent, the message
    // ends with a name of the form package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
