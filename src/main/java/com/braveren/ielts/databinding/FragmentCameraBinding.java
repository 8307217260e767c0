/*
 * Binds a layout whose FrameLayout root holds a single required TICVideoRootView, found by id.
 * inflate builds the tree detached, optionally attaches it to the parent, then calls bind.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.live.tic.view.TICVideoRootView;
import com.braveren.ielts.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TICVideoRootView ticVideoView;

  public FragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull TICVideoRootView ticVideoView) {
    this.rootView = rootView;
    this.ticVideoView = ticVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated root, not parent, reaches bind. With
    // attachToParent true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_root_view;
      TICVideoRootView ticVideoView = rootView.findViewById(id);
      if (ticVideoView == null) {
        break missingId;
      }

      return new FragmentCameraBinding((FrameLayout) rootView, ticVideoView);
    }
    // If the video view is absent, id still holds R.id.video_root_view and its resource name goes
    // into the NullPointerException message. A root that is not a FrameLayout fails the cast in
    // the return instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
