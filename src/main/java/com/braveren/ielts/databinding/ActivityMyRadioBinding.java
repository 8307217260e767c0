/*
 * Binds the activity_my_radio layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up the album control, the list and the nav bar by id, and wraps the two
 * included layouts in their own binding objects. A binding object exists only when every lookup
 * succeeds. The first missing id stops the search and is reported in a NullPointerException.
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

public final class ActivityMyRadioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlbumControlLayoutBinding albumControl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  public ActivityMyRadioBinding(@NonNull LinearLayout rootView,
      @NonNull AlbumControlLayoutBinding albumControl, @NonNull RecyclerView recyclerView,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.albumControl = albumControl;
    this.recyclerView = recyclerView;
    this.navBar = navBar;
  }

  /**
   * Meets the ViewBinding contract by returning the root given to the constructor, typed as this
   * layout's root class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater builds the root's layout
    // parameters from the parent without adding it. The add happens on the next lines, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRadioBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.album_control;
      View albumControl = rootView.findViewById(id);
      if (albumControl == null) {
        break missingId;
      }
      // The nested binding is built only after the album_control lookup is known to be non-null.
      AlbumControlLayoutBinding binding_albumControl = AlbumControlLayoutBinding.bind(albumControl);

      id = R.id.radio_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // The cast needs the layout root to be a LinearLayout. Any other root fails here with a
      // ClassCastException, even after all three children were found.
      return new ActivityMyRadioBinding((LinearLayout) rootView, binding_albumControl, recyclerView,
          binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
