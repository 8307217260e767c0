/*
 * Wraps the activity_speak_part layout, giving typed access to its root LinearLayout, an included
 * navigation bar held as a NavBarLayoutBinding, a NoticeMaterialView and a RecyclerView. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the three ids in
 * order and throws with the name of the first missing one, so any instance it returns holds every
 * view.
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
import com.braveren.ielts.view.NoticeMaterialView;

public final class ActivitySpeakPartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as the included layout's binding; the included root is reached through it.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final NoticeMaterialView noticeView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySpeakPartBinding(@NonNull LinearLayout rootView, @NonNull NavBarLayoutBinding navBar,
      @NonNull NoticeMaterialView noticeView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.noticeView = noticeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the view is added to it by hand
    // below.
    View root = inflater.inflate(R.layout.activity_speak_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // If nav_bar is found but notice_view is not, id holds notice_view at the break and the
      // message names it.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.notice_view;
      NoticeMaterialView noticeView = rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySpeakPartBinding((LinearLayout) rootView, binding_navBar, noticeView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
