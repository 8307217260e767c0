/*
 * Binds the activity_recall_privacy layout: two text views plus an embedded navigation bar whose
 * own views are wrapped in a nested NavBarLayoutBinding. The inflate overloads inflate the layout
 * and pass the root to bind. bind resolves the ids in order and throws on the first one that is
 * absent.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * <p>Applications should use the methods in this class to
 * inflate and bind views in a layout to Java object instances.</p>
 */
public final class ActivityRecallPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView secondTextView;

  public ActivityRecallPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.navBar = navBar;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecallPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecallPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recall_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecallPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recall_first_textView;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // The nav bar is fetched as a plain View because only its root is needed here; its children
      // are resolved by NavBarLayoutBinding.bind on the next line.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // This nested bind runs before recall_second_textView is looked up, so anything it throws
      // surfaces even if that later view is also missing.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.recall_second_textView;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      return new ActivityRecallPrivacyBinding((LinearLayout) rootView, firstTextView,
          binding_navBar, secondTextView);
    }
    // Reached only through a break; id is the last id searched, e.g. with nav_bar absent the
    // message carries nav_bar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
