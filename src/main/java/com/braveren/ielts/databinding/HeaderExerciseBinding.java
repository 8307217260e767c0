/*
 * Keeps a LinearLayout root in a public, non-final field and returns whatever is stored there from
 * getRoot.
 */
package com.braveren.ielts.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 练习列表头部布局的视图绑定，只持有根布局。
 */
public final class HeaderExerciseBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
