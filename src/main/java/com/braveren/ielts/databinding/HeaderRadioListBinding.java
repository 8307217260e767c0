/*
 * Wraps an already inflated view whose root is a RelativeLayout, resolving two TextViews by
 * resource id. A missing view raises NullPointerException naming its resource, and a root of
 * another class fails on the cast in bind.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

/**
 * HeaderRadioListBinding 持有对应头部布局中两个文本控件的引用。
 */
public final class HeaderRadioListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondTextView;

  public HeaderRadioListBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 通过 {@link View#findViewById(int)} 查找控件并生成绑定对象，控件缺失时抛
   * {@link NullPointerException}。
   *
   * @param rootView 已填充的根布局对象
   * @return 持有各控件引用的绑定对象
   */
  @NonNull
  public static HeaderRadioListBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时据此报告资源名。
    int id;
    // Each null lookup breaks out of this labeled block; success returns inside, so the lines
    // after it run only on failure, with id holding the first missing view's id.
    missingId: {
      id = R.id.first_text_view_4;
      TextView firstText = rootView.findViewById(R.id.first_text_view_4);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text_view_5;
      TextView secondTextView = rootView.findViewById(R.id.second_text_view_5);
      if (secondTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; both text fields are TextView, so swapping them
      // would still compile.
      return new HeaderRadioListBinding((RelativeLayout) rootView, firstText, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
