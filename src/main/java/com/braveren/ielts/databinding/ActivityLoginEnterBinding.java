/*
 * Wraps the activity_login_enter layout; the binding holds only the root ConstraintLayout because
 * bind looks up no children. Inflation runs as in the other bindings: inflate using the parent
 * only for layout params, add the view to the parent if asked, then bind.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

import java.util.Objects;

public final class ActivityLoginEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityLoginEnterBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEnterBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null rootView fails here with a
    // NullPointerException whose message is "rootView", and a root that is not a ConstraintLayout
    // fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityLoginEnterBinding((ConstraintLayout) rootView);
  }
}
