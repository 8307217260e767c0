package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 会员页布局的视图绑定，持有布局中各控件的引用。
 */
public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView vipTitleText;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView sectionTitleText;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final TextView sectionFooterText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fifteenthTextView;

  @NonNull
  public final TextView sixteenthTextView;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final RecyclerView planRecycler;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final RecyclerView featureRecycler;

  @NonNull
  public final TextView seventeenthTextView;

  @NonNull
  public final TextView eighteenthTextView;

  /** 复用的顶部用户信息绑定。 */
  @NonNull
  public final UserInfoTopBinding userInfoTop;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout benefitsLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final TextView nineteenthTextView;

  @NonNull
  public final TextView twentiethTextView;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  public FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull TextView vipTitleText,
      @NonNull RelativeLayout headerContainer, @NonNull TextView discountText,
      @NonNull TextView descriptionText, @NonNull TextView buyText,
      @NonNull TextView originalPriceText, @NonNull LinearLayout memberLayout,
      @NonNull TextView sectionTitleText, @NonNull ImageView crownImage,
      @NonNull TextView sectionFooterText, @NonNull TextView payText,
      @NonNull TextView subtitleText, @NonNull TextView footerText,
      @NonNull TextView agreementText, @NonNull TextView benefitText,
      @NonNull TextView planNameText, @NonNull LinearLayout userContainer,
      @NonNull TextView fourteenthTextView, @NonNull TextView fifteenthTextView,
      @NonNull TextView sixteenthTextView, @NonNull RecyclerView couponRecycler,
      @NonNull RecyclerView planRecycler, @NonNull RecyclerView orderRecycler,
      @NonNull RecyclerView featureRecycler, @NonNull TextView seventeenthTextView,
      @NonNull TextView eighteenthTextView, @NonNull UserInfoTopBinding userInfoTop,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout benefitsLayout,
      @NonNull ImageView badgeImage, @NonNull LinearLayout planLayout,
      @NonNull LinearLayout fifthLinearLayout, @NonNull TextView nineteenthTextView,
      @NonNull TextView twentiethTextView, @NonNull RelativeLayout thirdRelativeLayout) {
    // Stores the references exactly as passed; nothing is checked here, so callers that skip
    // bind() must supply non-null views themselves.
    this.rootView = rootView;
    this.vipTitleText = vipTitleText;
    this.headerContainer = headerContainer;
    this.discountText = discountText;
    this.descriptionText = descriptionText;
    this.buyText = buyText;
    this.originalPriceText = originalPriceText;
    this.memberLayout = memberLayout;
    this.sectionTitleText = sectionTitleText;
    this.crownImage = crownImage;
    this.sectionFooterText = sectionFooterText;
    this.payText = payText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.agreementText = agreementText;
    this.benefitText = benefitText;
    this.planNameText = planNameText;
    this.userContainer = userContainer;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
    this.couponRecycler = couponRecycler;
    this.planRecycler = planRecycler;
    this.orderRecycler = orderRecycler;
    this.featureRecycler = featureRecycler;
    this.seventeenthTextView = seventeenthTextView;
    this.eighteenthTextView = eighteenthTextView;
    this.userInfoTop = userInfoTop;
    this.bottomLayout = bottomLayout;
    this.benefitsLayout = benefitsLayout;
    this.badgeImage = badgeImage;
    this.planLayout = planLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.nineteenthTextView = nineteenthTextView;
    this.twentiethTextView = twentiethTextView;
    this.thirdRelativeLayout = thirdRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind() received, so the fragment can hand it back as its
    // content view.
    return rootView;
  }

  /**
   * 将传入的根视图解析为 FragmentVipBinding 实例。
   *
   * @param rootView 已填充完毕的根视图。
   * @return 持有各控件引用的绑定对象。
   * @throws NullPointerException 布局中缺少必需控件时抛出。
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // id 记录当前查找的控件，缺失时据此报告资源名。
    int id;
    // Each lookup assigns id before calling findViewById, so on a miss the break leaves id
    // pointing at the view that failed. The error message therefore names the first missing view
    // in this order. Views after it are never searched.
    missingId: {
      id = 2131361887;
      // findViewById searches rootView and all of its descendants, so a matching id anywhere in
      // the tree satisfies the check, not only on a direct child.
      TextView vipTitleText = rootView.findViewById(2131361887);
      if (vipTitleText == null) {
        break missingId;
      }

      id = 2131361894;
      RelativeLayout headerContainer = rootView.findViewById(2131361894);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131361895;
      TextView discountText = rootView.findViewById(2131361895);
      if (discountText == null) {
        break missingId;
      }

      id = 2131361922;
      TextView descriptionText = rootView.findViewById(2131361922);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131361996;
      TextView buyText = rootView.findViewById(2131361996);
      if (buyText == null) {
        break missingId;
      }

      id = 2131361998;
      TextView originalPriceText = rootView.findViewById(2131361998);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131362011;
      LinearLayout memberLayout = rootView.findViewById(2131362011);
      if (memberLayout == null) {
        break missingId;
      }

      id = 2131362012;
      TextView sectionTitleText = rootView.findViewById(2131362012);
      if (sectionTitleText == null) {
        break missingId;
      }

      id = 2131362013;
      ImageView crownImage = rootView.findViewById(2131362013);
      if (crownImage == null) {
        break missingId;
      }

      id = 2131362015;
      TextView sectionFooterText = rootView.findViewById(2131362015);
      if (sectionFooterText == null) {
        break missingId;
      }

      id = 2131362184;
      TextView payText = rootView.findViewById(2131362184);
      if (payText == null) {
        break missingId;
      }

      id = 2131362652;
      TextView subtitleText = rootView.findViewById(2131362652);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362705;
      TextView footerText = rootView.findViewById(2131362705);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362798;
      TextView agreementText = rootView.findViewById(2131362798);
      if (agreementText == null) {
        break missingId;
      }

      id = 2131362884;
      TextView benefitText = rootView.findViewById(2131362884);
      if (benefitText == null) {
        break missingId;
      }

      id = 2131362967;
      TextView planNameText = rootView.findViewById(2131362967);
      if (planNameText == null) {
        break missingId;
      }

      id = 2131363062;
      LinearLayout userContainer = rootView.findViewById(2131363062);
      if (userContainer == null) {
        break missingId;
      }

      id = 2131363117;
      TextView fourteenthTextView = rootView.findViewById(2131363117);
      if (fourteenthTextView == null) {
        break missingId;
      }

      id = 2131363250;
      TextView fifteenthTextView = rootView.findViewById(2131363250);
      if (fifteenthTextView == null) {
        break missingId;
      }

      id = 2131363251;
      TextView sixteenthTextView = rootView.findViewById(2131363251);
      if (sixteenthTextView == null) {
        break missingId;
      }

      id = 2131363329;
      RecyclerView couponRecycler = rootView.findViewById(2131363329);
      if (couponRecycler == null) {
        break missingId;
      }

      id = 2131363334;
      RecyclerView planRecycler = rootView.findViewById(2131363334);
      if (planRecycler == null) {
        break missingId;
      }

      id = 2131363336;
      RecyclerView orderRecycler = rootView.findViewById(2131363336);
      if (orderRecycler == null) {
        break missingId;
      }

      id = 2131363337;
      RecyclerView featureRecycler = rootView.findViewById(2131363337);
      if (featureRecycler == null) {
        break missingId;
      }

      id = 2131363442;
      TextView seventeenthTextView = rootView.findViewById(2131363442);
      if (seventeenthTextView == null) {
        break missingId;
      }

      id = 2131363720;
      TextView eighteenthTextView = rootView.findViewById(2131363720);
      if (eighteenthTextView == null) {
        break missingId;
      }

      id = 2131363864;
      // The included layout is first found as a plain View, then bound on its own.
      View userInfoTopView = rootView.findViewById(2131363864);
      if (userInfoTopView == null) {
        break missingId;
      }
      // UserInfoTopBinding.bind checks its own child views, so a missing view inside the include
      // surfaces from that call rather than from this method's message.
      UserInfoTopBinding userInfoTop = UserInfoTopBinding.bind(userInfoTopView);

      id = 2131363916;
      RelativeLayout bottomLayout = rootView.findViewById(2131363916);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363919;
      LinearLayout benefitsLayout = rootView.findViewById(2131363919);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = 2131363920;
      ImageView badgeImage = rootView.findViewById(2131363920);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363922;
      LinearLayout planLayout = rootView.findViewById(2131363922);
      if (planLayout == null) {
        break missingId;
      }

      id = 2131363927;
      LinearLayout fifthLinearLayout = rootView.findViewById(2131363927);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = 2131363928;
      TextView nineteenthTextView = rootView.findViewById(2131363928);
      if (nineteenthTextView == null) {
        break missingId;
      }

      id = 2131363929;
      TextView twentiethTextView = rootView.findViewById(2131363929);
      if (twentiethTextView == null) {
        break missingId;
      }

      id = 2131363937;
      RelativeLayout thirdRelativeLayout = rootView.findViewById(2131363937);
      if (thirdRelativeLayout == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentVipBinding((LinearLayout) rootView, vipTitleText, headerContainer,
          discountText, descriptionText, buyText, originalPriceText, memberLayout,
          sectionTitleText, crownImage, sectionFooterText, payText, subtitleText,
          footerText, agreementText, benefitText, planNameText,
          userContainer, fourteenthTextView, fifteenthTextView, sixteenthTextView,
          couponRecycler, planRecycler, orderRecycler, featureRecycler,
          seventeenthTextView, eighteenthTextView, userInfoTop, bottomLayout,
          benefitsLayout, badgeImage, planLayout, fifthLinearLayout,
          nineteenthTextView, twentiethTextView, thirdRelativeLayout);
    }
    // This is reached only through a break, so id always holds a value that was actually looked
    // up. If the resources have no entry for that id, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to report a layout that does not match this binding, so the
    // failure is raised at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 填充布局并返回绑定对象。
   *
   * @param inflater 用于填充布局的 {@link android.view.LayoutInflater}。
   * @param parent 父容器，可为 {@code null}。
   * @param attachToParent 为 {@code true} 时把填充出的视图添加到 {@code parent}。
   * @return 持有各控件引用的绑定对象。
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false so that inflate returns the inflated
    // root itself and not parent. Passing parent still lets its layout params be applied to the
    // root.
    View root = inflater.inflate(2131558615, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported even though the root is
    // already attached to parent.
    return bind(root);
  }
}
