/*
 * Holds a CardView as a ViewBinding root; getRoot returns whatever the public, non-final rootView
 * field currently references.
 */
package com.braveren.ielts.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemMaterialTransferBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
