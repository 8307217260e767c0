/*
 * Binds the fragment_single_content layout: a NestedScrollView root with one TextView found under
 * content_text. inflate creates the tree detached, adds it to parent when asked, and delegates to
 * bind, which either returns the binding or throws naming content_text.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class FragmentSingleContentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView contentText;

  public FragmentSingleContentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; passing attachToParent through would
    // return parent instead, and bind would look in the wrong view.
    View root = inflater.inflate(R.layout.fragment_single_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The root cast happens only after content_text is found, so a missing child is reported
      // before a wrong root type.
      return new FragmentSingleContentBinding((NestedScrollView) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
