/*
 * Returns the ConstraintLayout kept in rootView from getRoot, the single ViewBinding method, and
 * has no child view fields.
 */
package com.braveren.ielts.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCancelReasonBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
