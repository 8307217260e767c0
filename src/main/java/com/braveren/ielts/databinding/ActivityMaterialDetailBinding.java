/*
 * Binds the views of the activity_material_detail layout to typed, final fields so callers reach
 * them without doing their own lookups. Callers either use an inflate overload, which builds the
 * view tree and then calls bind, or pass an existing root straight to bind. bind finds each
 * required view by ID in a fixed order and wraps the included score header in its own
 * HeaderScoreDetailBinding. It calls the constructor only after every lookup succeeds, so a
 * returned binding has every field set. If a view is missing, the walk stops at the first gap and
 * throws an exception naming that ID.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.braveren.ielts.R;

public final class ActivityMaterialDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds a nested binding rather than a view, so the score header's child views are reached
   * through this object's own fields.
   */
  @NonNull
  public final HeaderScoreDetailBinding headerScore;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView countText;

  /**
   * Stores the views exactly as given and does no lookup or null check of its own. The checks live
   * in bind.
   */
  public ActivityMaterialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headLayout, @NonNull ImageView iconImage,
      @NonNull Toolbar toolbar, @NonNull HeaderScoreDetailBinding headerScore,
      @NonNull TextView titleText, @NonNull AppBarLayout appBar,
      @NonNull ViewPager viewPager, @NonNull ImageView shareImage,
      @NonNull LinearLayout bottomLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull ImageView favoriteImage, @NonNull TextView countText) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.headerScore = headerScore;
    this.titleText = titleText;
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.shareImage = shareImage;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
    this.favoriteImage = favoriteImage;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own top view rather than the parent,
    // which bind needs, while parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, or the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_material_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDetailBinding bind(@NonNull View rootView) {
    // Each step writes the ID it is about to look up into id before the lookup. When a break
    // leaves the block, id therefore still names the view that was not found.
    int id;
    // Control reaches the code after this labeled block only through a break. A lookup pass where
    // every view is found returns from inside the block.
    missingId: {
      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.icon_image_4;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.toolbar_2;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header_score;
      View headerScore = rootView.findViewById(id);
      if (headerScore == null) {
        break missingId;
      }
      // HeaderScoreDetailBinding.bind runs its own lookups inside the included subtree. It can
      // fail there before the views after it are checked.
      HeaderScoreDetailBinding binding_headerScore = HeaderScoreDetailBinding.bind(headerScore);

      id = R.id.title_text_11;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.app_bar_2;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.view_pager_7;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.back_image_4;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout_3;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_6;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.share_image_4;
      ImageView favoriteImage = rootView.findViewById(id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a LinearLayout, matching getRoot. Any other
      // root type throws ClassCastException here, after all lookups have passed.
      return new ActivityMaterialDetailBinding((LinearLayout) rootView, headLayout, iconImage,
          toolbar, binding_headerScore, titleText, appBar, viewPager, shareImage, bottomLayout,
          tabLayout, favoriteImage, countText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is readable
    // without decoding numbers. Example: if toolbar_2 is absent, the break leaves id at
    // R.id.toolbar_2 and the message ends with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
