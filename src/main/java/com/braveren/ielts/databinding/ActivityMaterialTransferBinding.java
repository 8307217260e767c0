/*
 * Binds the activity_material_transfer layout: a back image, an included navigation bar and a
 * RecyclerView under a RelativeLayout root. inflate produces the tree and passes it to bind. bind
 * finds each view by ID, wraps the nav bar in NavBarLayoutBinding, and constructs the binding only
 * when all three exist. The first missing ID stops the lookups and is reported in a
 * NullPointerException.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityMaterialTransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * This nested binding uses the same R.id.nav_bar_2 as the nav bar in the info, web, nickname,
   * password and username bindings. That causes no clash because each lookup stays within its own
   * root.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityMaterialTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull NavBarLayoutBinding navBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_image_3;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar's own lookups run before recycler_view_14 is checked. A missing child inside
      // the nav bar is therefore reported first.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.recycler_view_14;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMaterialTransferBinding((RelativeLayout) rootView, backImage, binding_navBar,
          recyclerView);
    }
    // id holds whichever of the three IDs failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
