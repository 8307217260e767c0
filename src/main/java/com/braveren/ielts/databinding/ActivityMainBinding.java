package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * Holds the tab bar views of activity_main: five tabs, each with an icon, label and container,
 * plus the bar and a center frame.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView mainTab1Icon;

  @NonNull
  public final LinearLayout mainTab1Layout;

  @NonNull
  public final TextView mainTab1Txt;

  @NonNull
  public final ImageView mainTab2Icon;

  @NonNull
  public final LinearLayout mainTab2Layout;

  @NonNull
  public final TextView mainTab2Txt;

  /**
   * mainTabBar is kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mainTabBar;

  @NonNull
  public final FrameLayout mainTabCenter;

  @NonNull
  public final ImageView mainTab3Icon;

  @NonNull
  public final LinearLayout mainTab3Layout;

  @NonNull
  public final TextView mainTab3Txt;

  @NonNull
  public final ImageView mainTab4Icon;

  @NonNull
  public final LinearLayout mainTab4Layout;

  @NonNull
  public final TextView mainTab4Txt;

  @NonNull
  public final ImageView mainTab5Icon;

  @NonNull
  public final LinearLayout mainTab5Layout;

  @NonNull
  public final TextView mainTab5Txt;

  public ActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView mainTab1Icon,
      @NonNull LinearLayout mainTab1Layout, @NonNull TextView mainTab1Txt,
      @NonNull ImageView mainTab2Icon, @NonNull LinearLayout mainTab2Layout,
      @NonNull TextView mainTab2Txt, @NonNull View mainTabBar,
      @NonNull FrameLayout mainTabCenter, @NonNull ImageView mainTab3Icon,
      @NonNull LinearLayout mainTab3Layout, @NonNull TextView mainTab3Txt,
      @NonNull ImageView mainTab4Icon, @NonNull LinearLayout mainTab4Layout,
      @NonNull TextView mainTab4Txt, @NonNull ImageView mainTab5Icon,
      @NonNull LinearLayout mainTab5Layout, @NonNull TextView mainTab5Txt) {
    this.rootLayout = rootLayout;
    this.mainTab1Icon = mainTab1Icon;
    this.mainTab1Layout = mainTab1Layout;
    this.mainTab1Txt = mainTab1Txt;
    this.mainTab2Icon = mainTab2Icon;
    this.mainTab2Layout = mainTab2Layout;
    this.mainTab2Txt = mainTab2Txt;
    this.mainTabBar = mainTabBar;
    this.mainTabCenter = mainTabCenter;
    this.mainTab3Icon = mainTab3Icon;
    this.mainTab3Layout = mainTab3Layout;
    this.mainTab3Txt = mainTab3Txt;
    this.mainTab4Icon = mainTab4Icon;
    this.mainTab4Layout = mainTab4Layout;
    this.mainTab4Txt = mainTab4Txt;
    this.mainTab5Icon = mainTab5Icon;
    this.mainTab5Layout = mainTab5Layout;
    this.mainTab5Txt = mainTab5Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    // Each lookup overwrites id before testing, so on failure id names the first missing view in
    // this order.
    missingId: {
      id = R.id.main_tab1_icon;
      ImageView mainTab1Icon = rootView.findViewById(id);
      if (mainTab1Icon == null) {
        break missingId;
      }

      id = R.id.main_tab1_layout;
      LinearLayout mainTab1Layout = rootView.findViewById(id);
      if (mainTab1Layout == null) {
        break missingId;
      }

      id = R.id.main_tab1_txt;
      TextView mainTab1Txt = rootView.findViewById(id);
      if (mainTab1Txt == null) {
        break missingId;
      }

      id = R.id.main_tab2_icon;
      ImageView mainTab2Icon = rootView.findViewById(id);
      if (mainTab2Icon == null) {
        break missingId;
      }

      id = R.id.main_tab2_layout;
      LinearLayout mainTab2Layout = rootView.findViewById(id);
      if (mainTab2Layout == null) {
        break missingId;
      }

      id = R.id.main_tab2_txt;
      TextView mainTab2Txt = rootView.findViewById(id);
      if (mainTab2Txt == null) {
        break missingId;
      }

      id = R.id.main_tab_bar;
      View mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.main_tab_center;
      FrameLayout mainTabCenter = rootView.findViewById(id);
      if (mainTabCenter == null) {
        break missingId;
      }

      id = R.id.main_tab3_icon;
      ImageView mainTab3Icon = rootView.findViewById(id);
      if (mainTab3Icon == null) {
        break missingId;
      }

      id = R.id.main_tab3_layout;
      LinearLayout mainTab3Layout = rootView.findViewById(id);
      if (mainTab3Layout == null) {
        break missingId;
      }

      id = R.id.main_tab3_txt;
      TextView mainTab3Txt = rootView.findViewById(id);
      if (mainTab3Txt == null) {
        break missingId;
      }

      id = R.id.main_tab4_icon;
      ImageView mainTab4Icon = rootView.findViewById(id);
      if (mainTab4Icon == null) {
        break missingId;
      }

      id = R.id.main_tab4_layout;
      LinearLayout mainTab4Layout = rootView.findViewById(id);
      if (mainTab4Layout == null) {
        break missingId;
      }

      id = R.id.main_tab4_txt;
      TextView mainTab4Txt = rootView.findViewById(id);
      if (mainTab4Txt == null) {
        break missingId;
      }

      id = R.id.main_tab5_icon;
      ImageView mainTab5Icon = rootView.findViewById(id);
      if (mainTab5Icon == null) {
        break missingId;
      }

      id = R.id.main_tab5_layout;
      LinearLayout mainTab5Layout = rootView.findViewById(id);
      if (mainTab5Layout == null) {
        break missingId;
      }

      id = R.id.main_tab5_txt;
      TextView mainTab5Txt = rootView.findViewById(id);
      if (mainTab5Txt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, so swapping
      // two would compile but bind the wrong views.
      return new ActivityMainBinding((LinearLayout) rootView, mainTab1Icon, mainTab1Layout,
          mainTab1Txt, mainTab2Icon, mainTab2Layout, mainTab2Txt, mainTabBar, mainTabCenter,
          mainTab3Icon, mainTab3Layout, mainTab3Txt, mainTab4Icon, mainTab4Layout, mainTab4Txt,
          mainTab5Icon, mainTab5Layout, mainTab5Txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
