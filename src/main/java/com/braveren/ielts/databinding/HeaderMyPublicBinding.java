/*
 * Binds a LinearLayout-rooted layout holding a LinearLayout, a RecyclerView and two TextViews.
 * inflate builds it from R.layout.header_my_public and then calls bind. bind resolves the views in
 * order and throws NullPointerException naming the first missing resource. A one-argument inflate
 * overload covers the case with no parent.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

/**
 * HeaderMyPublicBinding 为对应头部布局提供控件引用与填充方法。
 */
public final class HeaderMyPublicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.hot_layout; itemRecycler and countText come from hot_recycler_view and
   * hot_tv, so the field names do not match the resource names.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView secondTextView;

  public HeaderMyPublicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView itemRecycler, @NonNull TextView countText,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.itemRecycler = itemRecycler;
    this.countText = countText;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 把根视图封装成绑定对象，缺少必需控件时抛出 {@link NullPointerException}。
   *
   * @param rootView 已填充的根布局。
   * @return 持有各控件引用的 {@link HeaderMyPublicBinding}。
   */
  @NonNull
  public static HeaderMyPublicBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时据此报告资源名。
    int id;
    // Labeled block acting as a single failure exit; the code after it runs only when a lookup
    // returned null, with id naming that view.
    missingId: {
      id = R.id.hot_layout;
      LinearLayout listLayout = rootView.findViewById(R.id.hot_layout);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.hot_recycler_view;
      RecyclerView itemRecycler = rootView.findViewById(R.id.hot_recycler_view);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.hot_tv;
      TextView countText = rootView.findViewById(R.id.hot_tv);
      if (countText == null) {
        break missingId;
      }

      id = R.id.second_text_view_4;
      TextView secondTextView = rootView.findViewById(R.id.second_text_view_4);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new HeaderMyPublicBinding((LinearLayout) rootView, listLayout, itemRecycler,
          countText, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 填充布局并返回绑定对象。
   *
   * @param inflater 用来加载布局的 {@link LayoutInflater}。
   * @param parent   父容器，可为 {@code null}。
   * @param attachToParent {@code true} 表示填充后把视图添加到 {@code parent}。
   * @return 持有各控件引用的绑定对象。
   */
  @NonNull
  public static HeaderMyPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because the inflater is told not to attach; a true
    // attachToParent then adds the view itself and requires a non-null parent.
    View root = inflater.inflate(R.layout.header_my_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 只需 {@link LayoutInflater} 的填充入口，不挂载到任何父容器。
   *
   * @param inflater 用来加载布局的 {@link LayoutInflater}。
   * @return 持有各控件引用的绑定对象。
   */
  @NonNull
  public static HeaderMyPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is attached nowhere; the caller must add it to a container.
    return inflate(inflater, null, false);
  }
}
