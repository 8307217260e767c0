/*
 * Binds the views of the activity_cancel_reason_detail layout, whose root is a LinearLayout, into
 * one object: two TextViews, an EditText and a nav bar binding. Both inflate methods inflate the
 * layout and finish in bind, which looks up each child by id. The first missing child stops the
 * lookups and is named in the thrown NullPointerException, so a returned instance always has all
 * four children set.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityCancelReasonDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final EditText editText;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView textView2;

  public ActivityCancelReasonDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView1, @NonNull EditText editText, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.editText = editText;
    this.navBar = navBar;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelReasonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is unattached and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelReasonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the attach step below is the only place the view joins parent; with
    // attachToParent true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.activity_cancel_reason_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelReasonDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.edit_text_2;
      // findViewById is generic, so the view found under edit_text_2 is cast to EditText on
      // assignment; a view of another type there throws ClassCastException rather than reaching
      // the missing-view path.
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar is looked up third, after the two fields above, so its absence is reported
      // only once those two ids have been found.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.text_view2_3;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityCancelReasonDetailBinding((LinearLayout) rootView, textView1, editText,
          binding_navBar, textView2);
    }
    // id names whichever lookup broke out; a layout without text_view2_3, for instance, produces a
    // message ending with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
