/*
 * Implements ViewBinding by returning the RelativeLayout field rootView from getRoot; no other
 * views are kept here.
 */
package com.braveren.ielts.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDownloadSecondBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
