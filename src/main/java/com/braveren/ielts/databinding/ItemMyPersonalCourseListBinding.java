/*
 * Binds a personal course list item layout. bind looks up twelve child views by resource id under
 * a RelativeLayout root and passes them, with the root, to the constructor, which keeps them in
 * final fields. The lookups run in a fixed order inside a labelled block. The first null result
 * jumps to code that turns the recorded id into its resource name and throws NullPointerException,
 * so the caller never receives a partly filled binding. secondRootLayout is not looked up: it is
 * the root view itself, cast to RelativeLayout.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ItemMyPersonalCourseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id first_text_view. The text fields after it take second_text_view
   * through eighth_text_view, in declaration order.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView totalLessonsLabel;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView nextTimeText;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView expireText;

  /**
   * When built by bind, this references the same object as rootView, because both come from
   * casting the view that was passed in.
   */
  @NonNull
  public final RelativeLayout secondRootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * Stores the given views as they are, without any checks; bind is the method here that finds
   * them by id.
   */
  public ItemMyPersonalCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout firstLinearLayout,
      @NonNull TextView totalLessonsLabel, @NonNull TextView totalCountText,
      @NonNull TextView progressLabel, @NonNull TextView progressText,
      @NonNull TextView nextTimeText, @NonNull TextView teacherText,
      @NonNull TextView expireText, @NonNull RelativeLayout secondRootLayout,
      @NonNull View divider, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstLinearLayout = firstLinearLayout;
    this.totalLessonsLabel = totalLessonsLabel;
    this.totalCountText = totalCountText;
    this.progressLabel = progressLabel;
    this.progressText = progressText;
    this.nextTimeText = nextTimeText;
    this.teacherText = teacherText;
    this.expireText = expireText;
    this.secondRootLayout = secondRootLayout;
    this.divider = divider;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants with findViewById, and rootView must be a RelativeLayout
   * for the casts below to succeed.
   */
  @NonNull
  public static ItemMyPersonalCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from any check skips the return and lands on the throw, with id still holding the
    // failed lookup's resource id. For example, if first_text_view is found but
    // first_linear_layout is not, the message names first_linear_layout and no later lookup runs.
    missingId: {
      id = R.id.first_text_view;
      TextView titleText = rootView.findViewById(R.id.first_text_view);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = rootView.findViewById(R.id.first_linear_layout);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView totalLessonsLabel = rootView.findViewById(R.id.second_text_view);
      if (totalLessonsLabel == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView totalCountText = rootView.findViewById(R.id.third_text_view);
      if (totalCountText == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      TextView progressLabel = rootView.findViewById(R.id.fourth_text_view);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      TextView progressText = rootView.findViewById(R.id.fifth_text_view);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sixth_text_view;
      TextView nextTimeText = rootView.findViewById(R.id.sixth_text_view);
      if (nextTimeText == null) {
        break missingId;
      }

      id = R.id.seventh_text_view;
      TextView teacherText = rootView.findViewById(R.id.seventh_text_view);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.eighth_text_view;
      TextView expireText = rootView.findViewById(R.id.eighth_text_view);
      if (expireText == null) {
        break missingId;
      }

      // This cast runs before the divider lookup, so a root that is not a RelativeLayout fails
      // here with ClassCastException even when every later view exists. id is not updated because
      // this step cannot miss.
      RelativeLayout secondRootLayout = (RelativeLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = rootView.findViewById(R.id.second_linear_layout);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.third_linear_layout;
      LinearLayout thirdLinearLayout = rootView.findViewById(R.id.third_linear_layout);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded.
      return new ItemMyPersonalCourseListBinding((RelativeLayout) rootView, titleText,
          firstLinearLayout, totalLessonsLabel, totalCountText, progressLabel, progressText,
          nextTimeText, teacherText, expireText, secondRootLayout, divider,
          secondLinearLayout, thirdLinearLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
