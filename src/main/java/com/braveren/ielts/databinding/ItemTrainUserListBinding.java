/*
 * Holds a ConstraintLayout as a ViewBinding root; getRoot returns whatever the public, non-final
 * rootView field currently references.
 */
package com.braveren.ielts.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTrainUserListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
