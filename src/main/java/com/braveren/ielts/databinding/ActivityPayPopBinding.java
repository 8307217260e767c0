/*
 * Inflates or wraps the activity_pay_pop layout and exposes fourteen of its views as final typed
 * fields, with the RelativeLayout root returned by getRoot. Both inflate overloads end in bind.
 * bind looks up the thirteen child IDs in a fixed order and passes the views it finds to the
 * constructor. The first ID that finds nothing stops the walk, and bind throws a
 * NullPointerException that names that ID.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityPayPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the first lookup in bind, so if it is missing it is reported before any other ID, even
   * if later views are missing too.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  /**
   * This field and lastImageView are the last two lookups. A layout that is missing several IDs
   * reports only the earliest one in bind's order, so these two are named only when every earlier
   * view was found.
   */
  @NonNull
  public final LinearLayout lastLinearLayout;

  @NonNull
  public final ImageView lastImageView;

  /**
   * Stores the given references as they are, with no lookup or null check. A set of views passed
   * here directly is kept even if the views come from different trees.
   */
  public ActivityPayPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
      @NonNull ImageView secondImageView, @NonNull LinearLayout secondLinearLayout,
      @NonNull ImageView thirdImageView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView, @NonNull View fourthView, @NonNull LinearLayout lastLinearLayout,
      @NonNull ImageView lastImageView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdImageView = thirdImageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.lastLinearLayout = lastLinearLayout;
    this.lastImageView = lastImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind cast to RelativeLayout, so it can be used wherever a
    // RelativeLayout is expected without another cast.
    return rootView;
  }

  @NonNull
  public static ActivityPayPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated with no container and its root
    // layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent only supplies layout
    // params and addView below does the attaching. parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pay_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups happen on a tree that is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayPopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the ID that found nothing. Reaching the return means all thirteen children were found.
    missingId: {
      id = R.id.layout_alipay;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.layout_alipay_radio;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_baoming_radio;
      ImageView secondImageView = rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.layout_bottom_price;
      LinearLayout secondLinearLayout = rootView.findViewById(id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_submit_disanfang_logo;
      ImageView thirdImageView = rootView.findViewById(id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.layout_bottom_submit_money_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.layout_bottom_submit_money_value_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.layout_line_1;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.layout_line_2;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.layout_line_3;
      View thirdView = rootView.findViewById(id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.layout_line_4;
      View fourthView = rootView.findViewById(id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.layout_weixin;
      LinearLayout lastLinearLayout = rootView.findViewById(id);
      if (lastLinearLayout == null) {
        break missingId;
      }

      id = R.id.layout_weixin_radio;
      ImageView lastImageView = rootView.findViewById(id);
      if (lastImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout. Every child
      // has been checked non-null by this point.
      return new ActivityPayPopBinding((RelativeLayout) rootView, linearLayout, imageView,
          secondImageView, secondLinearLayout, thirdImageView, titleText, subtitleText, firstView,
          secondView, thirdView, fourthView, lastLinearLayout, lastImageView);
    }
    // getResourceName returns the full package:type/entry name, so a missing layout_line_3 is
    // reported as "<package>:id/layout_line_3". It throws Resources.NotFoundException if the ID
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no throws clause or try
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
