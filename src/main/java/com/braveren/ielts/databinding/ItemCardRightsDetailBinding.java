package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of one inflated card item; the root and innerCard are both CardView but are
 * distinct views.
 */
public final class ItemCardRightsDetailBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final CardView innerCard;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows the lookup order in bind, not the field order; several arguments share
   * a type, so a swap still compiles.
   */
  public ItemCardRightsDetailBinding(@NonNull CardView rootView, @NonNull CardView innerCard,
      @NonNull TextView countText, @NonNull RecyclerView itemList,
      @NonNull RoundedImageView coverImage, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull RelativeLayout rightLayout,
      @NonNull TextView tagText, @NonNull LinearLayout badgeLayout, @NonNull TextView titleText,
      @NonNull LinearLayout leftLayout) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.countText = countText;
    this.coverImage = coverImage;
    this.innerCard = innerCard;
    this.itemList = itemList;
    this.leftLayout = leftLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.rightLayout = rightLayout;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardRightsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the view by hand, so bind sees the same root either way; a
   * null parent with attachToParent true throws.
   */
  @NonNull
  public static ItemCardRightsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558663, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRightsDetailBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // A missing view breaks out here with id still holding its id, so the remaining lookups are
    // skipped.
    missingId: {
      id = 2131362102;
      CardView innerCard = rootView.findViewById(id);
      if (innerCard == null) {
        break missingId;
      }

      id = 2131363116;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363335;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131363360;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363361;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363933;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363934;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131363940;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131363941;
      LinearLayout badgeLayout = rootView.findViewById(id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131363943;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363944;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemCardRightsDetailBinding((CardView) rootView, innerCard, countText, itemList,
          coverImage, nameText, priceText, rightLayout, tagText, badgeLayout, titleText,
          leftLayout);
    }
    // Turns the numeric id of the first missing view into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
