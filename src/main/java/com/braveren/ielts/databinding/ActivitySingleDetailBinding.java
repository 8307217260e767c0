/*
 * Wraps the inflated activity_single_detail layout so that its root RelativeLayout and eleven
 * child views can be reached through final fields instead of repeated lookups. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and pass its root to bind.
 * They can also call bind directly on a view tree they already have. bind finds each child by id
 * in a fixed order. It either builds the binding from all of them or throws naming the first id it
 * could not find, so a returned binding never holds a missing view.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.ielts.R;
import com.braveren.ielts.view.player.RadioPlaybackControlView;

public final class ActivitySingleDetailBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns this same object, and bind sets it by casting the view it
   * was given.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the id playback_control; the field name and the id differ.
   */
  @NonNull
  public final RadioPlaybackControlView audioControlView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one
   * exists before calling this.
   */
  public ActivitySingleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioPlaybackControlView audioControlView, @NonNull ImageView coverImage,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull ImageView actionIcon,
      @NonNull RadioGroup radioGroup, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager,
      @NonNull TextView titleText, @NonNull ImageView nextIcon, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.audioControlView = audioControlView;
    this.coverImage = coverImage;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.actionIcon = actionIcon;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.nextIcon = nextIcon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached; the caller must attach it, for example with setContentView on getRoot().
   */
  @NonNull
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a non-null parent only supplies
   * layout params, and the view is added by hand only when attachToParent is true; attachToParent
   * true with a null parent fails at addView.
   */
  @NonNull
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException carrying the resource name when any of the eleven ids is absent
   * under rootView; rootView must itself be a RelativeLayout or the final cast fails.
   */
  @NonNull
  public static ActivitySingleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.playback_control;
      // findViewById searches rootView and its descendants and returns null when nothing has this
      // id, which is the only case that leaves the block.
      RadioPlaybackControlView audioControlView = rootView.findViewById(id);
      if (audioControlView == null) {
        break missingId;
      }

      // Order decides the message: if both cover_image and toolbar are missing, id still holds
      // cover_image when the break runs, so only that one is named.
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = rootView.findViewById(id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = rootView.findViewById(id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageView nextIcon = rootView.findViewById(id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivitySingleDetailBinding((RelativeLayout) rootView, audioControlView, coverImage,
          radioOne, radioTwo, actionIcon, radioGroup, toolbar, viewPager, titleText, nextIcon,
          subtitleText);
    }
    // id holds the id that broke the block, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
