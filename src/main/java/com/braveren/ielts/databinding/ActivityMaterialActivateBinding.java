/*
 * Inflates or binds the activity_material_activate layout and exposes its LinearLayout root, the
 * included navigation bar as a NavBarLayoutBinding, and four required views. bind finds them in
 * order: nav_bar, edit_icon, device_edit, device_hint_text, device_clear_icon. The first id it
 * cannot find breaks to a NullPointerException that names it.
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

public final class ActivityMaterialActivateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * clearIcon is filled from id edit_icon and iconView from device_clear_icon, so code that
   * touches either should go by these ids rather than by the field names.
   */
  @NonNull
  public final ImageView clearIcon;

  /**
   * inputField holds the EditText with id device_edit, and hintText the TextView with id
   * device_hint_text.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconView;

  public ActivityMaterialActivateBinding(@NonNull LinearLayout rootLayout,
      @NonNull NavBarLayoutBinding navBar, @NonNull ImageView clearIcon,
      @NonNull EditText inputField, @NonNull TextView hintText,
      @NonNull ImageView iconView) {
    this.rootLayout = rootLayout;
    this.navBar = navBar;
    this.clearIcon = clearIcon;
    this.inputField = inputField;
    this.hintText = hintText;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMaterialActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_material_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialActivateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.edit_icon;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.device_edit;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.device_hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.device_clear_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // clearIcon and iconView are both ImageViews next to each other in the argument list, so
      // swapping them compiles and silently exchanges the two views.
      return new ActivityMaterialActivateBinding((LinearLayout) rootView, binding_navBar, clearIcon,
          inputField, hintText, iconView);
    }
    // id is whichever of the five lookups failed first; for example, a layout without device_edit
    // reports R.id.device_edit even if device_clear_icon is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
