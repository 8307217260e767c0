/*
 * Binds the album layout to eighteen typed view fields plus the root: inflate creates the layout
 * and passes it to bind, which looks up each view by id in a fixed order, wraps the included play
 * list in its own PopRadioPlayListBinding, and only then calls the constructor. Lookup stops at
 * the first id that is absent, and that id's resource name goes into a NullPointerException, so a
 * returned binding never holds a null field.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView playImage;

  /**
   * Holds a child binding rather than a View; its root is the view found under play_list_binding.
   */
  @NonNull
  public final PopRadioPlayListBinding playListBinding;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Parameter order differs from field declaration order and follows the lookup order in bind;
   * callers passing arguments by position must match this list, since many neighbouring parameters
   * share a type.
   */
  public ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backgroundImage, @NonNull RelativeLayout contentLayout,
      @NonNull RoundedImageView avatarImage, @NonNull TextView headerText,
      @NonNull TextView artistText, @NonNull TextView countText, @NonNull TextView durationText,
      @NonNull ImageView backImage, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView playImage, @NonNull PopRadioPlayListBinding playListBinding,
      @NonNull TextView actionText, @NonNull ImageView shareImage, @NonNull ImageView moreImage,
      @NonNull TextView subtitleText, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.headerText = headerText;
    this.artistText = artistText;
    this.countText = countText;
    this.durationText = durationText;
    this.backImage = backImage;
    this.collapsingToolbar = collapsingToolbar;
    this.playImage = playImage;
    this.playListBinding = playListBinding;
    this.actionText = actionText;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout params from, so
    // the root's own layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that root is the inflated layout, not the parent;
    // the manual addView then attaches it, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // view that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.background_image_2;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.content_layout_2;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Ids and field names differ here: avatar_image_2, header_text, artist_text and back_image_2
      // fill avatarImage, headerText, artistText and backImage, and the same ids are read by
      // ActivityAlbumIntroductionBinding for its own fields.
      id = R.id.avatar_image_2;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.artist_text;
      TextView artistText = rootView.findViewById(id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.count_text_2;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.duration_text_2;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.back_image_2;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.play_list_binding;
      View playListBinding = rootView.findViewById(id);
      if (playListBinding == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method before actionText and the later views are checked.
      PopRadioPlayListBinding binding_playListBinding = PopRadioPlayListBinding.bind(playListBinding);

      id = R.id.action_text_2;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.share_image_3;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text_5;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbar_3;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text_12;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type fails with ClassCastException
      // after all lookups succeed.
      return new ActivityAlbumBinding((LinearLayout) rootView, appBarLayout, backgroundImage,
          contentLayout, avatarImage, headerText, artistText, countText, durationText, backImage,
          collapsingToolbar, playImage, binding_playListBinding, actionText, shareImage, moreImage,
          subtitleText, toolbar, titleText);
    }
    // getResourceName yields the package, type and entry name for the id, giving a readable
    // message; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
