/*
 * Holds a ConstraintLayout root in a public mutable field; getRoot returns whatever it holds, with
 * no inflation or lookups.
 */
package com.braveren.ielts.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityServiceEnterBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
