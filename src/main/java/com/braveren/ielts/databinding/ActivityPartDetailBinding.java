/*
 * Binds the activity_part_detail layout to typed fields. These are a video area with a
 * SuperPlayerView, cover and button images, two RecyclerViews, text views and a divider under a
 * LinearLayout root. inflate builds the tree and calls bind. bind runs fourteen lookups in a fixed
 * order and passes the results positionally to the constructor. The first missing id aborts the
 * lookups with a NullPointerException naming it. Otherwise every field is set and non-null. No
 * nested bindings are used here; every field is a view.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class ActivityPartDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView cover;

  /**
   * Declared as a plain View, so any view type under the id divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Typed as SuperPlayerView, so the view under the id player must be that class or a subclass.
   */
  @NonNull
  public final SuperPlayerView player;

  @NonNull
  public final RecyclerView partTabs;

  @NonNull
  public final TextView partTitle;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView summary;

  /**
   * Filled from the id detail_title, not an id named title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * The parameter order follows the lookups in bind, not the field order. Several parameters share
   * the types ImageView, TextView or RecyclerView, so a swap compiles but binds the wrong view.
   */
  public ActivityPartDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView partTitle, @NonNull ImageView closeButton, @NonNull ImageView cover,
      @NonNull FrameLayout container, @NonNull ImageView fullscreenButton,
      @NonNull RecyclerView itemList, @NonNull TextView summary, @NonNull RecyclerView partTabs,
      @NonNull TextView title, @NonNull RelativeLayout videoContainer, @NonNull ImageView playIcon,
      @NonNull SuperPlayerView player, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.cover = cover;
    this.divider = divider;
    this.fullscreenButton = fullscreenButton;
    this.itemList = itemList;
    this.player = player;
    this.partTabs = partTabs;
    this.partTitle = partTitle;
    this.playIcon = playIcon;
    this.shareButton = shareButton;
    this.summary = summary;
    this.title = title;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to the constructor.
    return rootView;
  }

  @NonNull
  public static ActivityPartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is done by the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_part_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run from divider to share_button. The first null result breaks to the throw, so
    // later ids are not checked in that run.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.part_title;
      TextView partTitle = rootView.findViewById(id);
      if (partTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.container;
      // The view with id container must be a FrameLayout or this typed lookup throws
      // ClassCastException.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageView fullscreenButton = rootView.findViewById(id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.part_tabs;
      // part_tabs and item_list are both RecyclerViews, so mixing up their ids would not be caught
      // by the cast.
      RecyclerView partTabs = rootView.findViewById(id);
      if (partTabs == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.player;
      // If a view with id player exists but is not a SuperPlayerView, this line throws
      // ClassCastException instead of the missing-view exception.
      SuperPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The arguments must match the constructor's parameter
      // order exactly.
      return new ActivityPartDetailBinding((LinearLayout) rootView, divider, partTitle,
          closeButton, cover, container, fullscreenButton, itemList, summary, partTabs, title,
          videoContainer, playIcon, player, shareButton);
    }
    // Worked case: if every view through video_container is found but play_icon is absent, id
    // holds R.id.play_icon. The message then ends with a name of the form package:id/play_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
