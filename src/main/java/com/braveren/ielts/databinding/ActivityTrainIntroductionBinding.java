/*
 * Wraps the activity_train_introduction layout, exposing its root LinearLayout, a TextView, a
 * FrameLayout container and the included navigation bar as a NavBarLayoutBinding. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the three ids in order and
 * throws naming the first missing one.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityTrainIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView introText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NavBarLayoutBinding navBar;

  public ActivityTrainIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView introText, @NonNull FrameLayout container,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.introText = introText;
    this.container = container;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.introText;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Found as a plain View; the included layout is reached only through the NavBarLayoutBinding
      // built from it.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      return new ActivityTrainIntroductionBinding((LinearLayout) rootView, introText, container,
          binding_navBar);
    }
    // getResourceName turns the failing id into its package-qualified name, for example one ending
    // in nav_bar when the included bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
