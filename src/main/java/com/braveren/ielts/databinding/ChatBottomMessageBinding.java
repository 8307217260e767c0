/*
 * Wraps an already inflated chat input bar, rooted in a LinearLayout, in typed references to a
 * divider, an input container, a send text and two images. Only bind is offered. It looks up
 * chat_divider_view, input_container, send_text, attach_image and emoji_image in that order and
 * throws a NullPointerException naming the first missing id.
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

public final class ChatBottomMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final ImageView inputOptionView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout inputBar;

  @NonNull
  public final TextView inputTv;

  /**
   * When called from bind, rootView and actionContainer are the same object, so changes made
   * through one show through the other.
   */
  public ChatBottomMessageBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull RelativeLayout inputBar, @NonNull TextView inputTv,
      @NonNull ImageView attachImage, @NonNull ImageView inputOptionView,
      @NonNull LinearLayout actionContainer) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.attachImage = attachImage;
    this.inputOptionView = inputOptionView;
    this.lineView = lineView;
    this.inputBar = inputBar;
    this.inputTv = inputTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    missingId: {
      id = R.id.chat_divider_view;
      // lineView is kept as a plain View, so a view of any class at chat_divider_view is accepted.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.input_container;
      RelativeLayout inputBar = rootView.findViewById(id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.send_text;
      // inputTv is filled from send_text, and inputOptionView below is filled from emoji_image.
      TextView inputTv = rootView.findViewById(id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.attach_image;
      ImageView attachImage = rootView.findViewById(id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.emoji_image;
      ImageView inputOptionView = rootView.findViewById(id);
      if (inputOptionView == null) {
        break missingId;
      }

      // The root layout itself serves as the action container.
      LinearLayout actionContainer = (LinearLayout) rootView;

      // The same LinearLayout is passed first and last, filling both rootView and actionContainer;
      // a root that is not a LinearLayout has already failed at the cast above.
      return new ChatBottomMessageBinding(actionContainer, lineView, inputBar, inputTv,
          attachImage, inputOptionView, actionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
