/*
 * Binds an already inflated RelativeLayout root to a RoundedImageView and two TextViews, offering
 * bind but no inflate. Lookups run iv_avatar, tv_name1, then tv_purchase_time. The first null
 * result skips construction and throws a NullPointerException carrying that ID's resource name, so
 * a binding always holds three non-null children.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

public final class UserInfoTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView levelText;

  public UserInfoTopBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatarImage,
      @NonNull TextView nicknameText, @NonNull TextView levelText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.levelText = levelText;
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
      // The cast requires the iv_avatar view in the layout to be a RoundedImageView; a plain
      // ImageView there would throw ClassCastException.
      RoundedImageView avatarImage = (RoundedImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // Field nicknameText is found under tv_name1, so renaming that ID in the layout breaks this
      // lookup.
      id = R.id.tv_name1;
      TextView nicknameText = (TextView) rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      // levelText is taken from tv_purchase_time, so what this field holds is set by that layout
      // view, not by the field name.
      id = R.id.tv_purchase_time;
      TextView levelText = (TextView) rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      return new UserInfoTopBinding((RelativeLayout) rootView, avatarImage, nicknameText, levelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
