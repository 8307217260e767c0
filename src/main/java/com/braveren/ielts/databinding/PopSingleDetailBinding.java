/*
 * Wraps twelve child views of a RelativeLayout root as typed fields: four plain View fields, a
 * RoundedImageView and seven text views. Only bind is provided, so the caller inflates the layout.
 * bind resolves the children by ID in a fixed order and either builds the binding or throws with
 * the name of the first ID it could not find. The constructor takes its arguments in lookup order,
 * not in field declaration order.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class PopSingleDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final TextView titleText;

  public PopSingleDetailBinding(@NonNull RelativeLayout rootView, @NonNull View firstLine,
      @NonNull View secondLine, @NonNull View thirdLine, @NonNull View fourthLine,
      @NonNull RoundedImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView dateText, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView detailText, @NonNull TextView scoreText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.fourthLine = fourthLine;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.scoreText = scoreText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSingleDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Twelve lookups follow. Each one breaks to the error path on null, so the return is reached
    // only when all are present.
    missingId: {
      id = R.id.divider_2;
      // The four line fields are declared as plain View, so any view type under these IDs
      // satisfies the lookup.
      View firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.line1;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.line2_view;
      View thirdLine = rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.line3;
      View fourthLine = rootView.findViewById(id);
      if (fourthLine == null) {
        break missingId;
      }

      id = R.id.avatar_image_4;
      // The view under avatar_image_4 must be a RoundedImageView, or this assignment throws
      // ClassCastException.
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text_2;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text_3;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.title_text_10;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_6;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text_2;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.score_text_3;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above. The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PopSingleDetailBinding((RelativeLayout) rootView, firstLine, secondLine,
          thirdLine, fourthLine, avatarImage, nameText, dateText, titleText, subtitleText,
          detailText, scoreText, noteText);
    }
    // id names the failed lookup. For example, a tree lacking line3 and note_text reports line3,
    // the fourth of the twelve lookups, before note_text, the last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
