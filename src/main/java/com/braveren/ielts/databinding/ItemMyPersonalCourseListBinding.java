package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * Holds the root RelativeLayout and thirteen views from one list item, all required to be present.
 */
public final class ItemMyPersonalCourseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final RelativeLayout secondRootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * Stores each view as given; bind is the path that checks none of them is missing.
   */
  public ItemMyPersonalCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstTextView, @NonNull LinearLayout firstLinearLayout,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull RelativeLayout secondRootLayout,
      @NonNull View divider, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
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
   * Looks up every required view under rootView and fails on the first one that is absent.
   */
  @NonNull
  public static ItemMyPersonalCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break jumps past the return to the throw below, with id still naming the view that
    // failed.
    missingId: {
      // The id is set before each lookup, so the error always names the view that was not found.
      id = R.id.first_text_view;
      // findViewById searches rootView and its descendants, so the view may sit at any depth.
      TextView firstTextView = rootView.findViewById(R.id.first_text_view);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = rootView.findViewById(R.id.first_linear_layout);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = rootView.findViewById(R.id.second_text_view);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = rootView.findViewById(R.id.third_text_view);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      TextView fourthTextView = rootView.findViewById(R.id.fourth_text_view);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      TextView fifthTextView = rootView.findViewById(R.id.fifth_text_view);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixth_text_view;
      TextView sixthTextView = rootView.findViewById(R.id.sixth_text_view);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.seventh_text_view;
      TextView seventhTextView = rootView.findViewById(R.id.seventh_text_view);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.eighth_text_view;
      TextView eighthTextView = rootView.findViewById(R.id.eighth_text_view);
      if (eighthTextView == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up, so it sets no id and cannot trigger
      // the missing-view error.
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

      // Both the root and secondRootLayout receive the same RelativeLayout instance.
      return new ItemMyPersonalCourseListBinding((RelativeLayout) rootView, firstTextView,
          firstLinearLayout, secondTextView, thirdTextView, fourthTextView, fifthTextView,
          sixthTextView, seventhTextView, eighthTextView, secondRootLayout, divider,
          secondLinearLayout, thirdLinearLayout);
    }
    // Turns the numeric id into its resource name, such as a package-qualified id name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException when a layout lacks one of the ids the binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
