package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

/**
 * Offers only bind; the caller inflates and the root must be a RelativeLayout.
 */
public final class UserInfoTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPurchaseTime;

  public UserInfoTopBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvPurchaseTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPurchaseTime = tvPurchaseTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The avatar must be a RoundedImageView in the layout or this cast throws.
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Field tvName is found under tv_name1, so renaming that ID in the layout breaks this
      // lookup.
      id = R.id.tv_name1;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_time;
      TextView tvPurchaseTime = (TextView) rootView.findViewById(id);
      if (tvPurchaseTime == null) {
        break missingId;
      }

      return new UserInfoTopBinding((RelativeLayout) rootView, ivAvatar, tvName, tvPurchaseTime);
    }
    // Only reached when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
