/*
 * Exposes the public rootView field, a RelativeLayout, as the ViewBinding root; getRoot returns
 * that field unchanged.
 */
package com.braveren.ielts.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopTrainWxLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
