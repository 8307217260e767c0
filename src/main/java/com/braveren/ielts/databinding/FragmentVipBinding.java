/*
 * Turns an inflated view tree into one object holding typed references to its widgets, so callers
 * use fields instead of repeated lookups. inflate builds the tree from R.layout.fragment_vip,
 * attaches it to a parent if asked, then hands the root to bind. bind looks up each required view
 * by resource id in a fixed sequence and builds a nested UserInfoTopBinding for the included
 * block. It passes everything to the constructor, and a lookup that returns null stops the
 * sequence with a NullPointerException naming the resource. The stored references are final, and
 * getRoot returns the root layout.
 */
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
import com.braveren.ielts.R;

/**
 * 会员页布局的视图绑定，持有布局中各控件的引用。
 */
public final class FragmentVipBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it receives to LinearLayout, so a
   * layout whose root is another class fails there with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.first_text_view_2; field names and resource id names differ throughout this
   * class, so follow the id in bind when renaming or moving a view in the layout.
   */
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

  /**
   * Filled from R.id.blank_page_layout, despite the field name.
   */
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

  /**
   * Filled from R.id.second_linear_layout_2.
   */
  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fifteenthTextView;

  @NonNull
  public final TextView sixteenthTextView;

  /**
   * Filled from R.id.first_recycler_view; the four RecyclerView fields map in order to
   * first_recycler_view through fourth_recycler_view.
   */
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

  /**
   * Filled from R.id.second_relative_layout.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Filled from R.id.third_linear_layout_2.
   */
  @NonNull
  public final LinearLayout benefitsLayout;

  /**
   * Filled from R.id.second_image_view.
   */
  @NonNull
  public final ImageView badgeImage;

  /**
   * Filled from R.id.fourth_linear_layout.
   */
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

  /**
   * Stores each reference as given, with no checks of its own; the null checks happen in bind. The
   * parameters are positional and many share the type TextView, so an argument placed out of order
   * in the bind call still compiles but wires a field to the wrong widget.
   */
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

  /**
   * Returns the same object bind cast from its argument, so the root seen by callers is the view
   * that was inflated or passed in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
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
    // Labeled block used as a single failure exit: each null lookup breaks out, and the success
    // path returns from inside. The statements after the block therefore run only when a view is
    // missing, with id still holding that view's resource id.
    missingId: {
      // id is set before every lookup so that a break reports the right resource; because lookups
      // run in this order, when several views are absent only the first one in the sequence is
      // named.
      id = R.id.first_text_view_2;
      // findViewById searches rootView and its descendants and returns a generic View type that is
      // cast on assignment; a view of a different class under this id throws ClassCastException
      // here rather than taking the null path.
      TextView vipTitleText = rootView.findViewById(R.id.first_text_view_2);
      if (vipTitleText == null) {
        break missingId;
      }

      id = R.id.first_relative_layout;
      RelativeLayout headerContainer = rootView.findViewById(R.id.first_relative_layout);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.second_text_view_2;
      TextView discountText = rootView.findViewById(R.id.second_text_view_2);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.third_text_view_2;
      TextView descriptionText = rootView.findViewById(R.id.third_text_view_2);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.fourth_text_view_2;
      TextView buyText = rootView.findViewById(R.id.fourth_text_view_2);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.fifth_text_view_2;
      TextView originalPriceText = rootView.findViewById(R.id.fifth_text_view_2);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.blank_page_layout;
      LinearLayout memberLayout = rootView.findViewById(R.id.blank_page_layout);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.sixth_text_view_2;
      TextView sectionTitleText = rootView.findViewById(R.id.sixth_text_view_2);
      if (sectionTitleText == null) {
        break missingId;
      }

      id = R.id.first_image_view;
      ImageView crownImage = rootView.findViewById(R.id.first_image_view);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.seventh_text_view_2;
      TextView sectionFooterText = rootView.findViewById(R.id.seventh_text_view_2);
      if (sectionFooterText == null) {
        break missingId;
      }

      id = R.id.eighth_text_view_2;
      TextView payText = rootView.findViewById(R.id.eighth_text_view_2);
      if (payText == null) {
        break missingId;
      }

      id = R.id.ninth_text_view;
      TextView subtitleText = rootView.findViewById(R.id.ninth_text_view);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tenth_text_view;
      TextView footerText = rootView.findViewById(R.id.tenth_text_view);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.eleventh_text_view;
      TextView agreementText = rootView.findViewById(R.id.eleventh_text_view);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.twelfth_text_view;
      TextView benefitText = rootView.findViewById(R.id.twelfth_text_view);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.thirteenth_text_view;
      TextView planNameText = rootView.findViewById(R.id.thirteenth_text_view);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.second_linear_layout_2;
      LinearLayout userContainer = rootView.findViewById(R.id.second_linear_layout_2);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.fourteenth_text_view;
      TextView fourteenthTextView = rootView.findViewById(R.id.fourteenth_text_view);
      if (fourteenthTextView == null) {
        break missingId;
      }

      id = R.id.fifteenth_text_view;
      TextView fifteenthTextView = rootView.findViewById(R.id.fifteenth_text_view);
      if (fifteenthTextView == null) {
        break missingId;
      }

      id = R.id.sixteenth_text_view;
      TextView sixteenthTextView = rootView.findViewById(R.id.sixteenth_text_view);
      if (sixteenthTextView == null) {
        break missingId;
      }

      id = R.id.first_recycler_view;
      RecyclerView couponRecycler = rootView.findViewById(R.id.first_recycler_view);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView planRecycler = rootView.findViewById(R.id.second_recycler_view);
      if (planRecycler == null) {
        break missingId;
      }

      id = R.id.third_recycler_view;
      RecyclerView orderRecycler = rootView.findViewById(R.id.third_recycler_view);
      if (orderRecycler == null) {
        break missingId;
      }

      id = R.id.fourth_recycler_view;
      RecyclerView featureRecycler = rootView.findViewById(R.id.fourth_recycler_view);
      if (featureRecycler == null) {
        break missingId;
      }

      id = R.id.seventeenth_text_view;
      TextView seventeenthTextView = rootView.findViewById(R.id.seventeenth_text_view);
      if (seventeenthTextView == null) {
        break missingId;
      }

      id = R.id.eighteenth_text_view;
      TextView eighteenthTextView = rootView.findViewById(R.id.eighteenth_text_view);
      if (eighteenthTextView == null) {
        break missingId;
      }

      // The included block is fetched as a plain View by its include id, then checked for null
      // like the others before its own children are resolved.
      id = R.id.user_info;
      View userInfoTopView = rootView.findViewById(R.id.user_info);
      if (userInfoTopView == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's children. It runs before the remaining
      // lookups, so anything it throws surfaces before bottomLayout and the later views are
      // checked.
      UserInfoTopBinding userInfoTop = UserInfoTopBinding.bind(userInfoTopView);

      id = R.id.second_relative_layout;
      RelativeLayout bottomLayout = rootView.findViewById(R.id.second_relative_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.third_linear_layout_2;
      LinearLayout benefitsLayout = rootView.findViewById(R.id.third_linear_layout_2);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      ImageView badgeImage = rootView.findViewById(R.id.second_image_view);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.fourth_linear_layout;
      LinearLayout planLayout = rootView.findViewById(R.id.fourth_linear_layout);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.fifth_linear_layout;
      LinearLayout fifthLinearLayout = rootView.findViewById(R.id.fifth_linear_layout);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = R.id.nineteenth_text_view;
      TextView nineteenthTextView = rootView.findViewById(R.id.nineteenth_text_view);
      if (nineteenthTextView == null) {
        break missingId;
      }

      id = R.id.twentieth_text_view;
      TextView twentiethTextView = rootView.findViewById(R.id.twentieth_text_view);
      if (twentiethTextView == null) {
        break missingId;
      }

      id = R.id.third_relative_layout;
      RelativeLayout thirdRelativeLayout = rootView.findViewById(R.id.third_relative_layout);
      if (thirdRelativeLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the argument order here must match the
      // constructor's parameter order one for one.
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
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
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
    // Passing parent with attachToParent false lets the inflater use the parent to build layout
    // params without adding the view; attaching is then done by hand, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so the returned
    // binding wraps the same view the parent now holds.
    return bind(root);
  }
}
