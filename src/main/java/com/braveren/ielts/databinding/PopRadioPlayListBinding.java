/*
 * Wraps the pop_radio_play_list layout, which is a RecyclerView, an ImageView, a TextView and a
 * footer LinearLayout under a LinearLayout root, as typed fields. inflate builds the tree
 * unattached, optionally adds it to a parent, and hands the root to bind. bind resolves each child
 * by ID in order and either builds the binding or throws with the name of the first missing ID.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class PopRadioPlayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView downloadAllText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView playAllText;

  public PopRadioPlayListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView downloadAllText,
      @NonNull TextView playAllText, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.downloadAllText = downloadAllText;
    this.playAllText = playAllText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRadioPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The caller places getRoot() into a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRadioPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_radio_play_list, parent, false);
    // Inflation always passes false, so attaching happens only here. A true flag with a null
    // parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRadioPlayListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view_2;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field downloadAllText holds an ImageView found by icon_image_3. A view of another type
      // under that ID makes this assignment throw ClassCastException.
      id = R.id.icon_image_3;
      ImageView downloadAllText = rootView.findViewById(id);
      if (downloadAllText == null) {
        break missingId;
      }

      id = R.id.title_text_3;
      TextView playAllText = rootView.findViewById(id);
      if (playAllText == null) {
        break missingId;
      }

      // footer is a descendant found by its own ID. It is separate from rootView even though both
      // are LinearLayouts.
      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopRadioPlayListBinding((LinearLayout) rootView, recyclerView, downloadAllText,
          playAllText, footer);
    }
    // id holds the first lookup that returned null. For example, a tree without recycler_view_2 is
    // reported at once, before any other ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
