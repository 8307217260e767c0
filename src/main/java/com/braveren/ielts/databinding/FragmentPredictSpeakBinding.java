/*
 * Binds the fragment_predict_speak layout: a FrameLayout root with an included blank_page_layout
 * wrapped in BlankPageLayoutBinding, plus two RecyclerViews. bind resolves blank_page_layout,
 * recycler_view_11 and second_recycler_view_2 in that order. It builds the nested binding as soon
 * as the included view is found and throws naming the first id that is absent. inflate inflates
 * the layout and passes its root to bind.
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

public final class FragmentPredictSpeakBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Binding for the included page under blank_page_layout, created by BlankPageLayoutBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final BlankPageLayoutBinding blankPageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Second list, found under second_recycler_view_2; both it and recyclerView must exist or bind
   * throws.
   */
  @NonNull
  public final RecyclerView secondRecyclerView;

  public FragmentPredictSpeakBinding(@NonNull FrameLayout rootView,
      @NonNull BlankPageLayoutBinding blankPageLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.blankPageLayout = blankPageLayout;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredictSpeakBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blank_page_layout;
      View blankPageLayout = rootView.findViewById(id);
      if (blankPageLayout == null) {
        break missingId;
      }
      // Any failure inside BlankPageLayoutBinding.bind comes from that call, before
      // recycler_view_11 or second_recycler_view_2 are looked up.
      BlankPageLayoutBinding binding_blankPageLayout = BlankPageLayoutBinding.bind(blankPageLayout);

      id = R.id.recycler_view_11;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_recycler_view_2;
      RecyclerView secondRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      return new FragmentPredictSpeakBinding((FrameLayout) rootView, binding_blankPageLayout,
          recyclerView, secondRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPredictSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_predict_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
