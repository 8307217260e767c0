/*
 * Binds the fragment_coupon_dialog layout to final fields. It covers a RelativeLayout root holding
 * a title text, an EditText for the coupon, a divider view and confirm and cancel texts. Either
 * inflate overload ends in bind, which resolves the five children by ID in a fixed order. bind
 * throws a NullPointerException naming the first ID it cannot find, so a returned binding never
 * has a null field.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class FragmentCouponDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as EditText at the lookup, so a view of another class under coupon_input fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditText couponInput;

  /**
   * Typed as plain View because bind only needs the element to exist, not to be of a particular
   * class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  public FragmentCouponDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull EditText couponInput, @NonNull View divider,
      @NonNull TextView confirmText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.couponInput = couponInput;
    this.divider = divider;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_coupon_dialog, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coupon_input;
      EditText couponInput = rootView.findViewById(id);
      if (couponInput == null) {
        break missingId;
      }

      // The divider ID is generic, so a view with this ID anywhere under rootView satisfies the
      // lookup, and the first match found wins.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all five lookups have
      // succeeded.
      return new FragmentCouponDialogBinding((RelativeLayout) rootView, titleText, couponInput,
          divider, confirmText, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
