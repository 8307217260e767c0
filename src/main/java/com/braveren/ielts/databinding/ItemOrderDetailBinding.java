/*
 * Binds an order detail item layout. bind finds five TextViews and a RoundedImageView under a
 * RelativeLayout root and hands them to the constructor, which keeps them in final fields. The
 * first lookup that returns null stops the search and throws NullPointerException naming that
 * view's resource id.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The view with id imageView must be a RoundedImageView, otherwise the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  public ItemOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull RoundedImageView imageView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.imageView = imageView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break skips the return and reaches the throw with id set to the failed lookup. For
    // example, a missing thirdTextView leaves id as R.id.thirdTextView, and fourthTextView is
    // never searched for.
    missingId: {
      id = R.id.firstTextView;
      TextView firstTextView = rootView.findViewById(R.id.firstTextView);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = rootView.findViewById(R.id.secondTextView);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = rootView.findViewById(R.id.thirdTextView);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      TextView fourthTextView = rootView.findViewById(R.id.fourthTextView);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifthTextView;
      TextView fifthTextView = rootView.findViewById(R.id.fifthTextView);
      if (fifthTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new ItemOrderDetailBinding((RelativeLayout) rootView, firstTextView, secondTextView,
          imageView, thirdTextView, fourthTextView, fifthTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
