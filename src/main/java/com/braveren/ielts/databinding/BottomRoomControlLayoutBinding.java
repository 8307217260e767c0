/*
 * Holds a RelativeLayout root in a public mutable field that getRoot returns as is; nothing here
 * ever assigns it.
 */
package com.braveren.ielts.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BottomRoomControlLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
