/*
 * Wraps an already inflated course bottom bar, rooted in a RelativeLayout, in typed references to
 * ten child views; there is no inflate, so the caller supplies the tree. bind looks up buy_text,
 * first_text, price_text, action_container, second_text, third_text, course_title_text,
 * divider_view, first_container and bottom_container in that order. It throws a
 * NullPointerException naming the first one missing. Field names differ from the layout ids, so
 * the mapping between them is set only in bind.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class BottomMyCourseLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editBar;

  @NonNull
  public final TextView btnDownloadAll;

  @NonNull
  public final LinearLayout normalBar;

  @NonNull
  public final TextView btnCourseMaterial;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Takes eleven parameters in bind's lookup order, not field order; editBar comes last even
   * though it is the first field declared, so positional calls must follow this list.
   */
  public BottomMyCourseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDownloadAll, @NonNull TextView btnCourseMaterial, @NonNull TextView summaryText,
      @NonNull LinearLayout normalBar, @NonNull TextView btnEdit,
      @NonNull TextView btnCancel, @NonNull TextView titleText, @NonNull View dividerView,
      @NonNull LinearLayout firstContainer, @NonNull RelativeLayout editBar) {
    this.rootView = rootView;
    this.editBar = editBar;
    this.btnDownloadAll = btnDownloadAll;
    this.normalBar = normalBar;
    this.btnCourseMaterial = btnCourseMaterial;
    this.firstContainer = firstContainer;
    this.summaryText = summaryText;
    this.btnEdit = btnEdit;
    this.btnCancel = btnCancel;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMyCourseLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    missingId: {
      id = R.id.buy_text;
      // btnDownloadAll comes from buy_text, and the next three come from first_text, price_text
      // and action_container as btnCourseMaterial, summaryText and normalBar.
      TextView btnDownloadAll = rootView.findViewById(id);
      if (btnDownloadAll == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView btnCourseMaterial = rootView.findViewById(id);
      if (btnCourseMaterial == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout normalBar = rootView.findViewById(id);
      if (normalBar == null) {
        break missingId;
      }

      id = R.id.second_text;
      // btnEdit and btnCancel come from second_text and third_text.
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.course_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // dividerView is kept as a plain View, so a view of any class at divider_view is accepted.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      // editBar comes from bottom_container and must be a RelativeLayout, else the assignment
      // throws ClassCastException.
      RelativeLayout editBar = rootView.findViewById(id);
      if (editBar == null) {
        break missingId;
      }

      return new BottomMyCourseLayoutBinding((RelativeLayout) rootView, btnDownloadAll, btnCourseMaterial,
          summaryText, normalBar, btnEdit, btnCancel, titleText, dividerView,
          firstContainer, editBar);
    }
    // For example, if price_text is absent, the id read here is price_text even when later ids are
    // absent too, since bind stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
