/*
 * Wraps an already inflated album control view, rooted in a LinearLayout, in typed references to a
 * check box, a container and a text view. The class offers only bind, so the caller must inflate
 * the layout itself. bind throws a NullPointerException naming the first of check_box,
 * control_container and label_text that it cannot find.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class AlbumControlLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox selectAllBox;

  @NonNull
  public final LinearLayout selectAllView;

  @NonNull
  public final TextView deleteAllView;

  /**
   * The fields keep the names given here, but bind fills selectAllBox from check_box,
   * selectAllView from control_container and deleteAllView from label_text.
   */
  public AlbumControlLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectAllBox,
      @NonNull LinearLayout selectAllView, @NonNull TextView deleteAllView) {
    this.rootView = rootView;
    this.selectAllBox = selectAllBox;
    this.selectAllView = selectAllView;
    this.deleteAllView = deleteAllView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumControlLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox selectAllBox = rootView.findViewById(id);
      if (selectAllBox == null) {
        break missingId;
      }

      id = R.id.control_container;
      LinearLayout selectAllView = rootView.findViewById(id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView deleteAllView = rootView.findViewById(id);
      if (deleteAllView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new AlbumControlLayoutBinding((LinearLayout) rootView, selectAllBox, selectAllView,
          deleteAllView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
