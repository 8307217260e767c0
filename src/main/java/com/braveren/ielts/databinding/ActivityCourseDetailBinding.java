/*
 * Wraps the inflated course-detail layout and keeps typed references to its views, so callers can
 * reach them without doing their own lookups. The static inflate methods build the view tree and
 * pass its root to bind. bind looks up each required child by ID in a fixed order and binds the
 * included header through its own binding class. It creates the instance only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first ID it could not find.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveren.ielts.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; bind casts the root to LinearLayout
   * before storing it here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView downloadImage;

  /**
   * This is a nested binding for the included header layout rather than a raw view, so the
   * header's children are reached through it.
   */
  @NonNull
  public final CourseDetailHeaderLayoutBinding headerInfoLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Stores the references it is given without checking them; bind reaches this call only after
   * every lookup has returned a non-null view.
   */
  public ActivityCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager, @NonNull TextView infoText, @NonNull ImageView shareImage,
      @NonNull ImageView favoriteImage, @NonNull ImageView downloadImage,
      @NonNull CourseDetailHeaderLayoutBinding headerInfoLayout, @NonNull ImageView moreImage,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.infoText = infoText;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.downloadImage = downloadImage;
    this.headerInfoLayout = headerInfoLayout;
    this.moreImage = moreImage;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attachment stays false
    // so the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // Attaching needs a non-null parent, because addView is called on the parent argument as
    // given.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor call and falls through
    // to the exception below with id still set to the ID that was not found.
    missingId: {
      id = R.id.body_layout;
      LinearLayout bodyLayout = (LinearLayout) rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout_2;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text_6;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_2;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_2;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_2;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = (ImageView) rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      ImageView favoriteImage = (ImageView) rootView.findViewById(id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.download_image_2;
      ImageView downloadImage = (ImageView) rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      // The header container is found as a plain View and wrapped by
      // CourseDetailHeaderLayoutBinding.bind before the remaining lookups run, so a missing header
      // is reported ahead of moreImage and tabLayout.
      id = R.id.header_binding;
      View headerInfoLayout = rootView.findViewById(id);
      if (headerInfoLayout == null) {
        break missingId;
      }
      CourseDetailHeaderLayoutBinding binding_headerBinding = CourseDetailHeaderLayoutBinding.bind(headerInfoLayout);

      id = R.id.more_image_2;
      ImageView moreImage = (ImageView) rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.tab_layout_5;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a LinearLayout; a root of any other class
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityCourseDetailBinding((LinearLayout) rootView, bodyLayout, appBarLayout,
          titleText, subtitleText, collapsingToolbar, toolbar, viewPager, infoText, shareImage,
          favoriteImage, downloadImage, binding_headerBinding, moreImage, tabLayout);
    }
    // Only the first missing view is reported. For example, if favorite_image were absent, id
    // would hold R.id.favorite_image and the message would end with its full resource name, and
    // the views already found would be discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
