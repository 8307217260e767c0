/*
 * Binds the activity_setting layout: a RelativeLayout root holding a navigation bar, a set of item
 * rows, a logout frame and several text views. inflate inflates the layout and delegates to bind.
 * bind resolves fifteen ids in a fixed order, wrapping nav_bar in a nested NavBarLayoutBinding on
 * the way. Field names differ from the mostly positional ids they are read from (first_layout
 * through tenth_layout), so the mapping between them lives only in bind. The first absent id stops
 * the search with a NullPointerException naming it.
 */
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
  /**
   * Root of the layout; bind casts its argument to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout modifyPasswordItem;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final RelativeLayout userAgreementItem;

  @NonNull
  public final RelativeLayout privacySummaryItem;

  /**
   * The only FrameLayout among the rows; read from frame_layout.
   */
  @NonNull
  public final FrameLayout logoutItem;

  @NonNull
  public final RelativeLayout recallPrivacyItem;

  @NonNull
  public final RelativeLayout permissionListItem;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout thirdPartySdkListItem;

  @NonNull
  public final RelativeLayout feedbackItem;

  @NonNull
  public final RelativeLayout notificationSettingsItem;

  @NonNull
  public final RelativeLayout cancelAccountItem;

  @NonNull
  public final RelativeLayout refundPolicyItem;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters mirror the fields one to one and in the same order; bind passes them positionally,
   * so reordering either side without the other silently misassigns same-typed views.
   */
  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout modifyPasswordItem, @NonNull TextView cacheSizeText,
      @NonNull RelativeLayout userAgreementItem, @NonNull RelativeLayout privacySummaryItem,
      @NonNull FrameLayout logoutItem, @NonNull RelativeLayout recallPrivacyItem,
      @NonNull RelativeLayout permissionListItem, @NonNull TextView versionText,
      @NonNull NavBarLayoutBinding navBar, @NonNull RelativeLayout thirdPartySdkListItem,
      @NonNull RelativeLayout feedbackItem, @NonNull RelativeLayout notificationSettingsItem,
      @NonNull RelativeLayout cancelAccountItem, @NonNull RelativeLayout refundPolicyItem,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.modifyPasswordItem = modifyPasswordItem;
    this.cacheSizeText = cacheSizeText;
    this.userAgreementItem = userAgreementItem;
    this.privacySummaryItem = privacySummaryItem;
    this.logoutItem = logoutItem;
    this.recallPrivacyItem = recallPrivacyItem;
    this.permissionListItem = permissionListItem;
    this.versionText = versionText;
    this.navBar = navBar;
    this.thirdPartySdkListItem = thirdPartySdkListItem;
    this.feedbackItem = feedbackItem;
    this.notificationSettingsItem = notificationSettingsItem;
    this.cancelAccountItem = cancelAccountItem;
    this.refundPolicyItem = refundPolicyItem;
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
    // attachToParent is not passed through, so the inflater returns this layout's root; attaching
    // happens by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found;
    // the exception after the block relies on this.
    missingId: {
      id = R.id.first_layout;
      RelativeLayout modifyPasswordItem = rootView.findViewById(id);
      if (modifyPasswordItem == null) {
        break missingId;
      }

      // Bound to cacheSizeText despite the id's name, so finding this view in the layout means
      // looking for title_text.
      id = R.id.title_text;
      TextView cacheSizeText = rootView.findViewById(id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout userAgreementItem = rootView.findViewById(id);
      if (userAgreementItem == null) {
        break missingId;
      }

      id = R.id.third_layout;
      RelativeLayout privacySummaryItem = rootView.findViewById(id);
      if (privacySummaryItem == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout logoutItem = rootView.findViewById(id);
      if (logoutItem == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      RelativeLayout recallPrivacyItem = rootView.findViewById(id);
      if (recallPrivacyItem == null) {
        break missingId;
      }

      id = R.id.fifth_layout;
      RelativeLayout permissionListItem = rootView.findViewById(id);
      if (permissionListItem == null) {
        break missingId;
      }

      // subtitle_text feeds versionText, another id whose name differs from the field's.
      id = R.id.subtitle_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nested bind runs here, between fifth_layout and sixth_layout, so anything it throws
      // surfaces before the later rows are checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.sixth_layout;
      RelativeLayout thirdPartySdkListItem = rootView.findViewById(id);
      if (thirdPartySdkListItem == null) {
        break missingId;
      }

      id = R.id.seventh_layout;
      RelativeLayout feedbackItem = rootView.findViewById(id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.eighth_layout;
      RelativeLayout notificationSettingsItem = rootView.findViewById(id);
      if (notificationSettingsItem == null) {
        break missingId;
      }

      id = R.id.ninth_layout;
      RelativeLayout cancelAccountItem = rootView.findViewById(id);
      if (cancelAccountItem == null) {
        break missingId;
      }

      // The ten numbered ids first_layout to tenth_layout are looked up interleaved with the text,
      // frame and nav bar ids; this is the last of them.
      id = R.id.tenth_layout;
      RelativeLayout refundPolicyItem = rootView.findViewById(id);
      if (refundPolicyItem == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Sixteen arguments in constructor order: the root cast to RelativeLayout followed by the
      // fifteen views, with the nav bar passed as its nested binding.
      return new ActivitySettingBinding((RelativeLayout) rootView, modifyPasswordItem, cacheSizeText,
          userAgreementItem, privacySummaryItem, logoutItem, recallPrivacyItem, permissionListItem, versionText,
          binding_navBar, thirdPartySdkListItem, feedbackItem, notificationSettingsItem, cancelAccountItem, refundPolicyItem,
          footerText);
    }
    // For example, if only footer_text is absent, every other lookup succeeds first and the
    // message names footer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
