/*
 * Wraps two text views, a NumberPicker and an extra text view under a LinearLayout root as typed
 * fields. Only bind is provided, so the caller inflates the layout. bind looks up each child by ID
 * in order and either builds the binding or throws with the name of the first ID it could not
 * find.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

public final class PopReasonSubjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public PopReasonSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull NumberPicker picker, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.picker = picker;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReasonSubjectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks to the error path below, and id keeps the ID that was not found.
    missingId: {
      id = R.id.message_view;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      // These are the same message_view, date_view and picker IDs that
      // PopInformationSubjectBinding uses, plus text_view_9 for extraText.
      id = R.id.text_view_9;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopReasonSubjectBinding((LinearLayout) rootView, subtitleText, titleText, picker,
          extraText);
    }
    // With picker and text_view_9 both absent, picker is reported because it is checked third and
    // text_view_9 fourth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
