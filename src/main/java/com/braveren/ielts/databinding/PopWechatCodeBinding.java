/*
 * Holds typed references to the pop_wechat_code layout: a LinearLayout root, an ImageView and two
 * TextViews. inflate builds the view tree and hands it to bind. bind fetches each child by ID in a
 * fixed order and returns a binding only when all of them are present.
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
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class PopWechatCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvBtnTip;

  @NonNull
  public final TextView tvTip;

  public PopWechatCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvBtnTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvBtnTip = tvBtnTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWechatCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWechatCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_wechat_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWechatCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still holding the
    // ID that was not found, so the exception names that resource. For example, a layout lacking
    // tv_wechat_btn_tip passes the first check, fails the second and reports tv_wechat_btn_tip.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_wechat_btn_tip;
      TextView tvBtnTip = (TextView) rootView.findViewById(id);
      if (tvBtnTip == null) {
        break missingId;
      }

      // tv_tip is also looked up by PopTrainBookTipBinding, but each lookup searches only its own
      // rootView, so the shared ID does not clash.
      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new PopWechatCodeBinding((LinearLayout) rootView, ivQrCode, tvBtnTip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
