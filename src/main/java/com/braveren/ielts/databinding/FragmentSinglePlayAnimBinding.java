/*
 * Binds the fragment_single_play_anim layout: a LinearLayout root holding one RoundedImageView
 * under anim_image. bind looks up that child, casts the root, and throws with the resource name of
 * anim_image if the lookup returns null; inflate feeds a freshly inflated root into bind.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

public final class FragmentSinglePlayAnimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView animImage;

  public FragmentSinglePlayAnimBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView animImage) {
    this.rootView = rootView;
    this.animImage = animImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglePlayAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_play_anim, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null; the view
      // is added before bind validates it, so a failed bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglePlayAnimBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.anim_image;
      RoundedImageView animImage = rootView.findViewById(id);
      if (animImage == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for any other root type.
      return new FragmentSinglePlayAnimBinding((LinearLayout) rootView, animImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
