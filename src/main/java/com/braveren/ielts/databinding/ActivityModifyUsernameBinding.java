/*
 * Binds the activity_modify_username layout: a hint label, three EditText inputs, a username
 * label, clear and visibility icons, an included navigation bar and a submit text under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up each ID in
 * order, wraps the nav bar in NavBarLayoutBinding, and constructs the binding only once all nine
 * lookups succeed. The first absent ID stops bind with a NullPointerException naming it.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityModifyUsernameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView submitText;

  public ActivityModifyUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintLabel, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull EditText thirdInput,
      @NonNull TextView usernameLabel, @NonNull ImageView clearIcon,
      @NonNull ImageView visibilityIcon, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.hintLabel = hintLabel;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.usernameLabel = usernameLabel;
    this.clearIcon = clearIcon;
    this.visibilityIcon = visibilityIcon;
    this.navBar = navBar;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyUsernameBinding bind(@NonNull View rootView) {
    int id;
    // Example: if clear_icon_2 is missing, the first five lookups pass and id is set to
    // R.id.clear_icon_2. findViewById then returns null, the break skips the remaining lookups,
    // and the message names clear_icon_2.
    missingId: {
      id = R.id.hint_label;
      TextView hintLabel = rootView.findViewById(id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.first_input_2;
      EditText firstInput = rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input_2;
      EditText secondInput = rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.third_input_2;
      EditText thirdInput = rootView.findViewById(id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.username_label;
      TextView usernameLabel = rootView.findViewById(id);
      if (usernameLabel == null) {
        break missingId;
      }

      id = R.id.clear_icon_2;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.visibility_icon_2;
      ImageView visibilityIcon = rootView.findViewById(id);
      if (visibilityIcon == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Runs the nav bar's own lookups inside the included subtree. Those can throw before
      // submit_text_2 is checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.submit_text_2;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching getRoot. It runs only after all nine
      // lookups have passed.
      return new ActivityModifyUsernameBinding((LinearLayout) rootView, hintLabel, firstInput,
          secondInput, thirdInput, usernameLabel, clearIcon, visibilityIcon, binding_navBar,
          submitText);
    }
    // getResourceName gives the failed ID's full name, so the message is readable without mapping
    // numbers back to resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
