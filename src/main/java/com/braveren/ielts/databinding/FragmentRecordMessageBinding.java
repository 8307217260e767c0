/*
 * Binds the fragment_record_message layout: a LinearLayout root with a RecyclerView and a
 * DrawableTextView. bind looks up recycler_view_9 first and drawable_text_view second, throwing
 * for the first absent id. inflate produces the tree before calling bind.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.braveren.ielts.view.DrawableTextView;

public final class FragmentRecordMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under drawable_text_view and cast to DrawableTextView, so a view of any other class with
   * that id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final DrawableTextView drawableTextView;

  public FragmentRecordMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull DrawableTextView drawableTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.drawableTextView = drawableTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_9;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.drawable_text_view;
      DrawableTextView drawableTextView = (DrawableTextView) rootView.findViewById(id);
      if (drawableTextView == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the root cast requires rootView to be a
      // LinearLayout.
      return new FragmentRecordMessageBinding((LinearLayout) rootView, recyclerView,
          drawableTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the LinearLayout that bind casts; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_record_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
