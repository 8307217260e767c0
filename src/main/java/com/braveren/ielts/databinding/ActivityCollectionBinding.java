/*
 * Gives typed access to the views of the activity_collection layout. inflate builds the tree and
 * passes it to bind. bind finds the list, the nav bar and the refresh layout by id, throws a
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

public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top view must be one or a
   * ClassCastException follows.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView collectionList;

  /**
   * Nested binding built from the view with id navLayout, not the view itself.
   */
  @NonNull
  public final NavBarLayoutBinding navLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collectionList, @NonNull NavBarLayoutBinding navLayout,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.collectionList = collectionList;
    this.navLayout = navLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, parent must be non-null, or
    // the addView below throws.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Lookups run collectionList, navLayout, refreshLayout. The first null breaks out with id
    // naming that view.
    missingId: {
      id = R.id.collectionList;
      RecyclerView collectionList = rootView.findViewById(id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.navLayout;
      View navLayout = rootView.findViewById(id);
      if (navLayout == null) {
        break missingId;
      }
      // Built before refreshLayout is checked, so when refreshLayout is missing this nested
      // binding is created and then dropped.
      NavBarLayoutBinding binding_navLayout = NavBarLayoutBinding.bind(navLayout);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityCollectionBinding((LinearLayout) rootView, collectionList,
          binding_navLayout, refreshLayout);
    }
    // Reached only by a break; with refreshLayout absent, the message ends in
    // com.braveren.ielts:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
