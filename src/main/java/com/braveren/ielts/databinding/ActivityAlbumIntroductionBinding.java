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
    // Not attached during inflation, so the parent's layout params still apply; the manual add
    // follows only on request.
    View root = inflater.inflate(R.layout.activity_album_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the sibling bindings, id is assigned only on failure, just before the break.
      RoundedImageView coverImage = rootView.findViewById(2131361927);
      if (coverImage == null) {
        id = 2131361927;
        break missingId;
      }

      ImageView iconImage = rootView.findViewById(2131361929);
      if (iconImage == null) {
        id = 2131361929;
        break missingId;
      }

      TextView titleText = rootView.findViewById(2131361930);
      if (titleText == null) {
        id = 2131361930;
        break missingId;
      }

      TextView subtitleText = rootView.findViewById(2131361932);
      if (subtitleText == null) {
        id = 2131361932;
        break missingId;
      }

      ImageView actionImage = rootView.findViewById(2131361990);
      if (actionImage == null) {
        id = 2131361990;
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ActivityAlbumIntroductionBinding((RelativeLayout) rootView, coverImage, iconImage,
          titleText, subtitleText, actionImage);
    }
    // Converts the failing id into its resource name for a readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
