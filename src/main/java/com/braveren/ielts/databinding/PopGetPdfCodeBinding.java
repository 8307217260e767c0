/*
 * Wraps the views of the pop_get_pdf_code layout as typed fields so callers need no lookups of
 * their own. inflate builds the view tree without attaching it, adds it to a parent when asked,
 * and passes the root to bind. bind finds each required child by ID, then either builds the
 * binding or throws with the name of the first ID it could not find. The container field is not a
 * child: it is the root FrameLayout itself, the same object as rootView.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * Instances are produced by bind. All fields are final and are set once, so a binding always
 * refers to the one view tree it was created from.
 */
public final class PopGetPdfCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public PopGetPdfCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText,
      @NonNull EditText codeInput, @NonNull TextView extraText, @NonNull TextView hintText,
      @NonNull TextView subtitleText, @NonNull FrameLayout container, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.codeInput = codeInput;
    this.extraText = extraText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGetPdfCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false. The caller must attach getRoot() to a hierarchy itself,
    // and the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGetPdfCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so bind receives the layout root and not the parent.
    // Attaching is then done by hand with addView. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_get_pdf_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGetPdfCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.message_view;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.code_input_2;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.hint_text_2;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_4;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself. The cast throws
      // ClassCastException when the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.text_view_9;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PopGetPdfCodeBinding((FrameLayout) rootView, actionText, codeInput, extraText,
          hintText, subtitleText, container, titleText);
    }
    // This line is reached only through a break, while id still holds the lookup that returned
    // null. For example, a tree missing both hint_text_2 and titleText's text_view_9 reports
    // hint_text_2, because it is checked first. getResourceName throws Resources.NotFoundException
    // if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
