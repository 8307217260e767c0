/*
 * Binds the activity_book_info layout to typed fields for seventeen child views plus the root.
 * inflate builds the tree and passes it to bind, which runs one findViewById per id in a fixed
 * sequence. A null result from any lookup stops the sequence and raises a NullPointerException
 * naming that id. The nav bar view becomes a nested NavBarLayoutBinding, and every other child is
 * stored as the widget type it is cast to. After binding, callers read children straight from the
 * final fields and use getRoot as the content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityBookInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView orderNumberView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView totalView;

  /**
   * Parameters are positional and their order differs from the field order, and bind must pass
   * them in exactly this order; many of them are TextView or ImageView, so swapping two of the
   * same type still compiles but binds the wrong widget.
   */
  public ActivityBookInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView actionView,
      @NonNull NavBarLayoutBinding navBar, @NonNull TextView dateView,
      @NonNull ImageView iconImage, @NonNull TextView noteView,
      @NonNull TextView orderNumberView, @NonNull TextView priceView,
      @NonNull TextView statusView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout firstRow, @NonNull ImageView statusImage,
      @NonNull LinearLayout footerLayout, @NonNull TextView timeView,
      @NonNull RecyclerView itemList, @NonNull TextView titleView,
      @NonNull LinearLayout secondRow, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.arrowImage = arrowImage;
    this.dateView = dateView;
    this.firstRow = firstRow;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.navBar = navBar;
    this.noteView = noteView;
    this.orderNumberView = orderNumberView;
    this.priceView = priceView;
    this.secondRow = secondRow;
    this.statusImage = statusImage;
    this.statusView = statusView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built from parent,
    // and the view is added only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // break leaves the labelled block, which skips the constructor; id is still set to the lookup
    // that returned null, and the message is built from it below.
    missingId: {
      id = R.id.action_view;
      TextView actionView = (TextView) rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the later checks run,
      // so NavBarLayoutBinding.bind is still called even if a later view is missing and bind
      // throws.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.date_view;
      TextView dateView = (TextView) rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.icon_image_5;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.note_view_2;
      TextView noteView = (TextView) rootView.findViewById(id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.order_number_view;
      TextView orderNumberView = (TextView) rootView.findViewById(id);
      if (orderNumberView == null) {
        break missingId;
      }

      id = R.id.price_view_2;
      TextView priceView = (TextView) rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = (TextView) rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = (LinearLayout) rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.status_image_2;
      ImageView statusImage = (ImageView) rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.footer_layout_3;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = (TextView) rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.item_list_3;
      RecyclerView itemList = (RecyclerView) rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.title_view_4;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = (LinearLayout) rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.total_view_2;
      TextView totalView = (TextView) rootView.findViewById(id);
      if (totalView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here and not the missing-view error.
      return new ActivityBookInfoBinding((LinearLayout) rootView, actionView, binding_navBar,
          dateView, iconImage, noteView, orderNumberView, priceView, statusView, arrowImage,
          firstRow, statusImage, footerLayout, timeView, itemList, titleView, secondRow, totalView);
    }
    // getResourceName returns the full package:type/entry form, so a missing first_row produces a
    // message ending in id/first_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
