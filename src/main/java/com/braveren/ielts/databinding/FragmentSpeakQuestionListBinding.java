/*
 * Binds the fragment_speak_question_list layout: a LinearLayout root containing a RelativeLayout,
 * a RoundedImageView, two RecyclerViews and two TextViews. inflate inflates detached, optionally
 * adds the root to parent, and passes it to bind. bind checks the six ids in a fixed order and
 * stops at the first absent one, so the exception message names a single id even when several are
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

public final class FragmentSpeakQuestionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * firstList and secondList come from separate ids, first_list and second_list, and bind requires
   * both, so neither can be dropped from the layout without changing bind and the constructor.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored as given; their order must match the call at the end of bind, since two
   * are RecyclerViews and two are TextViews and a swap would still compile.
   */
  public FragmentSpeakQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RoundedImageView avatarImage,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull TextView emptyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.firstList = firstList;
    this.secondList = secondList;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speak_question_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakQuestionListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookup order decides which id is reported: with both empty_text and title_text absent, the
    // break happens at empty_text and the message names it.
    missingId: {
      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.first_list;
      RecyclerView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups succeed.
      return new FragmentSpeakQuestionListBinding((LinearLayout) rootView, headerLayout,
          avatarImage, firstList, secondList, emptyText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
