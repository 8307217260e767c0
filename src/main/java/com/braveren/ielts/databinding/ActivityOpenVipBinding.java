/*
 * Binds the activity_open_vip layout, with a ConstraintLayout root, to sixteen typed fields: the
 * root, fourteen views and one nested nav bar binding. inflate creates the view tree and hands its
 * root to bind. bind looks up each child by id in a fixed order and passes them, in that same
 * order, to the constructor. If any id is absent, bind stops at the first missing one and throws a
 * NullPointerException naming it. Otherwise every field is non-null.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Holds the LinearLayout whose id is benefits_container. The field name does not follow the id
   * here, so search the layout by that id when changing it.
   */
  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Holds the binding made from the nav_bar view, so the nav bar's own children are reached
   * through it.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipDate;

  @NonNull
  public final TextView vipName;

  /**
   * The parameter order follows the lookup order in bind, not the field order below. Most
   * parameters are TextView, so swapping two here or in the call in bind still compiles but wires
   * the wrong views.
   */
  public ActivityOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull TextView description, @NonNull TextView label, @NonNull TextView originalPrice,
      @NonNull TextView price, @NonNull NavBarLayoutBinding navBar, @NonNull TextView subtitle,
      @NonNull LinearLayout alipayLayout, @NonNull TextView title,
      @NonNull RelativeLayout priceContainer, @NonNull LinearLayout buttonContainer,
      @NonNull RoundedImageView avatar, @NonNull TextView vipDate, @NonNull TextView vipName,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.badge = badge;
    this.avatar = avatar;
    this.alipayLayout = alipayLayout;
    this.buttonContainer = buttonContainer;
    this.description = description;
    this.icon = icon;
    this.label = label;
    this.navBar = navBar;
    this.originalPrice = originalPrice;
    this.price = price;
    this.priceContainer = priceContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.vipDate = vipDate;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed in at construction, typed as the ConstraintLayout this layout uses.
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but adds it only on the explicit addView.
    // A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Fifteen lookups run in the order below. The first absent id ends the block, so later views
    // are never searched and their absence is not reported in the same run.
    missingId: {
      id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The raw nav bar view is found and null-checked before NavBarLayoutBinding.bind gets it.
      // Only the resulting binding reaches the constructor.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.benefits_container;
      // Found by the id benefits_container and stored as alipayLayout.
      LinearLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.price_container;
      RelativeLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The typed lookup casts to RoundedImageView. A plain ImageView with this id throws
      // ClassCastException here.
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.vip_date;
      TextView vipDate = rootView.findViewById(id);
      if (vipDate == null) {
        break missingId;
      }

      id = R.id.vip_name;
      TextView vipName = rootView.findViewById(id);
      if (vipName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws. The arguments must stay in the
      // constructor's parameter order.
      return new ActivityOpenVipBinding((ConstraintLayout) rootView, badge, description, label,
          originalPrice, price, binding_navBar, subtitle, alipayLayout, title,
          priceContainer, buttonContainer, avatar, vipDate, vipName, icon);
    }
    // Worked case: in a layout without label, badge and description are found, id becomes
    // R.id.label, and the null check breaks here. The message is then the fixed prefix followed by
    // a name of the form package:id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
