/*
 * Binds the views of the activity_cancel_notice layout, whose root is a ConstraintLayout, into one
 * object with final public fields. The fields are a title, a nav bar binding, five content texts,
 * three plain divider views and a footer text. Both inflate methods build the view tree and then
 * pass its root to bind. bind looks up the eleven children one at a time in a fixed order, wraps
 * the nav bar in its own binding, and builds the instance only after every lookup has succeeded.
 * The first missing id stops the sequence and is reported in the exception.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityCancelNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView contentText1;

  @NonNull
  public final TextView contentText2;

  @NonNull
  public final TextView contentText3;

  @NonNull
  public final TextView contentText4;

  @NonNull
  public final TextView contentText5;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider3;

  /**
   * Arguments follow the lookup order in bind rather than a grouping by type, so a caller must
   * keep the dividers and footer in the same positions as the parameter list.
   */
  public ActivityCancelNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView contentText1, @NonNull TextView contentText2,
      @NonNull TextView contentText3, @NonNull TextView contentText4,
      @NonNull TextView contentText5, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView footerText, @NonNull View divider3) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.navBar = navBar;
    this.contentText1 = contentText1;
    this.contentText2 = contentText2;
    this.contentText3 = contentText3;
    this.contentText4 = contentText4;
    this.contentText5 = contentText5;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.footerText = footerText;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done by hand below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The title is checked first, so if it and a later view are both absent, the title's id is
      // the one reported.
      id = R.id.title_text_4;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar view is handed to NavBarLayoutBinding.bind, and the result, not the raw view,
      // becomes the navBar field.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.content_text1;
      TextView contentText1 = rootView.findViewById(id);
      if (contentText1 == null) {
        break missingId;
      }

      id = R.id.content_text2;
      TextView contentText2 = rootView.findViewById(id);
      if (contentText2 == null) {
        break missingId;
      }

      id = R.id.content_text3;
      TextView contentText3 = rootView.findViewById(id);
      if (contentText3 == null) {
        break missingId;
      }

      id = R.id.content_text4;
      TextView contentText4 = rootView.findViewById(id);
      if (contentText4 == null) {
        break missingId;
      }

      id = R.id.content_text5;
      TextView contentText5 = rootView.findViewById(id);
      if (contentText5 == null) {
        break missingId;
      }

      // The dividers are typed only as View, so any view type carrying these ids passes the
      // lookup.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.footer_text_2;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though all the children were found.
      return new ActivityCancelNoticeBinding((ConstraintLayout) rootView, titleText,
          binding_navBar, contentText1, contentText2, contentText3, contentText4, contentText5,
          divider1, divider2, footerText, divider3);
    }
    // Reached only through a break, so id is the id of the first missing view; for example, a
    // layout that lacks divider2 yields a message ending in divider2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
