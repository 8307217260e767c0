/*
 * Binds the activity_buy_info layout to typed fields: two EditText inputs, one TextView stored as
 * submitView and a nested NavBarLayoutBinding. inflate builds the tree and passes it to bind,
 * which looks up the four ids in turn. The first id whose lookup returns null ends binding with a
 * NullPointerException naming it. Callers use getRoot as the content view and read the inputs from
 * the final fields.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityBuyInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView submitView;

  /**
   * Both EditText parameters are next to each other, so swapping nameEdit and phoneEdit in a call
   * still compiles but attaches each field to the other input.
   */
  public ActivityBuyInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit,
      @NonNull EditText phoneEdit, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView submitView) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.navBar = navBar;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params only; it is added to parent only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves this block with id set to the lookup that failed, which skips the constructor
    // and goes straight to the throw.
    missingId: {
      id = R.id.name_edit_2;
      EditText nameEdit = (EditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = (EditText) rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nested binding is created before the last check runs, so its bind is still called even
      // when the final lookup fails.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.date_view;
      TextView submitView = (TextView) rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBuyInfoBinding((LinearLayout) rootView, nameEdit, phoneEdit, binding_navBar,
          submitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
