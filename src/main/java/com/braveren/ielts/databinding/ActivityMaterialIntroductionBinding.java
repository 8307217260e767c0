/*
 * Binds the activity_material_introduction layout, whose root is a RelativeLayout, to four views:
 * a back image, a cover image, a title and a description text. The inflate overloads build the
 * tree and hand its root to bind. bind checks the four IDs in order and returns a binding only
 * when all are present. A missing ID becomes a NullPointerException whose message carries that
 * ID's resource name.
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

public final class ActivityMaterialIntroductionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView textViewDescription;

  public ActivityMaterialIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBack, @NonNull ImageView coverImage,
      @NonNull TextView tvTitle, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.coverImage = coverImage;
    this.tvTitle = tvTitle;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind then casts.
    // Attaching through addView afterwards places it in parent without returning parent instead.
    View root = inflater.inflate(R.layout.activity_material_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_image;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.cover_image_3;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text_13;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type. Any other root type
      // throws ClassCastException here.
      return new ActivityMaterialIntroductionBinding((RelativeLayout) rootView, imageBack,
          coverImage, tvTitle, textViewDescription);
    }
    // Example: if description_text is absent, the first three lookups pass and id is left at
    // R.id.description_text. The exception then names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
