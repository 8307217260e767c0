/*
 * Holds only a root ConstraintLayout in a public, non-final field that callers assign directly.
 * getRoot returns that field unchanged.
 */
package com.braveren.ielts.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopHomeAdsBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
