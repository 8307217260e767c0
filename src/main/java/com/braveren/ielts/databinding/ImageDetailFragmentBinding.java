/*
 * Exposes a FrameLayout root view through getRoot, the ViewBinding contract, and holds no
 * references to child views.
 */
package com.braveren.ielts.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageDetailFragmentBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
