/*
 * Binds the activity_radio_down_all layout, exposing a title text, a RecyclerView, and a tip
 * container with two texts as final fields beside the LinearLayout root. Unlike the other bindings
 * here, it has no nav bar binding. bind looks up the five child IDs in order. It either constructs
 * the binding or throws a NullPointerException naming the first ID that has no view.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityRadioDownAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from catalog_title_text, an ID outside the my_radio_down_all prefix that the other
   * children share.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * firstText and secondText map to my_radio_down_all_tip_second_text and
   * my_radio_down_all_tip_third_text respectively, so the field numbering is offset by one from
   * the IDs.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The two TextView pairs share a type, so swapping titleText with firstText, or firstText with
   * secondText, still compiles but binds the wrong views.
   */
  public ActivityRadioDownAllBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioDownAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioDownAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_radio_down_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioDownAllBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // id keeps the last ID tried, so breaking out names the view that was not found. Reaching the
    // return means all five were found.
    missingId: {
      id = R.id.catalog_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.my_radio_down_all_recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.my_radio_down_all_tip_linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.my_radio_down_all_tip_second_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.my_radio_down_all_tip_third_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRadioDownAllBinding((LinearLayout) rootView, titleText, recyclerView,
          linearLayout, firstText, secondText);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
