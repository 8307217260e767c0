package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds the main layout, with a LinearLayout root, to its category, banner, hot, marquee,
 * recommendation, search and refresh views plus an included VIP ad block.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout categoryLayout;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final RoundedImageView seasonIv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final RelativeLayout marqueeLl;

  @NonNull
  public final TextView marqueeTitleTv;

  @NonNull
  public final RecyclerView youLikeRecyclerView;

  @NonNull
  public final TextView youLikeTv;

  @NonNull
  public final RecyclerView commonRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LinearLayout searchContent;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final View divider01;

  /**
   * Holds a nested binding for the included layout rather than a raw view, so its children are
   * reached through it.
   */
  @NonNull
  public final VipAdsLayoutBinding includeVip;

  public FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout categoryLayout, @NonNull RecyclerView categoryRecyclerView,
      @NonNull TextView categoryTv, @NonNull RoundedImageView seasonIv,
      @NonNull LinearLayout emptyView, @NonNull Banner banner, @NonNull FrameLayout bannerLayout,
      @NonNull LinearLayout hotLayout, @NonNull RecyclerView hotRecyclerView,
      @NonNull TextView hotTv, @NonNull RelativeLayout marqueeLl,
      @NonNull TextView marqueeTitleTv, @NonNull RecyclerView youLikeRecyclerView,
      @NonNull TextView youLikeTv, @NonNull RecyclerView commonRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView rightTv,
      @NonNull LinearLayout searchContent, @NonNull RecyclerView rightRecyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout toplayout,
      @NonNull View divider01, @NonNull VipAdsLayoutBinding includeVip) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryTv = categoryTv;
    this.seasonIv = seasonIv;
    this.emptyView = emptyView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.hotLayout = hotLayout;
    this.hotRecyclerView = hotRecyclerView;
    this.hotTv = hotTv;
    this.marqueeLl = marqueeLl;
    this.marqueeTitleTv = marqueeTitleTv;
    this.youLikeRecyclerView = youLikeRecyclerView;
    this.youLikeTv = youLikeTv;
    this.commonRecyclerView = commonRecyclerView;
    this.refreshLayout = refreshLayout;
    this.rightTv = rightTv;
    this.searchContent = searchContent;
    this.rightRecyclerView = rightRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.toplayout = toplayout;
    this.divider01 = divider01;
    this.includeVip = includeVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first missing view; every view, including the
    // include, is required.
    missingId: {
      id = 2131362087;
      FrameLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = 2131362088;
      RecyclerView categoryRecyclerView = rootView.findViewById(id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = 2131362089;
      TextView categoryTv = rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      id = 2131362638;
      RoundedImageView seasonIv = rootView.findViewById(id);
      if (seasonIv == null) {
        break missingId;
      }

      id = 2131362695;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131362888;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362949;
      FrameLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = 2131363281;
      LinearLayout hotLayout = rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }

      id = 2131363282;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = 2131363283;
      TextView hotTv = rootView.findViewById(id);
      if (hotTv == null) {
        break missingId;
      }

      id = 2131363284;
      RelativeLayout marqueeLl = rootView.findViewById(id);
      if (marqueeLl == null) {
        break missingId;
      }

      id = 2131363285;
      TextView marqueeTitleTv = rootView.findViewById(id);
      if (marqueeTitleTv == null) {
        break missingId;
      }

      id = 2131363286;
      RecyclerView youLikeRecyclerView = rootView.findViewById(id);
      if (youLikeRecyclerView == null) {
        break missingId;
      }

      id = 2131363287;
      TextView youLikeTv = rootView.findViewById(id);
      if (youLikeTv == null) {
        break missingId;
      }

      id = 2131363313;
      RecyclerView commonRecyclerView = rootView.findViewById(id);
      if (commonRecyclerView == null) {
        break missingId;
      }

      id = 2131363342;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363405;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = 2131363407;
      LinearLayout searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = 2131363410;
      RecyclerView rightRecyclerView = rootView.findViewById(id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = 2131363428;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131363754;
      LinearLayout toplayout = rootView.findViewById(id);
      if (toplayout == null) {
        break missingId;
      }

      id = 2131363839;
      View divider01 = rootView.findViewById(id);
      if (divider01 == null) {
        break missingId;
      }

      // This id is also used for the VIP include in the mine binding, so both layouts share it.
      id = 2131363915;
      View includeVip = rootView.findViewById(id);
      if (includeVip == null) {
        break missingId;
      }
      // The nested bind runs only after the include is found and throws its own exception if one
      // of its own views is missing.
      VipAdsLayoutBinding binding_includeVip = VipAdsLayoutBinding.bind(includeVip);

      // Construction happens only when all lookups succeed, so no field is ever null.
      return new FragmentMainBinding((LinearLayout) rootView, categoryLayout,
          categoryRecyclerView, categoryTv, seasonIv, emptyView, banner, bannerLayout, hotLayout,
          hotRecyclerView, hotTv, marqueeLl, marqueeTitleTv, youLikeRecyclerView, youLikeTv,
          commonRecyclerView, refreshLayout, rightTv, searchContent, rightRecyclerView,
          nestedScrollView, toplayout, divider01, binding_includeVip);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
