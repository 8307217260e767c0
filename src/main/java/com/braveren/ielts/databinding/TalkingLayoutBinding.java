/*
 * Binds an already inflated LinearLayout root to its ImageView and TextView children. The class
 * offers only bind, so callers inflate the layout themselves and pass its root in. Lookups run
 * iv_play, then tv_time, and the first missing one stops binding with an exception naming that ID.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class TalkingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nickNameLabel;

  public TalkingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView nickNameLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nickNameLabel = nickNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_play;
      // closeButton is found under iv_play and nickNameLabel under tv_time, so the layout IDs, not
      // the field names, decide which views these fields hold.
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView nickNameLabel = (TextView) rootView.findViewById(id);
      if (nickNameLabel == null) {
        break missingId;
      }

      return new TalkingLayoutBinding((LinearLayout) rootView, closeButton, nickNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
