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

/**
 * Binds the views of R.layout.activity_material_detail; every field is non-null once bind returns,
 * because any missing view aborts construction.
 */
public final class ActivityMaterialDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Toolbar toolbar;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that bind sees the layout's own root; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_material_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException,
      // even though parent is annotated @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before checking, so a break leaves id holding the first missing
    // view's ID and the error message names exactly that view.
    missingId: {
      id = 2131362234;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = 2131362235;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362237;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The included header is looked up as a plain View and then bound with its own binding
      // class, so a missing view inside the include fails in HeaderScoreDetailBinding.bind instead
      // of here.
      id = 2131362642;
      View headerScore = rootView.findViewById(id);
      if (headerScore == null) {
        break missingId;
      }
      HeaderScoreDetailBinding binding_headerScore = HeaderScoreDetailBinding.bind(headerScore);

      id = 2131363396;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363399;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131363402;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131363403;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = 2131363404;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363409;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363411;
      ImageView favoriteImage = rootView.findViewById(id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = 2131363412;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityMaterialDetailBinding((LinearLayout) rootView, headLayout, iconImage,
          toolbar, binding_headerScore, titleText, appBar, viewPager, shareImage, bottomLayout,
          tabLayout, favoriteImage, countText);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
