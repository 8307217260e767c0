/*
 * Binds an inflated LinearLayout root to its single TextView child, found under tv_pay_tip and
 * exposed as actionButton. bind is the only entry point; if tv_pay_tip is absent, it throws a
 * NullPointerException with that ID's resource name.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class VipAdsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;

  public VipAdsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAdsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pay_tip;
      TextView actionButton = (TextView) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here, after the ID check
      // has passed.
      return new VipAdsLayoutBinding((LinearLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
