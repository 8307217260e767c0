/*
 * Gives typed access to twenty-two child views of R.layout.fragment_main, plus a nested
 * VipAdsLayoutBinding for the view under R.id.include_vip, all under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind checks the ids one at a time in a fixed order, wraps
 * the include_vip view in its own binding, and only then calls the constructor. Many field names
 * differ from the ids they come from, so the id list in bind is the reference for which widget
 * each field holds. Any missing id stops the whole bind with a NullPointerException that names it.
 */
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

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout categoryLayout;

  /**
   * Holds the RecyclerView found under R.id.camp_list.
   */
  @NonNull
  public final RecyclerView bannerFrame;

  /**
   * Taken from R.id.category_tv.
   */
  @NonNull
  public final TextView headerTitle;

  /**
   * The RoundedImageView found under R.id.season_iv.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * From R.id.material_info.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Banner banner;

  /**
   * From R.id.banner_layout; the Banner found under R.id.banner has its own field.
   */
  @NonNull
  public final FrameLayout topFrame;

  /**
   * From R.id.hot_layout.
   */
  @NonNull
  public final LinearLayout gridLayout;

  /**
   * headerRecycler and hotTv both come from the hot_ ids: R.id.hot_recycler_view and R.id.hot_tv.
   */
  @NonNull
  public final RecyclerView headerRecycler;

  @NonNull
  public final TextView hotTv;

  /**
   * scoreLayout and emptyText come from R.id.marquee_ll and R.id.marquee_title_tv.
   */
  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Bound from R.id.you_like_recycler_view; youLikeTv next to it comes from R.id.you_like_tv.
   */
  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final TextView youLikeTv;

  /**
   * The RecyclerView found under R.id.common_recycler_view.
   */
  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * messageView and listRecycler share the right_ prefix: R.id.right_tv and
   * R.id.right_recycler_view.
   */
  @NonNull
  public final TextView messageView;

  /**
   * From R.id.search_content.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * From R.id.toplayout.
   */
  @NonNull
  public final LinearLayout sectionLayout;

  /**
   * From R.id.divider01, typed only as View.
   */
  @NonNull
  public final View dividerView;

  /**
   * A child binding built by VipAdsLayoutBinding.bind from the view under R.id.include_vip, not a
   * view reference.
   */
  @NonNull
  public final VipAdsLayoutBinding vipAdsBinding;

  /**
   * Stores each argument as given and checks nothing; only bind guarantees that every reference
   * came from a successful lookup, and direct callers must supply all 24 arguments in this order.
   */
  public FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout categoryLayout, @NonNull RecyclerView bannerFrame,
      @NonNull TextView headerTitle, @NonNull RoundedImageView avatarImage,
      @NonNull LinearLayout bottomLayout, @NonNull Banner banner, @NonNull FrameLayout topFrame,
      @NonNull LinearLayout gridLayout, @NonNull RecyclerView headerRecycler,
      @NonNull TextView hotTv, @NonNull RelativeLayout scoreLayout,
      @NonNull TextView emptyText, @NonNull RecyclerView topRecycler,
      @NonNull TextView youLikeTv, @NonNull RecyclerView gridRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView messageView,
      @NonNull LinearLayout listLayout, @NonNull RecyclerView listRecycler,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout sectionLayout,
      @NonNull View dividerView, @NonNull VipAdsLayoutBinding vipAdsBinding) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.bannerFrame = bannerFrame;
    this.headerTitle = headerTitle;
    this.avatarImage = avatarImage;
    this.bottomLayout = bottomLayout;
    this.banner = banner;
    this.topFrame = topFrame;
    this.gridLayout = gridLayout;
    this.headerRecycler = headerRecycler;
    this.hotTv = hotTv;
    this.scoreLayout = scoreLayout;
    this.emptyText = emptyText;
    this.topRecycler = topRecycler;
    this.youLikeTv = youLikeTv;
    this.gridRecycler = gridRecycler;
    this.refreshLayout = refreshLayout;
    this.messageView = messageView;
    this.listLayout = listLayout;
    this.listRecycler = listRecycler;
    this.scrollView = scrollView;
    this.sectionLayout = sectionLayout;
    this.dividerView = dividerView;
    this.vipAdsBinding = vipAdsBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets layout params from parent, then added only on
    // request; bind works the same on an attached or a detached tree.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order decides which id is reported when several are absent: if both R.id.banner
    // and R.id.divider01 are missing, the exception names banner, because it is checked earlier.
    missingId: {
      id = R.id.category_layout;
      FrameLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.camp_list;
      RecyclerView bannerFrame = rootView.findViewById(id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.season_iv;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.material_info;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout topFrame = rootView.findViewById(id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      LinearLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.hot_recycler_view;
      RecyclerView headerRecycler = rootView.findViewById(id);
      if (headerRecycler == null) {
        break missingId;
      }

      id = R.id.hot_tv;
      TextView hotTv = rootView.findViewById(id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.marquee_ll;
      RelativeLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.marquee_title_tv;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.you_like_recycler_view;
      RecyclerView topRecycler = rootView.findViewById(id);
      if (topRecycler == null) {
        break missingId;
      }

      id = R.id.you_like_tv;
      TextView youLikeTv = rootView.findViewById(id);
      if (youLikeTv == null) {
        break missingId;
      }

      id = R.id.common_recycler_view;
      RecyclerView gridRecycler = rootView.findViewById(id);
      if (gridRecycler == null) {
        break missingId;
      }

      // The SmartRefreshLayout is looked up under R.id.refresh_layout_3.
      id = R.id.refresh_layout_3;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.search_content;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.right_recycler_view;
      RecyclerView listRecycler = rootView.findViewById(id);
      if (listRecycler == null) {
        break missingId;
      }

      // This NestedScrollView is a descendant of the root; the root itself stays the LinearLayout
      // cast below.
      id = R.id.nested_scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.divider01;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The included section is first found as a plain View, so if it is absent it is reported
      // like any other id.
      id = R.id.include_vip;
      View vipAdsBinding = rootView.findViewById(id);
      if (vipAdsBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so VipAdsLayoutBinding.bind never gets null here; nothing
      // here catches an exception it throws, so one would pass straight out of this method.
      VipAdsLayoutBinding binding_includeVip = VipAdsLayoutBinding.bind(vipAdsBinding);

      // The argument order must match the constructor's parameter list; several arguments share a
      // type, such as the five RecyclerView values, so swapping two of them would still compile
      // but bind the wrong widgets. The root must be a LinearLayout for the cast to succeed.
      return new FragmentMainBinding((LinearLayout) rootView, categoryLayout,
          bannerFrame, headerTitle, avatarImage, bottomLayout, banner, topFrame, gridLayout,
          headerRecycler, hotTv, scoreLayout, emptyText, topRecycler, youLikeTv,
          gridRecycler, refreshLayout, messageView, listLayout, listRecycler,
          scrollView, sectionLayout, dividerView, binding_includeVip);
    }
    // Only the break paths reach here; getResourceName turns the int id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
