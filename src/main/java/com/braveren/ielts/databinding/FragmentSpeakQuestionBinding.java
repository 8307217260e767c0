/*
 * Binds the fragment_speak_question layout: a FrameLayout root with one RecyclerView under
 * question_list. inflate builds the tree without attaching, adds it to parent when attachToParent
 * is true, and calls bind, which returns the binding or throws naming question_list.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class FragmentSpeakQuestionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The only child bind checks; the binding cannot be built without it.
   */
  @NonNull
  public final RecyclerView questionList;

  public FragmentSpeakQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView questionList) {
    this.rootView = rootView;
    this.questionList = questionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speak_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.question_list;
      // findViewById also matches the root itself, so a root carrying the question_list id would
      // be returned here.
      RecyclerView questionList = rootView.findViewById(id);
      if (questionList == null) {
        break missingId;
      }

      return new FragmentSpeakQuestionBinding((FrameLayout) rootView, questionList);
    }
    // Only the failed lookup reaches this line, so id is R.id.question_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
