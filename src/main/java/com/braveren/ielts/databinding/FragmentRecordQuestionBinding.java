/*
 * Holds typed references to the twenty-one child views of the fragment_record_question layout plus
 * its NestedScrollView root, so callers reach them through fields instead of repeated lookups.
 * inflate builds the view tree without attaching it, optionally adds it to the parent, and hands
 * it to bind. bind resolves every id in a fixed order and either constructs the binding or throws
 * naming the first id it could not find. All fields are final and set once by the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;
import com.braveren.ielts.view.WaveView;
import com.braveren.ielts.view.player.MaterialFreeAnswerPlaybackControlView;

/**
 * Implements ViewBinding so code that only knows that interface can still obtain the root view
 * through getRoot.
 */
public final class FragmentRecordQuestionBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to NestedScrollView; a root of any other type makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView timeText;

  /**
   * Looked up under R.id.playback_control, whose name does not match the field, so renaming either
   * the id or the field must keep that pairing in bind.
   */
  @NonNull
  public final MaterialFreeAnswerPlaybackControlView examAudioView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Found under R.id.record_list; the field name does not follow the id.
   */
  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView scoreText;

  /**
   * Found under R.id.container_layout and held as a FrameLayout, so that layout element must stay
   * a FrameLayout or a subclass or the typed assignment in bind fails.
   */
  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WaveView waveView;

  /**
   * Stores the views exactly as passed, with no lookups or null checks; bind is the path that has
   * verified each one, and the argument order here must match its return call, since many
   * arguments share the type TextView or LinearLayout and a swap would still compile.
   */
  public FragmentRecordQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView answerText, @NonNull LinearLayout answerLayout,
      @NonNull ImageView statusImage, @NonNull TextView countText,
      @NonNull TextView durationText, @NonNull TextView timeText,
      @NonNull MaterialFreeAnswerPlaybackControlView examAudioView,
      @NonNull LinearLayout footerLayout, @NonNull TextView hintText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView iconImage,
      @NonNull RecyclerView questionList, @NonNull TextView scoreText,
      @NonNull FrameLayout headerLayout, @NonNull RoundedImageView coverImage,
      @NonNull LinearLayout tipsLayout, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.answerLayout = answerLayout;
    this.statusImage = statusImage;
    this.countText = countText;
    this.durationText = durationText;
    this.timeText = timeText;
    this.examAudioView = examAudioView;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.questionList = questionList;
    this.scoreText = scoreText;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.tipsLayout = tipsLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.waveView = waveView;
  }

  /**
   * Returns the same object bind received, typed as the layout's root class.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and adds the root itself; inflating with true would return
   * parent instead of the layout root, and bind would then search the wrong view. parent still
   * supplies layout params, and it must be non-null whenever attachToParent is true because
   * addView is called on it.
   */
  @NonNull
  public static FragmentRecordQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Builds the binding only when all twenty-one ids are found under rootView; otherwise it throws
   * instead of returning a partly filled binding.
   */
  @NonNull
  public static FragmentRecordQuestionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that failed:
    // if answer_text is found but answer_layout is not, id still holds R.id.answer_layout when
    // control leaves the block.
    missingId: {
      id = R.id.answer_text;
      TextView answerText = rootView.findViewById(id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.playback_control;
      MaterialFreeAnswerPlaybackControlView examAudioView = rootView.findViewById(id);
      if (examAudioView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.record_list;
      RecyclerView questionList = rootView.findViewById(id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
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

      id = R.id.wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The root cast is reached only after every lookup succeeded, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new FragmentRecordQuestionBinding((NestedScrollView) rootView, answerText,
          answerLayout, statusImage, countText, durationText, timeText, examAudioView,
          footerLayout, hintText, contentLayout, labelText, bottomLayout, iconImage, questionList,
          scoreText, headerLayout, coverImage, tipsLayout, subtitleText, titleText, waveView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line is reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception rather than a null return, so callers of bind and inflate never
    // receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
