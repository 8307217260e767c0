/*
 * Binds the activity_camp layout to typed fields: a RecyclerView list, a SmartRefreshLayout from
 * the smart refresh library and a nested NavBarLayoutBinding. inflate builds the tree and passes
 * it to bind, which checks the three ids in order and returns the holder only if all of them are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityCampBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView campList;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityCampBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView campList,
      @NonNull NavBarLayoutBinding navBar, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.campList = campList;
    this.navBar = navBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // break exits here with id still set to the failed lookup, so the throw below reports that id;
    // camp_list is checked first.
    missingId: {
      id = R.id.camp_list;
      RecyclerView campList = (RecyclerView) rootView.findViewById(id);
      if (campList == null) {
        break missingId;
      }

      id = R.id.nav_bar_3;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.refresh_layout_3;
      // The view under refresh_layout_3 must be a SmartRefreshLayout, or this cast throws
      // ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityCampBinding((LinearLayout) rootView, campList, binding_navBar,
          refreshLayout);
    }
    // getResourceName returns the full package:type/entry name, so a missing camp_list is reported
    // as id/camp_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
