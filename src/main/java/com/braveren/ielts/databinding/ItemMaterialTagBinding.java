/*
 * Holds a FrameLayout as a ViewBinding root; getRoot returns whatever the public, non-final
 * rootView field currently references.
 */
package com.braveren.ielts.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMaterialTagBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
