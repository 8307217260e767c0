/*
 * Binds the header_train_user_layout view tree to typed fields under a ConstraintLayout root.
 * inflate builds the tree from the resource, then bind resolves fifteen required children by id
 * and throws on the first that is absent. The tip bar is not stored as a plain view; it is wrapped
 * in its own LayoutBarTipBinding, so callers reach it through that nested binding. The fields are
 * final and assigned once in the constructor, so each instance belongs to exactly one inflated
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

public final class HeaderTrainUserLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * bottomDivider and topDivider are plain View fields, so bind accepts any widget class at their
   * ids.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the nested binding that bind builds from the tip_bar view, not the view itself.
   */
  @NonNull
  public final LayoutBarTipBinding tipBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View topDivider;

  /**
   * Parameters run in a different order from the fields and include the already-built tip bar
   * binding; bind must pass them in exactly this order.
   */
  public HeaderTrainUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText, @NonNull TextView detailText, @NonNull TextView leftText,
      @NonNull TextView levelText, @NonNull View bottomDivider, @NonNull TextView nameText,
      @NonNull TextView rankText, @NonNull ImageView avatarImage, @NonNull TextView rightText,
      @NonNull TextView scoreText, @NonNull View topDivider, @NonNull LayoutBarTipBinding tipBar,
      @NonNull LinearLayout infoLayout, @NonNull TextView statusText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bottomDivider = bottomDivider;
    this.dateText = dateText;
    this.detailText = detailText;
    this.infoLayout = infoLayout;
    this.leftText = leftText;
    this.levelText = levelText;
    this.nameText = nameText;
    this.rankText = rankText;
    this.rightText = rightText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.tipBar = tipBar;
    this.timeText = timeText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTrainUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTrainUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attaching is done
    // below, and only when requested.
    View root = inflater.inflate(R.layout.header_train_user_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTrainUserLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Every failed lookup breaks out of this labelled block with id still naming that lookup; for
    // example, a missing rank_text stops at R.id.rank_text, and avatar_image_3 and the later ids
    // are never searched.
    missingId: {
      id = R.id.date_text_2;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.bottom_divider_2;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.avatar_image_3;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.score_text_2;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // The top divider is resolved from divider_2, while bottomDivider came from bottom_divider_2
      // above.
      id = R.id.divider_2;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // The tip bar is null-checked like the others, then handed to LayoutBarTipBinding.bind
      // before any of the remaining lookups run.
      id = R.id.tip_bar;
      View tipBar = rootView.findViewById(id);
      if (tipBar == null) {
        break missingId;
      }
      LayoutBarTipBinding binding_tipBar = LayoutBarTipBinding.bind(tipBar);

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text_3;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Only reached after all fifteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new HeaderTrainUserLayoutBinding((ConstraintLayout) rootView, dateText, detailText,
          leftText, levelText, bottomDivider, nameText, rankText, avatarImage, rightText,
          scoreText, topDivider, binding_tipBar, infoLayout, statusText, timeText);
    }
    // getResourceName gives the full resource name of the failed id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
