/*
 * Wraps the activity_train_info layout, exposing its root LinearLayout, a RadioGroup with three
 * RadioButtons, a FrameLayout container and the included navigation bar as a NavBarLayoutBinding.
 * inflate creates the tree and passes its root to bind. bind resolves the six ids in the order the
 * fields are declared and throws naming the first missing one, so a returned binding holds every
 * view.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityTrainInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three buttons are held as separate fields beside radioGroup.
   */
  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RadioButton radioButtonTwo;

  /**
   * Bound to train_radio_group, not to an id named after the field.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButtonThree;

  public ActivityTrainInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonOne, @NonNull FrameLayout container,
      @NonNull NavBarLayoutBinding navBar, @NonNull RadioButton radioButtonTwo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButtonThree) {
    this.rootView = rootView;
    this.radioButtonOne = radioButtonOne;
    this.container = container;
    this.navBar = navBar;
    this.radioButtonTwo = radioButtonTwo;
    this.radioGroup = radioGroup;
    this.radioButtonThree = radioButtonThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_train_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.radio_button_one;
      RadioButton radioButtonOne = rootView.findViewById(id);
      if (radioButtonOne == null) {
        break missingId;
      }

      // If radio_button_one was found but container is missing, id holds container at the break
      // and the message names it.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Wrapped right away, before the remaining radio ids are checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.radio_button_two;
      RadioButton radioButtonTwo = rootView.findViewById(id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = R.id.train_radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_button_three;
      RadioButton radioButtonThree = rootView.findViewById(id);
      if (radioButtonThree == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityTrainInfoBinding((LinearLayout) rootView, radioButtonOne, container,
          binding_navBar, radioButtonTwo, radioGroup, radioButtonThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
