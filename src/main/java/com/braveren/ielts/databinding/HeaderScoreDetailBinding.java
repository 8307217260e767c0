/*
 * Wraps an already inflated view with a RelativeLayout root, resolving a CardView, a LinearLayout,
 * an ImageView and four TextViews by resource id. bind checks them in a fixed order and passes
 * them to the constructor. The first one not found ends the sequence with a NullPointerException
 * naming its resource.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * HeaderScoreDetailBinding 持有分数详情头部布局中各控件的引用。
 */
public final class HeaderScoreDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a root of a different class fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView countDownText;

  public HeaderScoreDetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout countDownLayout, @NonNull TextView title,
      @NonNull ImageView coverImage, @NonNull TextView subtitle,
      @NonNull TextView badge, @NonNull TextView countDownText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.countDownLayout = countDownLayout;
    this.title = title;
    this.coverImage = coverImage;
    this.subtitle = subtitle;
    this.badge = badge;
    this.countDownText = countDownText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 把给定根视图映射为绑定对象；缺少控件时抛出 {@link NullPointerException} 并指明资源名称。
   *
   * @param rootView 已填充的根视图实例。
   * @return 持有各控件引用的 {@link HeaderScoreDetailBinding}。
   */
  @NonNull
  public static HeaderScoreDetailBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时据此报告资源名。
    int id;
    // Labeled block with one failure exit: success returns from inside, so the statements after it
    // run only when a lookup returned null.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linear_layout_2;
      LinearLayout countDownLayout = rootView.findViewById(R.id.linear_layout_2);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.first_text_view_5;
      TextView title = rootView.findViewById(R.id.first_text_view_5);
      if (title == null) {
        break missingId;
      }

      id = R.id.image_view_5;
      ImageView coverImage = rootView.findViewById(R.id.image_view_5);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.second_text_view_6;
      TextView subtitle = rootView.findViewById(R.id.second_text_view_6);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.third_text_view_4;
      TextView badge = rootView.findViewById(R.id.third_text_view_4);
      if (badge == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      // Looks up by the local id, not the constant used by the other steps; the result is the same
      // only because id was assigned R.id.count_down_text on the previous line, so keep that
      // assignment directly before this lookup.
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }

      // Reached only when every view was found; the argument order matches the constructor's
      // parameters.
      return new HeaderScoreDetailBinding((RelativeLayout) rootView, cardView, countDownLayout,
          title, coverImage, subtitle, badge, countDownText);
    }
    // Turns the failing id into its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
