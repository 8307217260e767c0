/*
 * Holds typed references to the toast_radio_repeat layout, whose LinearLayout root is stored
 * twice, as rootView and as llRoot, plus a TextView and an ImageView. inflate creates the tree and
 * passes it to bind, which casts the root and looks up tv_nums and tv_repeat by ID. A null lookup
 * jumps out of the labeled block and throws with the missing ID's resource name.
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

public final class ToastRadioRepeatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  public ToastRadioRepeatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView textView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastRadioRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastRadioRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout params; addView then attaches
    // the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_radio_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastRadioRepeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the llRoot view.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Only tv_nums and tv_repeat can fail the null checks. llRoot needs no lookup, so a root
      // that is not a LinearLayout throws ClassCastException before any ID is checked.
      id = R.id.tv_nums;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ToastRadioRepeatBinding((LinearLayout) rootView, llRoot, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
