/*
 * Inflates or binds a layout with a RelativeLayout root and five required child views, exposing
 * them as final fields. inflate builds the tree detached, optionally adds it to the parent, and
 * always finishes through bind. bind looks up each view by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

public final class FragmentActivateVipDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final View dividerView;

  public FragmentActivateVipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull EditText codeInput,
      @NonNull TextView submitButton, @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root itself rather than
    // parent. Attaching is done by addView afterwards, which throws when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_activate_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateVipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, message, code input, submit, divider. A break leaves id at
    // the first missing one, so the error names only that view.
    missingId: {
      id = R.id.title_text_5;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text_2;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.code_input_3;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or given root is not a
      // RelativeLayout.
      return new FragmentActivateVipDialogBinding((RelativeLayout) rootView, titleText, messageText,
          codeInput, submitButton, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
