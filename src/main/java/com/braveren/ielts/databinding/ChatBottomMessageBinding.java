package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * Binds the chat input bar; the root LinearLayout is also exposed as actionContainer.
 */
public final class ChatBottomMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final TextView sendText;

  public ChatBottomMessageBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull RelativeLayout inputContainer, @NonNull TextView sendText,
      @NonNull ImageView attachImage, @NonNull ImageView emojiImage,
      @NonNull LinearLayout actionContainer) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.attachImage = attachImage;
    this.emojiImage = emojiImage;
    this.dividerView = dividerView;
    this.inputContainer = inputContainer;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Five children are required and checked in order; the root must be a LinearLayout for the cast
   * below.
   */
  @NonNull
  public static ChatBottomMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    missingId: {
      id = R.id.chat_divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.input_container;
      RelativeLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.attach_image;
      ImageView attachImage = rootView.findViewById(id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.emoji_image;
      ImageView emojiImage = rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      // The root layout itself serves as the action container.
      LinearLayout actionContainer = (LinearLayout) rootView;

      // The same root object is passed as both rootView and actionContainer, so changes made
      // through either field affect one view.
      return new ChatBottomMessageBinding(actionContainer, dividerView, inputContainer, sendText,
          attachImage, emojiImage, actionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
