/*
 * Binds the activity_book_cancel layout to typed fields. inflate builds the view tree and passes
 * it to bind, which finds each required child by id, wraps the nav bar view in a
 * NavBarLayoutBinding and stores everything in one holder with final fields. Callers use getRoot
 * as the content view and read children from the fields, so no id lookups repeat after binding. A
 * layout that lacks any of these ids fails inside bind with a NullPointerException that names the
 * id.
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

public final class ActivityBookCancelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  public ActivityBookCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView recyclerView, @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so the add below happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_book_cancel, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the constructor call to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.title_view;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.recycler_view_7;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBookCancelBinding((LinearLayout) rootView, titleView, recyclerView,
          binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
