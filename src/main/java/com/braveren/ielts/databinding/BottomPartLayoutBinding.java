/*
 * Wraps an already inflated part row, rooted in a LinearLayout, in typed references to an icon, a
 * content container and three texts. Only bind is offered. It looks up icon_image, then the
 * part_-prefixed container, title, subtitle and action ids, and throws a NullPointerException
 * naming the first one absent.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class BottomPartLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  /**
   * Argument order is icon, container, title, subtitle, action, matching bind's lookups, whereas
   * the fields put the container first.
   */
  public BottomPartLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull RelativeLayout contentContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPartLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.part_content_container;
      // contentContainer must be a RelativeLayout even though the root is a LinearLayout; a
      // mismatch throws ClassCastException on assignment.
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.part_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.part_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.part_action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new BottomPartLayoutBinding((LinearLayout) rootView, iconImage, contentContainer,
          titleText, subtitleText, actionText);
    }
    // Reports the first missing id; for example, part_title_text is named when the icon and
    // container were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
