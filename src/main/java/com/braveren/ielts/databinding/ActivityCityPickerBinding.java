/*
 * Gives typed access to the views of the activity_city_picker layout. inflate builds the tree and
 * passes it to bind. bind finds four required children by id, throws a NullPointerException naming
 * the first one missing, and otherwise hands them to the constructor. The view with id navLayout
 * is wrapped in its own NavBarLayoutBinding.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.braveren.ielts.view.SideIndexBar;

public final class ActivityCityPickerBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's top view must be one or a
   * ClassCastException follows.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final SideIndexBar sideBar;

  /**
   * Nested binding built from the view with id navLayout, not the view itself.
   */
  @NonNull
  public final NavBarLayoutBinding navLayout;

  @NonNull
  public final TextView tvSelected;

  public ActivityCityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cityList, @NonNull SideIndexBar sideBar,
      @NonNull NavBarLayoutBinding navLayout, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.sideBar = sideBar;
    this.navLayout = navLayout;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityPickerBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Lookups run cityList, sideBar, navLayout, tvSelected. The first null breaks out with id
    // naming that view.
    missingId: {
      id = R.id.cityList;
      RecyclerView cityList = rootView.findViewById(id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideIndexBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.navLayout;
      View navLayout = rootView.findViewById(id);
      if (navLayout == null) {
        break missingId;
      }
      // Built before tvSelected is checked, so when tvSelected is missing this nested binding is
      // created and then dropped.
      NavBarLayoutBinding binding_navLayout = NavBarLayoutBinding.bind(navLayout);

      id = R.id.tvSelected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      return new ActivityCityPickerBinding((ConstraintLayout) rootView, cityList, sideBar,
          binding_navLayout, tvSelected);
    }
    // Reached only by a break; with sideBar absent, the message ends in
    // com.braveren.ielts:id/sideBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
