/*
 * Binds the choose_answer_title_layout tree to its single title text. inflate creates the tree and
 * passes it to bind, which needs answer_title_text and throws a NullPointerException naming it if
 * it is absent.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ChooseAnswerTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  public ChooseAnswerTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAnswerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAnswerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.choose_answer_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAnswerTitleLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is done inline, with no labelled block and no id
    // variable to track.
    TextView titleText = rootView.findViewById(R.id.answer_title_text);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.answer_title_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a LinearLayout root, else the cast throws ClassCastException.
    return new ChooseAnswerTitleLayoutBinding((LinearLayout) rootView, titleText);
  }
}
