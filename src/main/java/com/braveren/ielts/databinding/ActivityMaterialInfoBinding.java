/*
 * Binds the activity_material_info layout: an app bar, a collapsing toolbar, an included
 * material-info block, an included navigation bar and a FrameLayout container. inflate builds the
 * tree and passes its root to bind. bind checks each ID in order and constructs the binding only
 * after all are found. The two included blocks are wrapped in MaterialInfoLayoutBinding and
 * NavBarLayoutBinding, so their children are reached through those objects. A missing ID ends in a
 * NullPointerException that names it.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveren.ielts.R;

public final class ActivityMaterialInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialInfoLayoutBinding materialInfo;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FrameLayout container;

  public ActivityMaterialInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MaterialInfoLayoutBinding materialInfo, @NonNull NavBarLayoutBinding navBar,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.materialInfo = materialInfo;
    this.navBar = navBar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_info, parent, false);
    if (attachToParent) {
      // This is the only place parent is dereferenced, so a null parent is accepted only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first missing view. Views after it are never
    // checked, so the message reports only the first gap.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.material_info;
      View materialInfo = rootView.findViewById(id);
      if (materialInfo == null) {
        break missingId;
      }
      // The nested bind searches only within the included root's subtree. It can throw on its own
      // missing children before nav_bar_2 and container_2 are checked.
      MaterialInfoLayoutBinding binding_materialInfo = MaterialInfoLayoutBinding.bind(materialInfo);

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.container_2;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new ActivityMaterialInfoBinding((LinearLayout) rootView, appBar, collapsingToolbar,
          binding_materialInfo, binding_navBar, container);
    }
    // id still holds the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
