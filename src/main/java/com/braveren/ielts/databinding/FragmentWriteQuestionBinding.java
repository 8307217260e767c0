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

/**
 * 写作题目页布局的视图绑定，持有布局中各控件的引用。
 */
public final class FragmentWriteQuestionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView eighthTextView;

  public FragmentWriteQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull ImageView imageView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull LinearLayout linearLayout,
      @NonNull TextView eighthTextView) {
    // Stores the references as given without checks.
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.imageView = imageView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.linearLayout = linearLayout;
    this.eighthTextView = eighthTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The root is a NestedScrollView, so the whole question page scrolls as one unit around the
    // inner RecyclerView.
    return rootView;
  }

  /**
   * 将根视图解析为绑定对象，缺少必需控件时抛出 {@link NullPointerException}。
   */
  @NonNull
  public static FragmentWriteQuestionBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时据此报告资源名。
    int id;
    // Lookups run in this fixed order, and id is set before each one. A break therefore reports
    // the first absent view, and later views are not searched.
    missingId: {
      id = 2131361965;
      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // scroll view.
      RecyclerView recyclerView = rootView.findViewById(2131361965);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131361966;
      TextView firstTextView = rootView.findViewById(2131361966);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362972;
      TextView secondTextView = rootView.findViewById(2131362972);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362973;
      TextView thirdTextView = rootView.findViewById(2131362973);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131363291;
      ImageView imageView = rootView.findViewById(2131363291);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363419;
      TextView fourthTextView = rootView.findViewById(2131363419);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131363420;
      TextView fifthTextView = rootView.findViewById(2131363420);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131363472;
      TextView sixthTextView = rootView.findViewById(2131363472);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131363473;
      TextView seventhTextView = rootView.findViewById(2131363473);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131363666;
      LinearLayout linearLayout = rootView.findViewById(2131363666);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363735;
      TextView eighthTextView = rootView.findViewById(2131363735);
      if (eighthTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; otherwise ClassCastException
      // is thrown after every lookup has passed.
      return new FragmentWriteQuestionBinding((NestedScrollView) rootView, recyclerView,
          firstTextView, secondTextView, thirdTextView, imageView, fourthTextView,
          fifthTextView, sixthTextView, seventhTextView, linearLayout, eighthTextView);
    }
    // Reached only via break, with id holding the view that failed. An id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 填充布局并返回绑定对象，{@code attachToParent} 为 {@code true} 时把视图添加到父容器。
   */
  @NonNull
  public static FragmentWriteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned root is this layout. addView then attaches it,
    // and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(2131558618, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
