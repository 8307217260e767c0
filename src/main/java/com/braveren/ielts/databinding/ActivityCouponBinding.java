/*
 * Gives typed access to the views of the activity_coupon layout. inflate builds the tree and
 * passes it to bind. bind finds the nav bar, the list and the refresh layout by id, throws a
 * NullPointerException naming the first one missing, and otherwise hands them to the constructor.
 * The nav bar view is wrapped in its own NavBarLayoutBinding.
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

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top view must be one or a
   * ClassCastException follows.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the view with id navLayout, not the view itself.
   */
  @NonNull
  public final NavBarLayoutBinding navLayout;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityCouponBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navLayout, @NonNull RecyclerView couponList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.navLayout = navLayout;
    this.couponList = couponList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, parent must be non-null, or
    // the addView below throws.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // navLayout is looked up first here, then couponList, then refreshLayout. The first null
    // breaks out with id naming that view.
    missingId: {
      id = R.id.navLayout;
      View navLayout = rootView.findViewById(id);
      if (navLayout == null) {
        break missingId;
      }
      // Built right after the null check and before the other lookups, so a missing couponList or
      // refreshLayout discards this nested binding.
      NavBarLayoutBinding binding_navLayout = NavBarLayoutBinding.bind(navLayout);

      id = R.id.couponList;
      RecyclerView couponList = rootView.findViewById(id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityCouponBinding((LinearLayout) rootView, binding_navLayout, couponList,
          refreshLayout);
    }
    // Reached only by a break; with couponList absent, the message ends in
    // com.braveren.ielts:id/couponList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
