/*
 * Gives typed access to the activity_record_play layout, whose FrameLayout root holds a
 * SuperPlayerView plus surrounding frames, images, texts and two linear layouts. The two inflate
 * overloads inflate the layout and delegate to bind. bind checks thirteen ids one after another
 * and, only if every view is present, stores them all in final fields of a new instance. The first
 * absent id ends the search with a NullPointerException naming it, so a built instance never holds
 * a null field.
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
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * <p>Applications should use the methods in this class to
 * inflate and bind views in a layout to Java object instances.</p>
 */
public final class ActivityRecordPlayBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root it is given to FrameLayout, so a root of another
   * type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Held only as a View, so callers get no type-specific methods without a cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  /**
   * Found by the id superPlayerView, the same id ActivityScoreDetailBinding uses for its player.
   */
  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  /**
   * Stores references only; it performs no lookups or null checks itself, so callers constructing
   * it directly must supply the views.
   */
  public ActivityRecordPlayBinding(@NonNull FrameLayout rootView, @NonNull View separatorView,
      @NonNull FrameLayout firstFrame, @NonNull ImageView firstImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull FrameLayout secondFrame,
      @NonNull ImageView secondImage, @NonNull LinearLayout firstLinearLayout,
      @NonNull SuperPlayerView superPlayerView, @NonNull LinearLayout secondLinearLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.firstFrame = firstFrame;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondFrame = secondFrame;
    this.secondImage = secondImage;
    this.firstLinearLayout = firstLinearLayout;
    this.superPlayerView = superPlayerView;
    this.secondLinearLayout = secondLinearLayout;
    this.relativeLayout = relativeLayout;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the layout's root rather than
    // the parent; the flag is honoured by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_record_play, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.separator_view;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.first_frame;
      FrameLayout firstFrame = rootView.findViewById(id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = rootView.findViewById(id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_LinearLayout;
      LinearLayout firstLinearLayout = rootView.findViewById(id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      // This id keeps its camelCase form, unlike the snake_case ids around it; lookups must use it
      // exactly.
      id = R.id.superPlayerView;
      SuperPlayerView superPlayerView = rootView.findViewById(id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.second_LinearLayout;
      LinearLayout secondLinearLayout = rootView.findViewById(id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, such as the
      // four ImageViews, so swapping two of them would still compile.
      return new ActivityRecordPlayBinding((FrameLayout) rootView, separatorView, firstFrame,
          firstImage, firstText, secondText, secondFrame, secondImage, firstLinearLayout,
          superPlayerView, secondLinearLayout, relativeLayout, thirdImage, fourthImage);
    }
    // getResourceName turns the numeric id back into its full resource name for the message, e.g.
    // a missing third_image reports the name of R.id.third_image rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
