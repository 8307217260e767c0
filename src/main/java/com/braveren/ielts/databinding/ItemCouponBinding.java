/*
 * Exposes the CardView stored in rootView through getRoot and binds none of that card's child
 * views.
 */
package com.braveren.ielts.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
