/*
 * Binds the header_speak_part_layout view tree to typed fields. inflate builds the tree from the
 * layout resource, then bind looks up eight required child views by id and fails on the first one
 * that is absent. The result keeps the root LinearLayout plus the text, icon, progress, container
 * and list views, so callers can set them without repeated findViewById calls. Each field is final
 * and set once in the constructor, so a binding stays tied to one inflated tree.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.view.CompletedView;
import com.braveren.ielts.R;

public final class HeaderSpeakPartLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CompletedView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations, and bind passes its
   * arguments in this constructor's order, so reordering parameters means changing that call too.
   */
  public HeaderSpeakPartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull CompletedView progressView, @NonNull TextView descText,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params for
   * any container and the view stays detached.
   */
  @NonNull
  public static HeaderSpeakPartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSpeakPartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater build layout params from the
    // parent without adding the view; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.header_speak_part_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSpeakPartLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each lookup sets id before searching, so any break leaves id naming the view that failed;
    // for example, a missing left_icon exits with id equal to R.id.left_icon and the later lookups
    // never run.
    missingId: {
      id = R.id.count_text_3;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CompletedView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.content_layout_4;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text_8;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recycler_view_15;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new HeaderSpeakPartLayoutBinding((LinearLayout) rootView, countText, leftIcon,
          rightIcon, progressView, descText, contentLayout, titleText, recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
