/*
 * Wraps the activity_question_bank layout, whose only bound child is the included nav bar. The nav
 * bar is exposed as a NavBarLayoutBinding next to the LinearLayout root. inflate builds the tree
 * and bind checks the single nav_bar ID, throwing a NullPointerException with its resource name if
 * it is absent.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityQuestionBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  public ActivityQuestionBankBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With only one lookup, id can only be nav_bar when this block is left early.
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityQuestionBankBinding((LinearLayout) rootView, binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
