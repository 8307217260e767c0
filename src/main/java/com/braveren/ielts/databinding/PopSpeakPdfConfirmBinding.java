/*
 * Wraps the pop_speak_pdf_confirm layout as typed fields: a RecyclerView, an ImageView, a title
 * and a confirm TextView under a LinearLayout root. inflate builds the tree unattached, optionally
 * adds it to a parent, and passes the root to bind. bind looks up the same three IDs as
 * PopSpeakPdfBinding plus text_view_9, then either builds the binding or throws with the name of
 * the first missing ID.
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

public final class PopSpeakPdfConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public PopSpeakPdfConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpeakPdfConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached. The caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpeakPdfConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching happens only through addView below. A true flag
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_speak_pdf_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpeakPdfConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Any null lookup breaks out to the shared error path, with id set to the failing ID.
    missingId: {
      id = R.id.recycler_view_10;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.icon_image_6;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text_9;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // confirmText is the only child that PopSpeakPdfBinding does not also require.
      id = R.id.text_view_9;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopSpeakPdfConfirmBinding((LinearLayout) rootView, recyclerView, iconImage,
          titleText, confirmText);
    }
    // A tree built for PopSpeakPdfBinding passes the first three lookups and reports text_view_9
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
