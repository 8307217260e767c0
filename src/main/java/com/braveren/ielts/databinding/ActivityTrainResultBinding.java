/*
 * Binds the activity_train_result layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind, which looks up each required child by id and
 * returns one holder with final fields. The nav bar child is wrapped in a nested
 * NavBarLayoutBinding, so its inner views are reached through navBar. bind stops at the first
 * absent id and throws a NullPointerException naming it, so it never returns a partly filled
 * binding.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

public final class ActivityTrainResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given, with no checks of its own; when called from bind, every argument
   * was found under the same root.
   */
  public ActivityTrainResultBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText,
      @NonNull RoundedImageView avatarImage, @NonNull TextView commentText,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView resultList,
      @NonNull TextView scoreText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.avatarImage = avatarImage;
    this.commentText = commentText;
    this.navBar = navBar;
    this.resultList = resultList;
    this.scoreText = scoreText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // only shapes the root's layout params; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_train_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    // Lookups run top to bottom and the first absent view breaks out of the block; for example,
    // with both score_text and title_text absent, the error names score_text.
    missingId: {
      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar is found as a plain View and handed to NavBarLayoutBinding.bind, so the nested
      // binding works on the nav bar's own subtree rather than this root.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.result_list;
      RecyclerView resultList = rootView.findViewById(id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTrainResultBinding((LinearLayout) rootView, actionText, avatarImage,
          commentText, binding_navBar, resultList, scoreText, subtitleText, titleText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
