/*
 * Wraps four WheelView pickers, a title, a label and a divider under a RelativeLayout root as
 * typed fields. Only bind is provided, so the caller inflates the layout. bind finds each child by
 * ID in a fixed order and either builds the binding or throws with the name of the first ID it
 * could not find.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.braveren.ielts.R;

public final class PopGoalScoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final WheelView firstWheel;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final WheelView thirdWheel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView fourthWheel;

  public PopGoalScoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelText,
      @NonNull View divider, @NonNull WheelView firstWheel, @NonNull TextView titleText,
      @NonNull WheelView secondWheel, @NonNull WheelView thirdWheel,
      @NonNull WheelView fourthWheel) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.divider = divider;
    this.firstWheel = firstWheel;
    this.titleText = titleText;
    this.secondWheel = secondWheel;
    this.thirdWheel = thirdWheel;
    this.fourthWheel = fourthWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGoalScoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. Reaching the
    // return means all seven children were found.
    missingId: {
      id = R.id.message_view;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_wheel;
      // findViewById searches the root and all its descendants. A view with this ID that is not a
      // WheelView makes the implicit cast here throw ClassCastException.
      WheelView firstWheel = rootView.findViewById(id);
      if (firstWheel == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.second_wheel;
      WheelView secondWheel = rootView.findViewById(id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.third_wheel;
      WheelView thirdWheel = rootView.findViewById(id);
      if (thirdWheel == null) {
        break missingId;
      }

      id = R.id.fourth_wheel;
      WheelView fourthWheel = rootView.findViewById(id);
      if (fourthWheel == null) {
        break missingId;
      }

      // All seven lookups have already succeeded here. The root must still be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new PopGoalScoreBinding((RelativeLayout) rootView, labelText, divider, firstWheel,
          titleText, secondWheel, thirdWheel, fourthWheel);
    }
    // id names the failed lookup. For example, with divider_2 and third_wheel both absent,
    // divider_2 is reported, since it is tried second and third_wheel sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
