package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * Binds a layout that is included elsewhere, so there are no inflate helpers here, only bind on a
 * view that already exists.
 */
public final class AlbumControlLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout controlContainer;

  @NonNull
  public final TextView labelText;

  public AlbumControlLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout controlContainer, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.controlContainer = controlContainer;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs check_box, control_container and label_text under a LinearLayout root; the first one
   * missing is named in the thrown exception.
   */
  @NonNull
  public static AlbumControlLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.control_container;
      LinearLayout controlContainer = rootView.findViewById(id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new AlbumControlLayoutBinding((LinearLayout) rootView, checkBox, controlContainer,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
