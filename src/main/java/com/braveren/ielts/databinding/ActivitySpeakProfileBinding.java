/*
 * Wraps the activity_speak_profile layout, exposing its root LinearLayout and eleven child views,
 * among them three icons, two RecyclerViews, a NoticeMaterialView and two text views. inflate
 * builds the tree and hands the root to bind, or bind can be called on an existing tree. bind
 * looks up each id in a fixed order and returns a binding only when all are present; otherwise it
 * throws naming the first absent id. Several field names differ from the ids they are bound to, so
 * the id, not the field name, is what to match against the layout.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.braveren.ielts.view.NoticeMaterialView;

public final class ActivitySpeakProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final NoticeMaterialView noticeView;

  /**
   * Bound to profile_recycler_view; listView below is a second RecyclerView, bound to list_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as a plain View, so no subclass-specific methods are available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound to profile_title_text, and subtitleText below to profile_subtitle_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ActivitySpeakProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull NoticeMaterialView noticeView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout frameLayout, @NonNull View divider, @NonNull RecyclerView listView,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.noticeView = noticeView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.listView = listView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent can supply layout params; attaching happens only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speak_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast; a missing id gives a NullPointerException
   * whose message carries the resource name.
   */
  @NonNull
  public static ActivitySpeakProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_first;
      ImageView iconFirst = rootView.findViewById(id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = rootView.findViewById(id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconThird = rootView.findViewById(id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.notice_view;
      NoticeMaterialView noticeView = rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      // The search starts at rootView and covers nested children, so this id may sit anywhere in
      // the tree.
      id = R.id.profile_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // If list_view is missing while all earlier ids were found, id holds list_view at the break
      // and the message names it.
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.profile_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profile_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ActivitySpeakProfileBinding((LinearLayout) rootView, iconFirst, iconSecond,
          iconThird, noticeView, recyclerView, frameLayout, divider, listView, imageView, titleText,
          subtitleText);
    }
    // id is the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
