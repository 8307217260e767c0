/*
 * Binds an already inflated header view tree to typed fields. bind looks up eleven child views by
 * resource id beneath a LinearLayout root and hands them, with the root, to the constructor, which
 * only stores them in final fields. There is no inflate method here, so callers inflate or include
 * the layout themselves and then call bind on its root. Lookups run in a fixed order inside a
 * labeled block: the first id not found stops the chain, and that id is turned into a
 * NullPointerException message. infoLayout is not looked up; it is the root itself.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.braveren.ielts.R;

public final class CourseDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView classTypeText;

  @NonNull
  public final TextView guidePrice;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final SuperPlayerView playerView;

  @NonNull
  public final ImageView smallCloseView;

  @NonNull
  public final ImageView downloadImage;

  public CourseDetailHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull TextView headerTitle, @NonNull TextView classTypeText,
      @NonNull TextView guidePrice, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout playerContainer, @NonNull ImageView playButton,
      @NonNull LinearLayout listLayout, @NonNull RecyclerView courseList,
      @NonNull SuperPlayerView playerView, @NonNull ImageView smallCloseView,
      @NonNull ImageView downloadImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.headerTitle = headerTitle;
    this.classTypeText = classTypeText;
    this.guidePrice = guidePrice;
    this.infoLayout = infoLayout;
    this.playerContainer = playerContainer;
    this.playButton = playButton;
    this.listLayout = listLayout;
    this.courseList = courseList;
    this.playerView = playerView;
    this.smallCloseView = smallCloseView;
    this.downloadImage = downloadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById searches rootView and all its descendants. The view type is fixed by the
    // generic assignment, so a view of another class under an id fails with ClassCastException
    // rather than being treated as missing.
    missingId: {
      id = R.id.cover_image_2;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text_7;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_text_3;
      TextView classTypeText = rootView.findViewById(id);
      if (classTypeText == null) {
        break missingId;
      }

      id = R.id.price_text_2;
      TextView guidePrice = rootView.findViewById(id);
      if (guidePrice == null) {
        break missingId;
      }

      // Not a lookup: infoLayout and rootView refer to one object. The cast throws
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout infoLayout = (LinearLayout) rootView;

      id = R.id.tag_layout;
      LinearLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.share_image_2;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.course_list_2;
      RecyclerView courseList = rootView.findViewById(id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.super_player_view;
      SuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.favorite_image_2;
      ImageView smallCloseView = rootView.findViewById(id);
      if (smallCloseView == null) {
        break missingId;
      }

      id = R.id.cover_image_5;
      ImageView downloadImage = rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast to LinearLayout again for
      // the rootView field.
      return new CourseDetailHeaderLayoutBinding((LinearLayout) rootView, coverImage, headerTitle,
          classTypeText, guidePrice, infoLayout, playerContainer, playButton, listLayout, courseList,
          playerView, smallCloseView, downloadImage);
    }
    // Reached only through a break, with id still holding the one that was not found. For example,
    // a missing R.id.list_layout gives a message ending in its full package:id/list_layout name,
    // and the earlier ids that were found are not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
