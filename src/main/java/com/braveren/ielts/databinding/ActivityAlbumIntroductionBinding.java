/*
 * Binds a RelativeLayout-rooted layout to a cover image, an icon, two texts and an action image:
 * inflate builds it and bind looks up each view in turn, throwing a NullPointerException naming
 * the first absent id. Unlike the other bindings here, bind sets id only inside each failure
 * branch.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

public final class ActivityAlbumIntroductionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ActivityAlbumIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageView actionImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionImage = actionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so root is the inflated layout that bind expects; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_album_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumIntroductionBinding bind(@NonNull View rootView) {
    // id has no initial value; Java accepts its use after the block because every break is
    // preceded by an assignment, and the return leaves the method otherwise.
    int id;
    missingId: {
      // Field names do not match their ids: coverImage comes from avatar_image_2, titleText from
      // header_text, subtitleText from artist_text and actionImage from back_image_2, the same ids
      // ActivityAlbumBinding reads for its avatar, header, artist and back views.
      RoundedImageView coverImage = rootView.findViewById(R.id.avatar_image_2);
      if (coverImage == null) {
        id = R.id.avatar_image_2;
        break missingId;
      }

      ImageView iconImage = rootView.findViewById(R.id.icon_image_2);
      if (iconImage == null) {
        id = R.id.icon_image_2;
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.header_text);
      if (titleText == null) {
        id = R.id.header_text;
        break missingId;
      }

      TextView subtitleText = rootView.findViewById(R.id.artist_text);
      if (subtitleText == null) {
        id = R.id.artist_text;
        break missingId;
      }

      ImageView actionImage = rootView.findViewById(R.id.back_image_2);
      if (actionImage == null) {
        id = R.id.back_image_2;
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new ActivityAlbumIntroductionBinding((RelativeLayout) rootView, coverImage, iconImage,
          titleText, subtitleText, actionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
