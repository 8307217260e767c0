/*
 * Binds the fragment_train_user layout: a RelativeLayout root with a divider view, a
 * SmartRefreshLayout and a RecyclerView. inflate inflates the tree detached, optionally attaches
 * it, then calls bind, which resolves the three ids in order and throws naming the first one
 * missing.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTrainUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view type under the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Found by id under refresh_layout, unlike the score and video-course bindings where the refresh
   * layout is the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView trainList;

  public FragmentTrainUserBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView trainList) {
    this.rootView = rootView;
    this.divider = divider;
    this.refreshLayout = refreshLayout;
    this.trainList = trainList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the inflated root rather than parent is returned
    // and handed to bind.
    View root = inflater.inflate(R.layout.fragment_train_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.train_list;
      RecyclerView trainList = rootView.findViewById(id);
      if (trainList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast is reached only after all three lookups
      // succeed.
      return new FragmentTrainUserBinding((RelativeLayout) rootView, divider, refreshLayout,
          trainList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
