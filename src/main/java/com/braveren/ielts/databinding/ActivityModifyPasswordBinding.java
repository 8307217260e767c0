/*
 * Binds the activity_modify_password layout: two password inputs, four toggle images, an included
 * navigation bar and a submit text under a LinearLayout root. inflate builds the tree and hands
 * its root to bind. bind resolves each ID in order, wraps the nav bar in NavBarLayoutBinding, and
 * builds the binding only when every view is present. The first missing ID stops bind with a
 * NullPointerException naming it.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  /**
   * bind fills the toggles from these IDs: toggleConfirm from image_view_new_password_toggle,
   * toggleOld from image_view_old_password_toggle, toggleRepeat from
   * image_view_sure_password_toggle, and toggleNew from image_view_sure_password_toggle2. Match by
   * those IDs when editing the layout.
   */
  @NonNull
  public final ImageView toggleConfirm;

  @NonNull
  public final ImageView toggleOld;

  @NonNull
  public final ImageView toggleRepeat;

  @NonNull
  public final ImageView toggleNew;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Holds the same instance as rootView, so any change made through either reference affects one
   * view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView submitButton;

  public ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText oldPasswordInput, @NonNull EditText newPasswordInput,
      @NonNull ImageView toggleConfirm, @NonNull ImageView toggleOld,
      @NonNull ImageView toggleRepeat,
      @NonNull ImageView toggleNew, @NonNull NavBarLayoutBinding navBar,
      @NonNull LinearLayout rootLayout, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.toggleConfirm = toggleConfirm;
    this.toggleOld = toggleOld;
    this.toggleRepeat = toggleRepeat;
    this.toggleNew = toggleNew;
    this.navBar = navBar;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which bind needs to cast.
    // The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.old_password_input;
      EditText oldPasswordInput = rootView.findViewById(id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      EditText newPasswordInput = rootView.findViewById(id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.image_view_new_password_toggle;
      ImageView toggleConfirm = rootView.findViewById(id);
      if (toggleConfirm == null) {
        break missingId;
      }

      id = R.id.image_view_old_password_toggle;
      ImageView toggleOld = rootView.findViewById(id);
      if (toggleOld == null) {
        break missingId;
      }

      id = R.id.image_view_sure_password_toggle;
      ImageView toggleRepeat = rootView.findViewById(id);
      if (toggleRepeat == null) {
        break missingId;
      }

      id = R.id.image_view_sure_password_toggle2;
      ImageView toggleNew = rootView.findViewById(id);
      if (toggleNew == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar's own lookups run here, before submit_text_2 is checked, so a missing nav-bar
      // child is reported first.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // The root view itself is also exposed as a separate layout field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // submitButton uses the same ID as the submit view in ActivityModifyUsernameBinding, which is
      // fine because each lookup is scoped to its own layout.
      id = R.id.submit_text_2;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as rootLayout. Because the cast
      // comes before the submit lookup, a root that is not a LinearLayout fails with
      // ClassCastException before submit_text_2 is checked.
      return new ActivityModifyPasswordBinding(rootLayout, oldPasswordInput, newPasswordInput,
          toggleConfirm, toggleOld, toggleRepeat,
          toggleNew, binding_navBar, rootLayout, submitButton);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
