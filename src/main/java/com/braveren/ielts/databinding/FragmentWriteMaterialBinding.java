/*
 * Keeps a FrameLayout root in a public, non-final field and returns whatever is stored there from
 * getRoot.
 */
package com.braveren.ielts.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 写作素材页布局的视图绑定，只持有根布局。
 */
public final class FragmentWriteMaterialBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
