/*
 * Wraps the activity_speak_question layout, holding its root LinearLayout, a
 * MaterialPlaybackControlView, a ViewPager and the included navigation bar as a
 * NavBarLayoutBinding. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the three ids in order and throws naming the first missing one, so a returned binding
 * holds every view.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.ielts.R;
import com.braveren.ielts.view.player.MaterialPlaybackControlView;

public final class ActivitySpeakQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to material_playback_control.
   */
  @NonNull
  public final MaterialPlaybackControlView playbackControl;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Bound to question_view_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  public ActivitySpeakQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialPlaybackControlView playbackControl, @NonNull NavBarLayoutBinding navBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.playbackControl = playbackControl;
    this.navBar = navBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_speak_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.material_playback_control;
      MaterialPlaybackControlView playbackControl = rootView.findViewById(id);
      if (playbackControl == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Found as a plain View and then wrapped, so callers use navBar's own fields rather than
      // this view.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.question_view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
      return new ActivitySpeakQuestionBinding((LinearLayout) rootView, playbackControl,
          binding_navBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
