/*
 * Collects the LinearLayout root of R.layout.fragment_mine, nine TextView entries and two nested
 * bindings: one for the view under R.id.user_info and one for the view under R.id.include_vip.
 * bind resolves the TextViews first, then each included view, and wraps each included view in its
 * own binding right after its null check. inflate creates the tree and delegates to bind. Any
 * missing id stops binding with a NullPointerException that names it.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each my* TextView is bound from the id with the matching name, such as R.id.my_favorite.
   */
  @NonNull
  public final TextView myFavorite;

  @NonNull
  public final TextView myInfo;

  @NonNull
  public final TextView myMessage;

  @NonNull
  public final TextView myRecord;

  @NonNull
  public final TextView myReward;

  @NonNull
  public final TextView myTeacher;

  @NonNull
  public final TextView myTuition;

  @NonNull
  public final TextView mySetup;

  @NonNull
  public final TextView myVip;

  /**
   * Built by UserInfoTopBinding.bind from the R.id.user_info view; this field holds the binding,
   * not the view.
   */
  @NonNull
  public final UserInfoTopBinding userInfo;

  /**
   * Comes from R.id.include_vip, the same id constant the main fragment binding uses for its
   * VipAdsLayoutBinding.
   */
  @NonNull
  public final VipAdsLayoutBinding vipAds;

  /**
   * Performs no lookups or checks; the two binding arguments must already be bound to their
   * included views.
   */
  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView myFavorite,
      @NonNull TextView myInfo, @NonNull TextView myMessage, @NonNull TextView myRecord,
      @NonNull TextView myReward, @NonNull TextView myTeacher, @NonNull TextView myTuition,
      @NonNull TextView mySetup, @NonNull TextView myVip, @NonNull UserInfoTopBinding userInfo,
      @NonNull VipAdsLayoutBinding vipAds) {
    this.rootView = rootView;
    this.myFavorite = myFavorite;
    this.myInfo = myInfo;
    this.myMessage = myMessage;
    this.myRecord = myRecord;
    this.myReward = myReward;
    this.myTeacher = myTeacher;
    this.myTuition = myTuition;
    this.mySetup = mySetup;
    this.myVip = myVip;
    this.userInfo = userInfo;
    this.vipAds = vipAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; the root is added below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the same order as the field declarations, so if my_info and my_vip are both
    // absent the message names my_info.
    missingId: {
      id = R.id.my_favorite;
      TextView myFavorite = rootView.findViewById(id);
      if (myFavorite == null) {
        break missingId;
      }

      id = R.id.my_info;
      TextView myInfo = rootView.findViewById(id);
      if (myInfo == null) {
        break missingId;
      }

      id = R.id.my_message;
      TextView myMessage = rootView.findViewById(id);
      if (myMessage == null) {
        break missingId;
      }

      id = R.id.my_record;
      TextView myRecord = rootView.findViewById(id);
      if (myRecord == null) {
        break missingId;
      }

      id = R.id.my_reward;
      TextView myReward = rootView.findViewById(id);
      if (myReward == null) {
        break missingId;
      }

      id = R.id.my_teacher;
      TextView myTeacher = rootView.findViewById(id);
      if (myTeacher == null) {
        break missingId;
      }

      id = R.id.my_tuition;
      TextView myTuition = rootView.findViewById(id);
      if (myTuition == null) {
        break missingId;
      }

      id = R.id.my_setup;
      TextView mySetup = rootView.findViewById(id);
      if (mySetup == null) {
        break missingId;
      }

      id = R.id.my_vip;
      TextView myVip = rootView.findViewById(id);
      if (myVip == null) {
        break missingId;
      }

      id = R.id.user_info;
      View userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }
      // This binding is built before include_vip is checked, so if include_vip is missing this
      // finished child binding is thrown away and the method still throws.
      UserInfoTopBinding binding_userInfo = UserInfoTopBinding.bind(userInfo);

      id = R.id.include_vip;
      View vipAds = rootView.findViewById(id);
      if (vipAds == null) {
        break missingId;
      }
      // As with the user info binding, nothing here catches a failure in this bind, so it leaves
      // this method.
      VipAdsLayoutBinding binding_vipAds = VipAdsLayoutBinding.bind(vipAds);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, myFavorite, myInfo, myMessage,
          myRecord, myReward, myTeacher, myTuition, mySetup, myVip, binding_userInfo,
          binding_vipAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
