/*
 * Binds the item_card_rights_detail layout to typed fields under a CardView root. inflate builds
 * the view tree, then bind resolves eleven required children by id and throws a
 * NullPointerException naming the first one missing. Field names and the ids they are read from
 * often differ, so a layout change must be traced through bind rather than matched by field name.
 * The constructor sets each field once, and each is final.
 */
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
import com.braveren.ielts.R;

/**
 * Holds the views of one inflated card item; the root and logoView are both CardView but are
 * distinct views.
 */
public final class ItemCardRightsDetailBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RoundedImageView introductionImage;

  /**
   * Read from R.id.inner_card.
   */
  @NonNull
  public final CardView logoView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout validityLayout;

  /**
   * Filled from R.id.name_text_3, not from a price-named id.
   */
  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView vipPriceText;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order differs from field order, with both CardView parameters first; bind must pass
   * the root and then logoView, in this exact sequence.
   */
  public ItemCardRightsDetailBinding(@NonNull CardView rootView, @NonNull CardView logoView,
      @NonNull TextView countText, @NonNull RecyclerView contentList,
      @NonNull RoundedImageView introductionImage, @NonNull TextView originalPriceText,
      @NonNull TextView vipPriceText, @NonNull RelativeLayout priceLayout,
      @NonNull TextView validityText, @NonNull LinearLayout countLayout, @NonNull TextView titleText,
      @NonNull LinearLayout validityLayout) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.countText = countText;
    this.introductionImage = introductionImage;
    this.logoView = logoView;
    this.contentList = contentList;
    this.validityLayout = validityLayout;
    this.originalPriceText = originalPriceText;
    this.vipPriceText = vipPriceText;
    this.priceLayout = priceLayout;
    this.validityText = validityText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes are not applied against any
   * container.
   */
  @NonNull
  public static ItemCardRightsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRightsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attachToRoot is always false, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_card_rights_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRightsDetailBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // id is set before each lookup, so a break leaves it on the failing id; for example, if
    // right_layout is absent the exception names right_layout, and tag_text and the later ids are
    // never searched.
    missingId: {
      id = R.id.inner_card;
      CardView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.count_text_4;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.item_list_2;
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.cover_image_4;
      RoundedImageView introductionImage = rootView.findViewById(id);
      if (introductionImage == null) {
        break missingId;
      }

      id = R.id.name_text_3;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.price_text_4;
      TextView vipPriceText = rootView.findViewById(id);
      if (vipPriceText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView validityText = rootView.findViewById(id);
      if (validityText == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      LinearLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.title_text_14;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout validityLayout = rootView.findViewById(id);
      if (validityLayout == null) {
        break missingId;
      }

      // All eleven views were found; the cast assumes the inflated root is a CardView.
      return new ItemCardRightsDetailBinding((CardView) rootView, logoView, countText, contentList,
          introductionImage, originalPriceText, vipPriceText, priceLayout, validityText, countLayout, titleText,
          validityLayout);
    }
    // Converts the failed numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
