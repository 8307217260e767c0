/*
 * Inflates or binds the activity_material layout and exposes its LinearLayout root, a
 * RecyclerView, the included navigation bar as a NavBarLayoutBinding, and a SmartRefreshLayout
 * from the scwang smart refresh library. bind looks up content_recycler, nav_bar and refresh_foot
 * in that order. Any missing id breaks to one error path that throws a NullPointerException naming
 * it.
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

public final class ActivityMaterialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * refreshLayout is filled from the view with id refresh_foot, which must be a SmartRefreshLayout
   * for the implicit cast in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMaterialBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull NavBarLayoutBinding navBar,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.navBar = navBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      // The recycler is checked first, so if both content_recycler and nav_bar are absent the
      // error names content_recycler.
      id = R.id.content_recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.refresh_foot;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Arguments follow constructor order; the root cast fails with ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new ActivityMaterialBinding((LinearLayout) rootView, recyclerView, binding_navBar,
          refreshLayout);
    }
    // id holds the last lookup attempted, which is the one that came back null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
