/*
 * Binds the activity_main layout, a LinearLayout root that holds five tabs, each built from an
 * icon, a container layout and a text label, plus a tab bar view and a center FrameLayout. bind
 * checks all seventeen ids in a fixed order: tabs one and two, then the bar and the center, then
 * tabs three to five. The first id it cannot find ends the labeled block, and the error path names
 * that resource in a NullPointerException. Both inflate overloads end in bind, so every binding
 * returned has all views present.
 */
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Each tab's three fields come from ids main_tabN_icon, main_tabN_layout and main_tabN_txt; the
   * Label fields hold the _txt views.
   */
  @NonNull
  public final ImageView tab1Icon;

  @NonNull
  public final LinearLayout tab1Layout;

  @NonNull
  public final TextView tab1Label;

  @NonNull
  public final ImageView tab2Icon;

  @NonNull
  public final LinearLayout tab2Layout;

  @NonNull
  public final TextView tab2Label;

  /**
   * mainTabBar is typed as plain View, so any view class with id main_tab_bar is accepted, while
   * mainTabCenter has to be a FrameLayout.
   */
  @NonNull
  public final View mainTabBar;

  @NonNull
  public final FrameLayout mainTabCenter;

  @NonNull
  public final ImageView tab3Icon;

  @NonNull
  public final LinearLayout tab3Layout;

  @NonNull
  public final TextView tab3Label;

  @NonNull
  public final ImageView tab4Icon;

  @NonNull
  public final LinearLayout tab4Layout;

  @NonNull
  public final TextView tab4Label;

  @NonNull
  public final ImageView tab5Icon;

  @NonNull
  public final LinearLayout tab5Layout;

  @NonNull
  public final TextView tab5Label;

  /**
   * Parameter order follows bind's lookup order rather than tab number alone: the bar and the
   * center come between tab 2 and tab 3, and callers must keep that order.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView tab1Icon,
      @NonNull LinearLayout tab1Layout, @NonNull TextView tab1Label,
      @NonNull ImageView tab2Icon, @NonNull LinearLayout tab2Layout,
      @NonNull TextView tab2Label, @NonNull View mainTabBar,
      @NonNull FrameLayout mainTabCenter, @NonNull ImageView tab3Icon,
      @NonNull LinearLayout tab3Layout, @NonNull TextView tab3Label,
      @NonNull ImageView tab4Icon, @NonNull LinearLayout tab4Layout,
      @NonNull TextView tab4Label, @NonNull ImageView tab5Icon,
      @NonNull LinearLayout tab5Layout, @NonNull TextView tab5Label) {
    this.rootLayout = rootLayout;
    this.tab1Icon = tab1Icon;
    this.tab1Layout = tab1Layout;
    this.tab1Label = tab1Label;
    this.tab2Icon = tab2Icon;
    this.tab2Layout = tab2Layout;
    this.tab2Label = tab2Label;
    this.mainTabBar = mainTabBar;
    this.mainTabCenter = mainTabCenter;
    this.tab3Icon = tab3Icon;
    this.tab3Layout = tab3Layout;
    this.tab3Label = tab3Label;
    this.tab4Icon = tab4Icon;
    this.tab4Layout = tab4Layout;
    this.tab4Label = tab4Label;
    this.tab5Icon = tab5Icon;
    this.tab5Layout = tab5Layout;
    this.tab5Label = tab5Label;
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
    // The parent only supplies layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    // Typed locals cast each findViewById result implicitly, so a view of the wrong class with a
    // matching id throws ClassCastException instead of the missing-id error.
    missingId: {
      id = R.id.main_tab1_icon;
      ImageView tab1Icon = rootView.findViewById(id);
      if (tab1Icon == null) {
        break missingId;
      }

      id = R.id.main_tab1_layout;
      LinearLayout tab1Layout = rootView.findViewById(id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.main_tab1_txt;
      TextView tab1Label = rootView.findViewById(id);
      if (tab1Label == null) {
        break missingId;
      }

      id = R.id.main_tab2_icon;
      ImageView tab2Icon = rootView.findViewById(id);
      if (tab2Icon == null) {
        break missingId;
      }

      id = R.id.main_tab2_layout;
      LinearLayout tab2Layout = rootView.findViewById(id);
      if (tab2Layout == null) {
        break missingId;
      }

      id = R.id.main_tab2_txt;
      TextView tab2Label = rootView.findViewById(id);
      if (tab2Label == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported: if the layout lacked both main_tab_center and
      // main_tab5_txt, the error would name main_tab_center because it is checked first.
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
      ImageView tab3Icon = rootView.findViewById(id);
      if (tab3Icon == null) {
        break missingId;
      }

      id = R.id.main_tab3_layout;
      LinearLayout tab3Layout = rootView.findViewById(id);
      if (tab3Layout == null) {
        break missingId;
      }

      id = R.id.main_tab3_txt;
      TextView tab3Label = rootView.findViewById(id);
      if (tab3Label == null) {
        break missingId;
      }

      id = R.id.main_tab4_icon;
      ImageView tab4Icon = rootView.findViewById(id);
      if (tab4Icon == null) {
        break missingId;
      }

      id = R.id.main_tab4_layout;
      LinearLayout tab4Layout = rootView.findViewById(id);
      if (tab4Layout == null) {
        break missingId;
      }

      id = R.id.main_tab4_txt;
      TextView tab4Label = rootView.findViewById(id);
      if (tab4Label == null) {
        break missingId;
      }

      id = R.id.main_tab5_icon;
      ImageView tab5Icon = rootView.findViewById(id);
      if (tab5Icon == null) {
        break missingId;
      }

      id = R.id.main_tab5_layout;
      LinearLayout tab5Layout = rootView.findViewById(id);
      if (tab5Layout == null) {
        break missingId;
      }

      id = R.id.main_tab5_txt;
      TextView tab5Label = rootView.findViewById(id);
      if (tab5Label == null) {
        break missingId;
      }

      // Many neighbouring arguments share a type across the five tabs, so swapping two of them
      // would still compile and silently wire the wrong tab's view.
      return new ActivityMainBinding((LinearLayout) rootView, tab1Icon, tab1Layout,
          tab1Label, tab2Icon, tab2Layout, tab2Label, mainTabBar, mainTabCenter,
          tab3Icon, tab3Layout, tab3Label, tab4Icon, tab4Layout, tab4Label,
          tab5Icon, tab5Layout, tab5Label);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
