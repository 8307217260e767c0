/*
 * Binds the activity_book_success layout to typed fields for ten children plus the root: eight
 * TextView, one LinearLayout, one ImageView and a nested NavBarLayoutBinding. inflate builds the
 * tree and passes it to bind, which checks each id in turn and returns the filled holder only when
 * every lookup succeeds. The first lookup that returns null ends binding with a
 * NullPointerException carrying that id's resource name. Callers then use getRoot as the content
 * view and work with children through the final fields.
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
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityBookSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView titleView;

  /**
   * Binding depends on this positional parameter order, which is not the field order; because most
   * parameters are TextView, two transposed arguments still compile and bind the wrong text views.
   */
  public ActivityBookSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull LinearLayout contentLayout, @NonNull TextView messageView,
      @NonNull TextView detailView, @NonNull TextView infoView, @NonNull TextView noteView,
      @NonNull NavBarLayoutBinding navBar, @NonNull TextView hintView,
      @NonNull ImageView imageView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailView = detailView;
    this.imageView = imageView;
    this.footerView = footerView;
    this.hintView = hintView;
    this.infoView = infoView;
    this.messageView = messageView;
    this.navBar = navBar;
    this.noteView = noteView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the view is attached only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several views are missing;
      // title_view_2 is checked first.
      id = R.id.title_view_2;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_layout_3;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = (TextView) rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      TextView detailView = (TextView) rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.info_view;
      TextView infoView = (TextView) rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.note_view;
      TextView noteView = (TextView) rootView.findViewById(id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar view becomes a nested binding right away, so its own bind runs before the
      // remaining ids are checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.hint_view;
      TextView hintView = (TextView) rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.image_view_7;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = (TextView) rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      // The root view passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBookSuccessBinding((LinearLayout) rootView, titleView, contentLayout,
          messageView, detailView, infoView, noteView, binding_navBar, hintView, imageView,
          footerView);
    }
    // The message carries the full package:type/entry resource name, so a missing hint_view is
    // reported as id/hint_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
