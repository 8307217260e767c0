package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

/**
 * <p>Applications should use the methods in this class to
 * inflate and bind views in a layout to Java object instances.</p>
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout sixthLayout;

  @NonNull
  public final RelativeLayout seventhLayout;

  @NonNull
  public final RelativeLayout eighthLayout;

  @NonNull
  public final RelativeLayout ninthLayout;

  @NonNull
  public final RelativeLayout tenthLayout;

  @NonNull
  public final TextView footerText;

  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout fourthLayout,
      @NonNull RelativeLayout fifthLayout, @NonNull TextView subtitleText,
      @NonNull NavBarLayoutBinding navBar, @NonNull RelativeLayout sixthLayout,
      @NonNull RelativeLayout seventhLayout, @NonNull RelativeLayout eighthLayout,
      @NonNull RelativeLayout ninthLayout, @NonNull RelativeLayout tenthLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.titleText = titleText;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.frameLayout = frameLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.subtitleText = subtitleText;
    this.navBar = navBar;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.tenthLayout = tenthLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens afterwards if requested.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen views are required; the first missing id breaks out of the block and names that id
    // in the exception.
    missingId: {
      id = R.id.first_layout;
      RelativeLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      RelativeLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      RelativeLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fifth_layout;
      RelativeLayout fifthLayout = rootView.findViewById(id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The nav bar is checked in the middle of the sequence, so a missing nav bar stops the
      // lookups before sixth_layout and onward.
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Binding the included layout validates its own children and may throw independently.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.sixth_layout;
      RelativeLayout sixthLayout = rootView.findViewById(id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = R.id.seventh_layout;
      RelativeLayout seventhLayout = rootView.findViewById(id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = R.id.eighth_layout;
      RelativeLayout eighthLayout = rootView.findViewById(id);
      if (eighthLayout == null) {
        break missingId;
      }

      id = R.id.ninth_layout;
      RelativeLayout ninthLayout = rootView.findViewById(id);
      if (ninthLayout == null) {
        break missingId;
      }

      id = R.id.tenth_layout;
      RelativeLayout tenthLayout = rootView.findViewById(id);
      if (tenthLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, which matches the lookup order;
      // the cast assumes a RelativeLayout root.
      return new ActivitySettingBinding((RelativeLayout) rootView, firstLayout, titleText,
          secondLayout, thirdLayout, frameLayout, fourthLayout, fifthLayout, subtitleText,
          binding_navBar, sixthLayout, seventhLayout, eighthLayout, ninthLayout, tenthLayout,
          footerText);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
