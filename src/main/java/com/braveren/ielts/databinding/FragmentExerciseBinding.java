/*
 * Binds the fragment_exercise layout, a LinearLayout root with a Banner, an exercise RecyclerView
 * and an empty-state view, to final fields. inflate passes the new tree to bind, which looks up
 * the three children in order. bind throws a NullPointerException naming the first missing ID, so
 * a returned binding has all three set.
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
import com.youth.banner.Banner;

public final class FragmentExerciseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RecyclerView exerciseRecyclerView;

  /**
   * Plain View because only its presence is checked; any element with the empty_view ID qualifies,
   * whatever its class.
   */
  @NonNull
  public final View emptyView;

  public FragmentExerciseBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull RecyclerView exerciseRecyclerView, @NonNull View emptyView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.exerciseRecyclerView = exerciseRecyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // If banner_view and empty_view are both absent, only banner_view is reported, because it is
      // checked first.
      id = R.id.banner_view;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.exercise_recycler_view;
      RecyclerView exerciseRecyclerView = rootView.findViewById(id);
      if (exerciseRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentExerciseBinding((LinearLayout) rootView, bannerView, exerciseRecyclerView,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
