package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * Binds an included bottom bar with a RelativeLayout root; it has no inflate helpers, so it is
 * only bound to a view that already exists.
 */
public final class BottomMyCourseLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * The constructor takes ten views in lookup order, not field order; swapping two views of the
   * same type would still compile, so the argument order matters.
   */
  public BottomMyCourseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyText, @NonNull TextView firstText, @NonNull TextView priceText,
      @NonNull LinearLayout actionContainer, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView titleText, @NonNull View dividerView,
      @NonNull LinearLayout firstContainer, @NonNull RelativeLayout bottomContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buyText = buyText;
    this.actionContainer = actionContainer;
    this.firstText = firstText;
    this.firstContainer = firstContainer;
    this.priceText = priceText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Ten lookups run in sequence, and the first null ends the search, so only one missing id is
   * ever reported even if several are absent.
   */
  @NonNull
  public static BottomMyCourseLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    missingId: {
      id = R.id.buy_text;
      TextView buyText = rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The title uses the course_title_text id, not the generic title id used by other layouts.
      id = R.id.course_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      // bottom_container is looked up as a child; it is a separate view from the root, even though
      // both are RelativeLayouts.
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      return new BottomMyCourseLayoutBinding((RelativeLayout) rootView, buyText, firstText,
          priceText, actionContainer, secondText, thirdText, titleText, dividerView,
          firstContainer, bottomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
