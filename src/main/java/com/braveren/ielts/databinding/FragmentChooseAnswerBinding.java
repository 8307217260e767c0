/*
 * Binds the views of the fragment_choose_answer layout to typed final fields, so callers reach
 * each child without their own lookups. Both inflate overloads inflate the layout and then pass
 * the new root to bind, and callers with a root that is already inflated can call bind directly.
 * bind looks up every required child by ID in a fixed order and stops at the first one it cannot
 * find. A binding that is returned therefore holds non-null references for all twelve child views
 * plus the root.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * Holds one reference per looked-up view; the fields are public and final, so callers read them
 * directly, and they stay tied to the one view tree the binding was built from.
 */
public final class FragmentChooseAnswerBinding implements ViewBinding {
  /**
   * bind casts the root it is given to this type, so the layout's top element must be a
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout firstOptionLayout;

  @NonNull
  public final LinearLayout secondOptionLayout;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView optionOneText;

  @NonNull
  public final TextView optionTwoText;

  @NonNull
  public final TextView optionThreeText;

  @NonNull
  public final RelativeLayout answerContainer;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView submitText;

  /**
   * Stores the references as given, with no checks; bind is the path that ensures they are
   * non-null, so calling this directly leaves that duty to the caller.
   */
  public FragmentChooseAnswerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout firstOptionLayout, @NonNull LinearLayout secondOptionLayout,
      @NonNull ImageView optionImage, @NonNull TextView questionText,
      @NonNull TextView optionOneText, @NonNull TextView optionTwoText,
      @NonNull TextView optionThreeText, @NonNull RelativeLayout answerContainer,
      @NonNull TextView explanationText, @NonNull TextView progressText,
      @NonNull TextView scoreText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.optionImage = optionImage;
    this.questionText = questionText;
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.optionThreeText = optionThreeText;
    this.answerContainer = answerContainer;
    this.explanationText = explanationText;
    this.progressText = progressText;
    this.scoreText = scoreText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so parent only supplies
    // layout params here and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_choose_answer, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout missing any required ID fails at inflation time rather
    // than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAnswerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; the return
    // inside the block runs only when every lookup has succeeded.
    missingId: {
      id = R.id.first_option_layout;
      // findViewById searches rootView and its descendants; if an ID occurs twice, the first match
      // found is used.
      LinearLayout firstOptionLayout = rootView.findViewById(id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = R.id.second_option_layout;
      LinearLayout secondOptionLayout = rootView.findViewById(id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = R.id.option_image;
      // If option_image is absent, the first two lookups succeed, this one returns null, id still
      // equals R.id.option_image, and the exception below names that resource.
      ImageView optionImage = rootView.findViewById(id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.option_one_text;
      TextView optionOneText = rootView.findViewById(id);
      if (optionOneText == null) {
        break missingId;
      }

      id = R.id.option_two_text;
      TextView optionTwoText = rootView.findViewById(id);
      if (optionTwoText == null) {
        break missingId;
      }

      id = R.id.option_three_text;
      TextView optionThreeText = rootView.findViewById(id);
      if (optionThreeText == null) {
        break missingId;
      }

      id = R.id.answer_container;
      RelativeLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      TextView explanationText = rootView.findViewById(id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.submit_text;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, and it runs only
      // after every child lookup has passed.
      return new FragmentChooseAnswerBinding((NestedScrollView) rootView, firstOptionLayout,
          secondOptionLayout, optionImage, questionText, optionOneText, optionTwoText,
          optionThreeText, answerContainer, explanationText, progressText, scoreText,
          submitText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
