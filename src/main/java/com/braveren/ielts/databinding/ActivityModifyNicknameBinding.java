/*
 * Binds the activity_modify_nickname layout: one EditText for the nickname and an included
 * navigation bar under a LinearLayout root. inflate builds the tree and calls bind. bind checks
 * both IDs and wraps the nav bar in NavBarLayoutBinding before constructing the binding. A missing
 * view raises a NullPointerException naming the first absent ID.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityModifyNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final NavBarLayoutBinding navBar;

  public ActivityModifyNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nicknameInput, @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.nicknameInput = nicknameInput;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nickname_input;
      // The input is looked up before the nav bar, so if both are absent the message names
      // nickname_input.
      EditText nicknameInput = rootView.findViewById(id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // The cast requires a LinearLayout root. Any other root throws ClassCastException even after
      // both lookups succeed.
      return new ActivityModifyNicknameBinding((LinearLayout) rootView, nicknameInput, binding_navBar
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
