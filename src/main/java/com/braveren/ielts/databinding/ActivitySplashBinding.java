/*
 * Wraps the activity_splash layout, exposing its root RelativeLayout, two image views and one text
 * view. The inflate overloads create the tree and pass its root to bind. bind finds the three
 * children by id in order and either builds the binding or throws naming the first missing id.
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

import com.braveren.ielts.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView splashText;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoImage,
      @NonNull ImageView backgroundImage, @NonNull TextView splashText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.backgroundImage = backgroundImage;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a non-null parent can still supply layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      // If logo_image is present but background_image is missing, id holds background_image at the
      // break and that name appears in the exception message.
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.splash_text;
      TextView splashText = rootView.findViewById(id);
      if (splashText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, logoImage, backgroundImage,
          splashText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
