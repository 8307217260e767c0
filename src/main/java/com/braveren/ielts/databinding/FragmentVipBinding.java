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
  public final TextView firstTextView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final TextView eleventhTextView;

  @NonNull
  public final TextView twelfthTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fifteenthTextView;

  @NonNull
  public final TextView sixteenthTextView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final RecyclerView fourthRecyclerView;

  @NonNull
  public final TextView seventeenthTextView;

  @NonNull
  public final TextView eighteenthTextView;

  /** 复用的顶部用户信息绑定。 */
  @NonNull
  public final UserInfoTopBinding userInfoTop;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final TextView nineteenthTextView;

  @NonNull
  public final TextView twentiethTextView;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  public FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull LinearLayout firstLinearLayout,
      @NonNull TextView sixthTextView, @NonNull ImageView firstImageView,
      @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView, @NonNull TextView tenthTextView,
      @NonNull TextView eleventhTextView, @NonNull TextView twelfthTextView,
      @NonNull TextView thirteenthTextView, @NonNull LinearLayout secondLinearLayout,
      @NonNull TextView fourteenthTextView, @NonNull TextView fifteenthTextView,
      @NonNull TextView sixteenthTextView, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull RecyclerView thirdRecyclerView,
      @NonNull RecyclerView fourthRecyclerView, @NonNull TextView seventeenthTextView,
      @NonNull TextView eighteenthTextView, @NonNull UserInfoTopBinding userInfoTop,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull LinearLayout thirdLinearLayout,
      @NonNull ImageView secondImageView, @NonNull LinearLayout fourthLinearLayout,
      @NonNull LinearLayout fifthLinearLayout, @NonNull TextView nineteenthTextView,
      @NonNull TextView twentiethTextView, @NonNull RelativeLayout thirdRelativeLayout) {
    // Stores the references exactly as passed; nothing is checked here, so callers that skip
    // bind() must supply non-null views themselves.
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.firstLinearLayout = firstLinearLayout;
    this.sixthTextView = sixthTextView;
    this.firstImageView = firstImageView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.secondLinearLayout = secondLinearLayout;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.fourthRecyclerView = fourthRecyclerView;
    this.seventeenthTextView = seventeenthTextView;
    this.eighteenthTextView = eighteenthTextView;
    this.userInfoTop = userInfoTop;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.secondImageView = secondImageView;
    this.fourthLinearLayout = fourthLinearLayout;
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
      TextView firstTextView = rootView.findViewById(2131361887);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131361894;
      RelativeLayout firstRelativeLayout = rootView.findViewById(2131361894);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = 2131361895;
      TextView secondTextView = rootView.findViewById(2131361895);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131361922;
      TextView thirdTextView = rootView.findViewById(2131361922);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131361996;
      TextView fourthTextView = rootView.findViewById(2131361996);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131361998;
      TextView fifthTextView = rootView.findViewById(2131361998);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131362011;
      LinearLayout firstLinearLayout = rootView.findViewById(2131362011);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131362012;
      TextView sixthTextView = rootView.findViewById(2131362012);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131362013;
      ImageView firstImageView = rootView.findViewById(2131362013);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362015;
      TextView seventhTextView = rootView.findViewById(2131362015);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131362184;
      TextView eighthTextView = rootView.findViewById(2131362184);
      if (eighthTextView == null) {
        break missingId;
      }

      id = 2131362652;
      TextView ninthTextView = rootView.findViewById(2131362652);
      if (ninthTextView == null) {
        break missingId;
      }

      id = 2131362705;
      TextView tenthTextView = rootView.findViewById(2131362705);
      if (tenthTextView == null) {
        break missingId;
      }

      id = 2131362798;
      TextView eleventhTextView = rootView.findViewById(2131362798);
      if (eleventhTextView == null) {
        break missingId;
      }

      id = 2131362884;
      TextView twelfthTextView = rootView.findViewById(2131362884);
      if (twelfthTextView == null) {
        break missingId;
      }

      id = 2131362967;
      TextView thirteenthTextView = rootView.findViewById(2131362967);
      if (thirteenthTextView == null) {
        break missingId;
      }

      id = 2131363062;
      LinearLayout secondLinearLayout = rootView.findViewById(2131363062);
      if (secondLinearLayout == null) {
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
      RecyclerView firstRecyclerView = rootView.findViewById(2131363329);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = 2131363334;
      RecyclerView secondRecyclerView = rootView.findViewById(2131363334);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = 2131363336;
      RecyclerView thirdRecyclerView = rootView.findViewById(2131363336);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = 2131363337;
      RecyclerView fourthRecyclerView = rootView.findViewById(2131363337);
      if (fourthRecyclerView == null) {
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
      RelativeLayout secondRelativeLayout = rootView.findViewById(2131363916);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = 2131363919;
      LinearLayout thirdLinearLayout = rootView.findViewById(2131363919);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = 2131363920;
      ImageView secondImageView = rootView.findViewById(2131363920);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131363922;
      LinearLayout fourthLinearLayout = rootView.findViewById(2131363922);
      if (fourthLinearLayout == null) {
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
      return new FragmentVipBinding((LinearLayout) rootView, firstTextView, firstRelativeLayout,
          secondTextView, thirdTextView, fourthTextView, fifthTextView, firstLinearLayout,
          sixthTextView, firstImageView, seventhTextView, eighthTextView, ninthTextView,
          tenthTextView, eleventhTextView, twelfthTextView, thirteenthTextView,
          secondLinearLayout, fourteenthTextView, fifteenthTextView, sixteenthTextView,
          firstRecyclerView, secondRecyclerView, thirdRecyclerView, fourthRecyclerView,
          seventeenthTextView, eighteenthTextView, userInfoTop, secondRelativeLayout,
          thirdLinearLayout, secondImageView, fourthLinearLayout, fifthLinearLayout,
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
