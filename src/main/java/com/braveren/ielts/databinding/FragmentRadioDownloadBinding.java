/*
 * Binds the fragment_radio_download layout, a FrameLayout root with one RecyclerView under
 * recycler_view_12. inflate loads the layout and bind finds the list, returning a binding for both
 * or throwing if the list is missing.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class FragmentRadioDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentRadioDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Can also bind a tree not produced by inflate, as long as it is a FrameLayout containing
   * recycler_view_12; otherwise the cast or the lookup fails.
   */
  @NonNull
  public static FragmentRadioDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_12;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRadioDownloadBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRadioDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_download, parent, false);
    // Attaching after inflation keeps root as the layout's own FrameLayout, which is the type bind
    // casts to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
