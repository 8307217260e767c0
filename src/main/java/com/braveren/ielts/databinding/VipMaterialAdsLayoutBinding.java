/*
 * Binds an inflated RelativeLayout root to a TextView and an ImageView, checked in that order via
 * tv_material_pay_tip and tv_vip. Callers inflate the layout themselves and call bind, which
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class VipMaterialAdsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView tvVip;

  public VipMaterialAdsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageText, @NonNull ImageView tvVip) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMaterialAdsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field messageText is found under tv_material_pay_tip, not tv_pay_tip.
      id = R.id.tv_material_pay_tip;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      // The view under tv_vip must be an ImageView, or this cast throws ClassCastException; a null
      // result still reaches the check below.
      ImageView tvVip = (ImageView) rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      return new VipMaterialAdsLayoutBinding((RelativeLayout) rootView, messageText, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
