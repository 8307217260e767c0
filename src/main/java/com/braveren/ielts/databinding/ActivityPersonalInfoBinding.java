/*
 * Exposes the views of the activity_personal_info layout as final fields: the LinearLayout root, a
 * nested nav bar binding and sixteen other views. The inflate overloads build the tree and hand it
 * to bind. bind queries each ID in the same order as the fields are declared, turns the nav bar
 * view into a NavBarLayoutBinding, and passes everything to the constructor. A missing ID ends
 * bind with a NullPointerException that names it.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from person_info_phone_layout. titleText comes from person_info_phone_title_text, and
   * the phone value itself is held in phoneText.
   */
  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Bound from person_info_phone_view_layout, an ID separate from the one behind
   * firstRelativeLayout.
   */
  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView addressText;

  /**
   * Typed as RoundedImageView from the roundedimageview library. The lookup therefore throws
   * ClassCastException unless the view under person_info_person_image is that class or a subclass.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * The numbered RelativeLayout fields map in order to person_info_person_layout,
   * person_info_password_layout, person_info_update_layout and
   * person_info_version_relative_layout.
   */
  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  @NonNull
  public final RelativeLayout fifthRelativeLayout;

  @NonNull
  public final RelativeLayout sixthRelativeLayout;

  /**
   * Bound from person_info_update_text. extraText comes from person_info_version_text, so by ID
   * name they pair with fifthRelativeLayout and sixthRelativeLayout.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView extraText;

  /**
   * The argument order follows bind's lookup order, with navBar in fourth place. Swapping two
   * arguments of the same type, such as two TextViews or two RelativeLayouts, still compiles but
   * binds the wrong views.
   */
  public ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull TextView titleText,
      @NonNull NavBarLayoutBinding navBar, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull TextView nameText, @NonNull TextView genderText, @NonNull TextView birthdayText,
      @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView addressText,
      @NonNull RoundedImageView avatarImage, @NonNull RelativeLayout thirdRelativeLayout,
      @NonNull RelativeLayout fourthRelativeLayout, @NonNull RelativeLayout fifthRelativeLayout,
      @NonNull RelativeLayout sixthRelativeLayout, @NonNull TextView valueText,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.titleText = titleText;
    this.navBar = navBar;
    this.secondRelativeLayout = secondRelativeLayout;
    this.nameText = nameText;
    this.genderText = genderText;
    this.birthdayText = birthdayText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.avatarImage = avatarImage;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.sixthRelativeLayout = sixthRelativeLayout;
    this.valueText = valueText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it. It is
    // only used for layout params during inflation.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, and id keeps the ID that
    // found nothing. Falling through to the return means all seventeen child lookups succeeded.
    missingId: {
      id = R.id.person_info_phone_layout;
      RelativeLayout firstRelativeLayout = rootView.findViewById(id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.person_info_phone_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // nav_bar is looked up after the two phone views. A layout missing both
      // person_info_phone_title_text and nav_bar therefore reports only the phone title ID.
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar view is wrapped as soon as it is found, before any of the later person_info
      // lookups run.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.person_info_phone_view_layout;
      RelativeLayout secondRelativeLayout = rootView.findViewById(id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.person_info_name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.person_info_gender_text;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.person_info_birthday_text;
      TextView birthdayText = rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.person_info_phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.person_info_email_text;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.person_info_address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.person_info_person_image;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.person_info_person_layout;
      RelativeLayout thirdRelativeLayout = rootView.findViewById(id);
      if (thirdRelativeLayout == null) {
        break missingId;
      }

      id = R.id.person_info_password_layout;
      RelativeLayout fourthRelativeLayout = rootView.findViewById(id);
      if (fourthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.person_info_update_layout;
      RelativeLayout fifthRelativeLayout = rootView.findViewById(id);
      if (fifthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.person_info_version_relative_layout;
      RelativeLayout sixthRelativeLayout = rootView.findViewById(id);
      if (sixthRelativeLayout == null) {
        break missingId;
      }

      id = R.id.person_info_update_text;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.person_info_version_text;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, firstRelativeLayout,
          titleText, binding_navBar, secondRelativeLayout, nameText, genderText, birthdayText,
          phoneText, emailText, addressText, avatarImage, thirdRelativeLayout, fourthRelativeLayout,
          fifthRelativeLayout, sixthRelativeLayout, valueText, extraText);
    }
    // For example, a missing person_info_version_text is reported as "Missing required view with
    // ID: <package>:id/person_info_version_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
