/*
 * Binds a scrollable layout: a NestedScrollView root with a RecyclerView, several TextViews, an
 * ImageView and a LinearLayout. inflate builds the tree from R.layout.fragment_write_question and
 * then calls bind. bind resolves each view by resource id in a fixed order and passes them to the
 * constructor. The first view that cannot be found ends the sequence with a NullPointerException
 * carrying its resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

/**
 * 写作题目页布局的视图绑定，持有布局中各控件的引用。
 */
public final class FragmentWriteQuestionBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so a root of any other class fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Filled from R.id.recycler_view_3; the other fields are likewise filled from ids whose names
   * differ from the field names, as listed in bind.
   */
  @NonNull
  public final RecyclerView questionRecycler;

  @NonNull
  public final TextView questionTitleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters are positional and ten of them share the type TextView, so swapping two
   * arguments in bind compiles silently but wires fields to the wrong widgets.
   */
  public FragmentWriteQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView questionRecycler, @NonNull TextView questionTitleText,
      @NonNull TextView subtitleText, @NonNull TextView contentText,
      @NonNull ImageView iconImage, @NonNull TextView leftText,
      @NonNull TextView rightText, @NonNull TextView timeText,
      @NonNull TextView scoreText, @NonNull LinearLayout actionLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.questionRecycler = questionRecycler;
    this.questionTitleText = questionTitleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.leftText = leftText;
    this.rightText = rightText;
    this.timeText = timeText;
    this.scoreText = scoreText;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * 将根视图解析为绑定对象，缺少必需控件时抛出 {@link NullPointerException}。
   */
  @NonNull
  public static FragmentWriteQuestionBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时据此报告资源名。
    int id;
    // Each failed lookup breaks out of this block; success returns from inside, so the lines after
    // it run only on failure, with id still naming the missing view.
    missingId: {
      id = R.id.recycler_view_3;
      RecyclerView questionRecycler = rootView.findViewById(R.id.recycler_view_3);
      if (questionRecycler == null) {
        break missingId;
      }

      id = R.id.first_text_view_3;
      TextView questionTitleText = rootView.findViewById(R.id.first_text_view_3);
      if (questionTitleText == null) {
        break missingId;
      }

      id = R.id.second_text_view_3;
      TextView subtitleText = rootView.findViewById(R.id.second_text_view_3);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.third_text_view_3;
      TextView contentText = rootView.findViewById(R.id.third_text_view_3);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image_view_4;
      ImageView iconImage = rootView.findViewById(R.id.image_view_4);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.fourth_text_view_3;
      TextView leftText = rootView.findViewById(R.id.fourth_text_view_3);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.fifth_text_view_3;
      TextView rightText = rootView.findViewById(R.id.fifth_text_view_3);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.sixth_text_view_3;
      TextView timeText = rootView.findViewById(R.id.sixth_text_view_3);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.seventh_text_view_3;
      TextView scoreText = rootView.findViewById(R.id.seventh_text_view_3);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.linear_layout_3;
      LinearLayout actionLayout = rootView.findViewById(R.id.linear_layout_3);
      if (actionLayout == null) {
        break missingId;
      }

      // Last check in the sequence; when several views are absent, the message names only the
      // first missing one in this order.
      id = R.id.text_view_9;
      TextView titleText = rootView.findViewById(R.id.text_view_9);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the argument order mirrors the constructor's
      // parameter order.
      return new FragmentWriteQuestionBinding((NestedScrollView) rootView, questionRecycler,
          questionTitleText, subtitleText, contentText, iconImage, leftText,
          rightText, timeText, scoreText, actionLayout, titleText);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 填充布局并返回绑定对象，{@code attachToParent} 为 {@code true} 时把视图添加到父容器。
   */
  @NonNull
  public static FragmentWriteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; a true attachToParent
    // then adds the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_write_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
