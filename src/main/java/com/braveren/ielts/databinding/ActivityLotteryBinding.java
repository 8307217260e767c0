/*
 * Inflates or binds the activity_lottery layout and exposes its LinearLayout root and the included
 * navigation bar as a NavBarLayoutBinding. bind needs only the nav_bar id. If that id is missing,
 * control leaves the labeled block and a NullPointerException names the resource; otherwise the
 * root is cast and both objects are stored.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityLotteryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NavBarLayoutBinding navBar;

  public ActivityLotteryBinding(@NonNull LinearLayout rootLayout,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootLayout = rootLayout;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent together with false, so addView is never
    // reached on that path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.activity_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-id error.
      return new ActivityLotteryBinding((LinearLayout) rootView, binding_navBar);
    }
    // id can only be R.id.nav_bar at this point, because that is the single lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
