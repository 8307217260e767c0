/*
 * Holds typed references to the views of the pop_train_book_tip layout: a LinearLayout root, an
 * ImageView and two TextViews. Callers either use an inflate overload, which builds the view tree
 * and then calls bind, or pass an already inflated root straight to bind. bind looks up each child
 * by ID in a fixed order and throws at the first one it cannot find, so a binding object is only
 * ever built once all three children were found.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class PopTrainBookTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopBg;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView firstTextView;

  public PopTrainBookTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopBg,
      @NonNull TextView icon, @NonNull TextView firstTextView) {
    this.rootView = rootView;
    this.ivPopBg = ivPopBg;
    this.icon = icon;
    this.firstTextView = firstTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTrainBookTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTrainBookTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only for layout params, and the view is
    // added separately below; with attachToParent true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.pop_train_book_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTrainBookTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pop_bg;
      ImageView ivPopBg = (ImageView) rootView.findViewById(id);
      if (ivPopBg == null) {
        break missingId;
      }

      id = R.id.tv_btn_tip;
      TextView icon = (TextView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      return new PopTrainBookTipBinding((LinearLayout) rootView, ivPopBg, icon, firstTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
