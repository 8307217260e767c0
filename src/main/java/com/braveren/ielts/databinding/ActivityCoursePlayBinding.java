/*
 * Keeps typed references to the course-playback layout's views: a SuperPlayerView player, an
 * overlay and control area, an ad container, a cover image and several image buttons and texts.
 * inflate creates the view tree and calls bind. bind finds each child by ID in a fixed order and
 * constructs the instance only if every lookup returns a view. The first missing ID ends binding
 * with a NullPointerException that carries its resource name.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.braveren.ielts.R;

public final class ActivityCoursePlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is typed only as View, so bind accepts any view class under its ID, and callers need a
   * cast to use widget-specific methods.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final ImageView fullscreenImage;

  /**
   * The player widget from the imported player library; bind's cast requires the view under its ID
   * to be a SuperPlayerView or a subclass of it.
   */
  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView coverImage;

  /**
   * Assigns each argument without checks; bind supplies only non-null views because it breaks out
   * on the first null lookup.
   */
  public ActivityCoursePlayBinding(@NonNull LinearLayout rootView, @NonNull View placeholderView,
      @NonNull TextView titleText, @NonNull ImageView backImage, @NonNull ImageView shareImage,
      @NonNull FrameLayout overlayContainer, @NonNull ImageView pauseImage,
      @NonNull ImageView closeImage, @NonNull TextView timeText,
      @NonNull RelativeLayout controlLayout, @NonNull ImageView fullscreenImage,
      @NonNull SuperPlayerView superPlayerView, @NonNull FrameLayout adContainer,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.titleText = titleText;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.overlayContainer = overlayContainer;
    this.pauseImage = pauseImage;
    this.closeImage = closeImage;
    this.timeText = timeText;
    this.controlLayout = controlLayout;
    this.fullscreenImage = fullscreenImage;
    this.superPlayerView = superPlayerView;
    this.adContainer = adContainer;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params, while passing false makes the inflater
    // return the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_course_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and leaving id set to the
    // ID that failed, which the exception below reports.
    missingId: {
      id = R.id.placeholder_view;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      ImageView shareImage = (ImageView) rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = (FrameLayout) rootView.findViewById(id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.pause_image;
      ImageView pauseImage = (ImageView) rootView.findViewById(id);
      if (pauseImage == null) {
        break missingId;
      }

      id = R.id.download_image_2;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.time_text_2;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.control_layout;
      RelativeLayout controlLayout = (RelativeLayout) rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.more_image_2;
      ImageView fullscreenImage = (ImageView) rootView.findViewById(id);
      if (fullscreenImage == null) {
        break missingId;
      }

      id = R.id.super_player_view;
      // A view of another class under this ID makes the cast throw ClassCastException here, rather
      // than going down the missing-ID path.
      SuperPlayerView superPlayerView = (SuperPlayerView) rootView.findViewById(id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cover_image_5;
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, whatever the views found above.
      return new ActivityCoursePlayBinding((LinearLayout) rootView, placeholderView, titleText,
          backImage, shareImage, overlayContainer, pauseImage, closeImage, timeText, controlLayout,
          fullscreenImage, superPlayerView, adContainer, coverImage);
    }
    // For example, if cover_image_5 were missing, all the earlier lookups would have succeeded, id
    // would hold R.id.cover_image_5, and its resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
