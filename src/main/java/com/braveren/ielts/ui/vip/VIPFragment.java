/*
 * Shows the VIP tab and switches between a member layout and a non-member sales layout based on
 * LoginUtils.isVip(). On view creation it shows the cached profile and calls setVipMode, which
 * builds the adapters for the chosen mode. It then loads either the VIP config (menu, privilege
 * and ensure lists) or the privilege list, followed by the purchase info. Purchase info drives a
 * single CountDownTimer that either waits for a discount to start or counts down the time left in
 * it. Banner clicks fetch an ad on first use and cache it, and EventBus events switch the mode or
 * refresh the profile.
 */
package com.braveren.ielts.ui.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.ielts.R;
import com.braveren.ielts.adapter.VipEnsureAdapter;
import com.braveren.ielts.adapter.VipMenuAdapter;
import com.braveren.ielts.adapter.VipPrivilegeAdapter;
import com.braveren.ielts.adapter.VipPrivilegesAdapter;
import com.braveren.ielts.application.MyApplication;
import com.braveren.ielts.bean.AdvertiseBean;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.bean.MaterialInfoBean;
import com.braveren.ielts.bean.UserTrainAccountBean;
import com.braveren.ielts.bean.VipBuyInfoBean;
import com.braveren.ielts.bean.VipConfigBean;
import com.braveren.ielts.bean.VipPrivilegesBean;
import com.braveren.ielts.databinding.FragmentVipBinding;
import com.braveren.ielts.event.UserInfoUpdateEvent;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.BaseFragment;
import com.braveren.ielts.ui.WebActivity;
import com.braveren.ielts.ui.exercise.material.speak.charge.MaterialWebActivity;
import com.braveren.ielts.ui.exercise.material.writing.WriteMaterialActivity;
import com.braveren.ielts.ui.exercise.train.TrainInfoActivity;
import com.braveren.ielts.ui.exercise.train.TrainIntroductionActivity;
import com.braveren.ielts.ui.main.CampActivity;
import com.braveren.ielts.ui.main.MainActivity;
import com.braveren.ielts.ui.main.MaterialActivity;
import com.braveren.ielts.ui.main.PredictActivity;

import app.api.ApiClient;
import app.config.AppConfig;
import app.ui.span.dialog.LoadingDialog;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.LoginUtils;
import app.util.PrefsHelper;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are shared between the lifecycle methods, the Rx callbacks and the timer. Every callback
 * writes to views through binding, on the main thread.
 */
public class VIPFragment extends BaseFragment {

    /**
     * Inflated in onCreateView. Every UI update here, including timer ticks and network callbacks,
     * goes through it.
     */
    public FragmentVipBinding binding;

    /**
     * @content: VipMenuAdapter 用于管理 VIP 页面中的菜单。
     */
    public VipMenuAdapter menuAdapter;

    /**
     * @content: 没有 VIP 时，VIP 权益的列表
     */
    public VipPrivilegesAdapter privilegesAdapter;

    /**
     * @content: VipEnsureAdapter 用于管理 VIP 页面中的保障。
     */
    public VipEnsureAdapter ensureAdapter;

    /**
     * @content: VipPrivilegeAdapter 用于管理 VIP 页面中的服务。
     */
    public VipPrivilegeAdapter privilegeAdapter;

    /**
     * @content: ActivateVipDialogFragment 定义了激活 VIP 的Dialog。
     */
    public ActivateVipDialogFragment activateDialog;

    /**
     * Read from the arguments in onCreate. Nothing else in this class reads it.
     */
    public String mParam1;

    /**
     * Filled the same way as mParam1 and also not read elsewhere in this class.
     */
    public String mParam2;

    /**
     * @content: 侧边广告图
     */
    public AdvertiseBean sideAdvertise;

    /**
     * @content: 顶部及中间广告图
     */
    public AdvertiseBean bannerAdvertise;

    /**
     * @content: 没有 VIP 时，VIP 权益的本地数组
     */
    public List<VipPrivilegesBean> privilegesList = new ArrayList<>();

    /**
     * Backing list for menuAdapter. The adapter is built over this same instance, so
     * populateConfigLists clears and refills it rather than replacing it.
     */
    public List<VipConfigBean.Vip_menu> menuList = new ArrayList<>();

    /**
     * Backing list for ensureAdapter. It is refilled in place from config for the same reason as
     * menuList.
     */
    public List<VipConfigBean.Vip_ensure> ensureList = new ArrayList<>();

    /**
     * Backing list for privilegeAdapter. It is refilled in place by populateConfigLists.
     */
    public List<VipConfigBean.Vip_privilege> privilegeList = new ArrayList<>();

    /**
     * Holds the last successful getVipConfig response. populateConfigLists reads its three lists.
     */
    public VipConfigBean config;

    /**
     * @content: VIP 购买信息
     */
    public VipBuyInfoBean buyInfo;

    /**
     * @content: 倒计时
     */
    public CountDownTimer countDownTimer;

    //是否首次加载购买数据
    public boolean firstLoad = true;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VIPFragment.
     */
    public static VIPFragment newInstance(String param1, String param2) {
        // Stores both values under the keys that onCreate reads back. Because they are fragment
        // arguments, they are kept when the fragment is recreated.
        VIPFragment fragment = new VIPFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * EventBus registration spans onCreate to onDestroy, so infoUpdate is delivered during that
     * whole period, not only while the view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // planNameText sits in planLayout, the error panel. Its text is set to the reload label
        // here, and setVipMode assigns the retry action that fits the mode.
        binding = FragmentVipBinding.inflate(inflater, container, false);
        binding.planNameText.setVisibility(View.VISIBLE);
        binding.planNameText.setText("重新加载");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so onTick and onFinish stop writing to binding once the fragment
        // is gone. The field is cleared so a later check sees no live timer.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs when the host shows or hides this fragment. On show, it restores the status bar and,
     * for a non-member, reloads the purchase info so the countdown is recomputed against the
     * current server time. firstLoad stays true until the first getVipBuyInfo success. Until then
     * the refresh is skipped, because the initial loadPrivileges to loadBuyInfo chain has not
     * finished.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.initStatusBar(getActivity());
            if (!LoginUtils.isVip() && !firstLoad) {
                loadBuyInfo();
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setVipMode must run before the loads. The success callbacks call notifyDataSetChanged on
        // the adapters that setVipMode creates, and would hit null adapters otherwise.
        super.onViewCreated(view, savedInstanceState);

        //加载用户信息
        loadUserInfo();

        //切换是否为 VIP 的 UI
        setVipMode(LoginUtils.isVip());

        //绑定点击事件
        bindClickListeners();

        // A loading dialog is shown here, and loadVipConfig and loadPrivileges each show one
        // again. Each of their callbacks dismisses it.
        LoadingDialog.show(getContext(), "");
        if (LoginUtils.isVip()) {
            loadVipConfig();
        } else {
            loadPrivileges();
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // 开通VIP
        binding.vipTitleText.setOnClickListener(this::onActivateClick);
        // 开通会员
        binding.discountText.setOnClickListener(this::onOpenVipClick);

        // descriptionText opens the top banner ad. buyText opens the middle banner and
        // headerContainer opens the side ad. Each one fetches its ad only while nothing is cached
        // yet.
        binding.descriptionText.setOnClickListener(this::onTopBannerClick);
        binding.buyText.setOnClickListener(this::onMiddleBannerClick);
        binding.headerContainer.setOnClickListener(this::onSideBannerClick);

        //服务协议
        binding.originalPriceText.setOnClickListener(this::onAgreementClick);
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        // 加载用户头像
        Glide.with(MyApplication.Companion.getContext())
                .load(PrefsHelper.getString("head_ICON"))
                .apply(MyApplication.Companion.getFitCenterOptions())
                .into(binding.userInfoTop.avatarImage);

        // Avatar URL and nickname come from preferences, not from the network. infoUpdate calls
        // this again for event types 2 and 3 to pick up changes.
        binding.userInfoTop.nicknameText.setText(PrefsHelper.getString("nickname"));
    }

    /**
     * @content: 获取购买信息
     */
    public final void loadBuyInfo() {
        // Stops any running countdown before the new request. A re-entry from onHiddenChanged
        // therefore does not leave an old timer writing to the same views alongside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The request runs on the io scheduler and is observed on the main thread. Only onSuccess
        // is overridden here, so this method adds no UI for errors.
        ApiClient.getInstance().getApiService().getVipBuyInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<VipBuyInfoBean>(getContext()) {
            @Override
            public void onSuccess(@Nullable BaseBean<VipBuyInfoBean> response) {
                // Cleared on any successful response, even one with null data. From then on,
                // onHiddenChanged may refresh the purchase info.
                firstLoad = false;
                if (response != null && response.getData() != null) {
                    buyInfo = response.getData();
                    // The original price appears twice: in sectionTitleText, which setVipMode
                    // strikes through, and in sectionFooterText. The discount branch later
                    // replaces the footer with the discount price. With validity_days 30, payText
                    // reads "/30天".
                    binding.sectionTitleText.setText("价格 ¥ " + response.getData().getOriginal_price());
                    binding.sectionFooterText.setText(response.getData().getOriginal_price());
                    binding.payText.setText("/" + response.getData().getValidity_days() + "天");

                    // 如果没有折扣 或者 折扣已经结束
                    if (response.getData().getDiscount_ended_at() == null || response.getData().getDiscount_ended_at() < DateUtils.getServerTimeSeconds()) {
                        // This branch runs when there is no discount end time or the end time is
                        // already before server time. The discount views are hidden and only the
                        // original price in sectionFooterText remains.
                        binding.sectionTitleText.setVisibility(View.GONE);
                        binding.crownImage.setVisibility(View.GONE);
                        binding.memberLayout.setVisibility(View.GONE);
                    } else {
                        //折扣未开始 显示原价，倒计时到开始时间，到时间后显示折扣价格。
                        if (response.getData().getDiscount_started_at() > DateUtils.getServerTimeSeconds()) {
                            // Here the discount has not started, so the original price is kept and
                            // a silent countdown runs until the start time.
                            binding.sectionFooterText.setText(response.getData().getOriginal_price());
                            binding.sectionTitleText.setVisibility(View.GONE);
                            //差几秒到开始
                            long countDown = response.getData().getDiscount_started_at() - DateUtils.getServerTimeSeconds();
                            // Example: with discount_started_at 90 seconds after server time,
                            // countDown is 90. startCountDown(90, false) then calls showBuyInfo
                            // from onFinish after 90 seconds, which switches to the discount
                            // display and starts the discount countdown.
                            startCountDown(countDown, false);
                        } else {
                            //折扣活动进行中，显示折扣时间。
                            showBuyInfo();
                        }
                    }
                }
            }
        });
    }

    /**
     * @content: 获取配置
     */
    public final void loadVipConfig() {
        // Member path. It is called from onViewCreated, from infoUpdate after a purchase, and from
        // the retry button.
        LoadingDialog.show(binding.getRoot().getContext(), "");
        ApiClient.getInstance().getApiService().getVipConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<VipConfigBean>(binding.getRoot().getContext()) {
            @Override
            public void onSuccess(@Nullable BaseBean<VipConfigBean> response) {
                LoadingDialog.dismiss();
                // config must be set before populateConfigLists, which reads it. The success UI
                // shows bottomLayout and hides the error panel.
                config = response.getData();
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.planLayout.setVisibility(View.GONE);
                // The lists are refilled first and then all three adapters are notified. The
                // adapters exist only if setVipMode(true) ran earlier, which holds in
                // onViewCreated and infoUpdate.
                populateConfigLists();
                menuAdapter.notifyDataSetChanged();
                privilegeAdapter.notifyDataSetChanged();
                ensureAdapter.notifyDataSetChanged();
            }

            @Override
            public void onApiError(int code, @Nullable String message) {
                LoadingDialog.dismiss();
                // The error panel shows the server message with the no-data image. In member mode
                // its retry button calls loadVipConfig again.
                binding.planLayout.setVisibility(View.VISIBLE);
                binding.benefitText.setText(message);
                binding.badgeImage.setImageResource(R.drawable.no_data_img);
            }

            @Override
            public void onNetworkError(@Nullable Throwable e, boolean isNetwork) {
                LoadingDialog.dismiss();
                // A network failure uses the same panel, with the network-error image and fixed
                // text instead of the server message.
                binding.planLayout.setVisibility(View.VISIBLE);
                binding.badgeImage.setImageResource(R.drawable.net_error);
                binding.benefitText.setText("网络不可用，请检查网络");
            }
        });
    }

    /**
     * 获取 VIP 权益列表
     */
    public final void loadPrivileges() {
        // Non-member path. It loads the privilege grid, and only then the purchase info.
        LoadingDialog.show(binding.getRoot().getContext(), "");
        ApiClient.getInstance().getApiService().getVipPrivileges().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<VipPrivilegesBean>>(binding.getRoot().getContext()) {
            @Override
            public void onSuccess(@Nullable BaseBean<List<VipPrivilegesBean>> response) {
                LoadingDialog.dismiss();
                // Purchase info is requested only after the privileges succeed. On either error
                // below, no price request is made and memberLayout stays hidden.
                loadBuyInfo();  //调用读取购买信息接口
                binding.userContainer.setVisibility(View.VISIBLE);
                binding.userContainer.setVisibility(View.VISIBLE);
                binding.benefitsLayout.setVisibility(View.VISIBLE);
                binding.planLayout.setVisibility(View.GONE);
                // The list is refilled in place because privilegesAdapter wraps this same
                // instance. onPrivilegeItemClick later passes the whole list to the detail page.
                privilegesList.clear();
                privilegesList.addAll(response.getData());
                privilegesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onApiError(int code, @Nullable String message) {
                LoadingDialog.dismiss();
                // An API error hides the price and user sections and shows the error panel with
                // the server message. Its retry button calls loadPrivileges.
                binding.memberLayout.setVisibility(View.GONE);
                binding.userContainer.setVisibility(View.GONE);
                binding.planLayout.setVisibility(View.VISIBLE);
                binding.benefitText.setText(message);
                binding.badgeImage.setImageResource(R.drawable.no_data_img);
            }

            @Override
            public void onNetworkError(@Nullable Throwable e, boolean isNetwork) {
                LoadingDialog.dismiss();
                // Same layout as the API error, but with the network-error image and fixed text.
                binding.userContainer.setVisibility(View.GONE);
                binding.memberLayout.setVisibility(View.GONE);
                binding.planLayout.setVisibility(View.VISIBLE);
                binding.badgeImage.setImageResource(R.drawable.net_error);
                binding.benefitText.setText("网络不可用，请检查网络");
            }
        });
    }


    /**
     * @content: 设置 VIP 模式
     */
    public final void setVipMode(boolean value) {
        // Each call builds new adapters over the existing backing lists and replaces the retry
        // action, so calling it again when the mode changes swaps the whole list setup. In member
        // mode it builds a linear menu list, a two-column privilege grid and a one-column ensure
        // grid.
        if (value == true) {
            binding.userContainer.setVisibility(View.GONE);
            binding.memberLayout.setVisibility(View.GONE);
            binding.userContainer.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.benefitsLayout.setVisibility(View.GONE);
            binding.userInfoTop.levelText.setText("超级VIP");
            binding.userInfoTop.levelText.setTextColor(Color.parseColor("#E1C99E"));
            binding.userInfoTop.levelText.setBackgroundResource(R.drawable.shape_mine_gray_vip);
            binding.planLayout.setVisibility(View.INVISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);

            // 菜单
            binding.couponRecycler.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            // The menu item click listener is not set here but in populateConfigLists, so menu
            // taps only take effect after a config load succeeds.
            menuAdapter = new VipMenuAdapter(R.layout.item_vip_menu, menuList);
            binding.couponRecycler.setAdapter(menuAdapter);

            // 特权
            binding.planRecycler.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 2));
            privilegeAdapter = new VipPrivilegeAdapter(R.layout.item_vip_privilege, privilegeList);
            binding.planRecycler.setAdapter(privilegeAdapter);

            // 保障
            binding.orderRecycler.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 1));
            ensureAdapter = new VipEnsureAdapter(R.layout.item_vip_ensure, ensureList);
            binding.orderRecycler.setAdapter(ensureAdapter);

            // In member mode the error panel's retry reloads the config.
            binding.planNameText.setOnClickListener(this::onVipConfigRetryClick);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.benefitsLayout.setVisibility(View.VISIBLE);
            binding.userInfoTop.levelText.setText("普通会员");
            binding.userInfoTop.levelText.setTextColor(Color.parseColor("#666666"));
            binding.userInfoTop.levelText.setBackgroundResource(R.drawable.shape_mine_gray_novip);
            binding.planLayout.setVisibility(View.INVISIBLE);
            binding.benefitsLayout.setVisibility(View.GONE);

            // Non-member mode shows the privileges in a three-column grid backed by
            // privilegesList.
            binding.featureRecycler.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
            privilegesAdapter = new VipPrivilegesAdapter(R.layout.item_vip_privileges, privilegesList);
            binding.featureRecycler.setAdapter(privilegesAdapter);

            // Colors the agreement text from index 7 to its end. This needs the layout text to be
            // at least 7 characters long, otherwise setSpan throws.
            SpannableString sp = new SpannableString(binding.originalPriceText.getText());
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#DFA668")), 7, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.originalPriceText.setText(sp);

            // setFlags replaces all paint flags with these two. The strike-through marks the
            // original price shown while a discount runs.
            binding.sectionTitleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // A tap on a privilege opens the detail page at that index.
            privilegesAdapter.setOnItemClickListener((adapter, view, position) -> onPrivilegeItemClick(adapter, view, position));
            // In non-member mode the error panel's retry reloads the privileges.
            binding.planNameText.setOnClickListener(this::onPrivilegeRetryClick);
        }
    }

    /**
     * Switches to the discount display and starts the discount countdown. It is called from
     * loadBuyInfo while a discount runs and from the start countdown's onFinish. It does nothing
     * until buyInfo has been loaded.
     */
    public final void showBuyInfo() {
        if (buyInfo == null) {
            return;
        }

        // Remaining discount time in seconds, measured against server time. Example: with
        // discount_ended_at 7200 seconds ahead, this gives 7200, a two-hour countdown.
        long countDown = buyInfo.getDiscount_ended_at() - DateUtils.getServerTimeSeconds();
        binding.discountText.setText(buyInfo.getDiscount_button_text());
        binding.sectionTitleText.setVisibility(View.VISIBLE);
        binding.crownImage.setVisibility(View.VISIBLE);
        binding.sectionFooterText.setText(buyInfo.getPrice());
        binding.memberLayout.setVisibility(View.VISIBLE);
        startCountDown(countDown, true);
    }


    /**
     * @content: 将数据添加到列表里
     */
    public final void populateConfigLists() {
        // addAll throws on a null list, so the config must carry all three lists. The listener is
        // set again on each load, replacing the previous one on the same adapter.
        menuList.clear();
        menuList.addAll(config.getVip_menu());

        ensureList.clear();
        ensureList.addAll(config.getVip_ensure());
        privilegeList.clear();
        privilegeList.addAll(config.getVip_privilege());
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
    }

    /**
     * 开始倒计时
     *
     * @param countDown 相差秒数
     * @param isDiscount true: 是折扣倒计时false: 开始倒计时
     */
    public final void startCountDown(long countDown, boolean isDiscount) {
        // Takes seconds and converts them to milliseconds, ticking once per second. The field is
        // overwritten without cancelling. loadBuyInfo cancels the old timer before requesting, and
        // a start countdown has already finished when its onFinish calls showBuyInfo.
        countDownTimer = new CountDownTimer(countDown * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // While waiting for a discount to start, ticks update nothing. Only onFinish
                // matters.
                if (!isDiscount) {
                    //倒计时不做操作
                    return;
                }
                // One second is added so the display rounds up rather than showing one second
                // less. Example: 3,725,500 ms becomes 3,726,500, giving hours 1, then a remainder
                // of 126,500 for minutes 2, then 6,500 for seconds 6, displayed "01", "02", "06".
                millisUntilFinished += 1000;
                int hours = (int) (millisUntilFinished / 3600000);
                // Hours are not wrapped at 24, so a multi-day discount shows the total hours.
                // Values of 100 or more show three digits.
                if (hours < 10) {
                    binding.subtitleText.setText("0" + hours);
                } else {
                    binding.subtitleText.setText("" + hours);
                }

                // Removes the whole hours so the next step yields minutes 0 to 59.
                millisUntilFinished %= 3600000;
                int minutes = (int) (millisUntilFinished / 60000);
                if (minutes < 10) {
                    binding.footerText.setText("0" + minutes);
                } else {
                    binding.footerText.setText("" + minutes);
                }

                // Removes the whole minutes so the seconds come out as 0 to 59.
                millisUntilFinished %= 60000;
                int seconds = (int) (millisUntilFinished / 1000);
                if (seconds < 10) {
                    binding.agreementText.setText("0" + seconds);
                } else {
                    binding.agreementText.setText("" + seconds);
                }
            }

            // When a discount countdown ends, the display reverts to the original price and the
            // default button text. When a start countdown ends, showBuyInfo begins the discount
            // display.
            @Override
            public void onFinish() {
                //折扣结束，显示原价
                if (isDiscount) {
                    binding.sectionTitleText.setVisibility(View.GONE);
                    binding.crownImage.setVisibility(View.GONE);
                    binding.memberLayout.setVisibility(View.GONE);
                    binding.discountText.setText("立即开通会员权益");
                    // buyInfo can be missing here, in which case the footer keeps whatever it last
                    // showed.
                    if (null != buyInfo) {
                        binding.sectionFooterText.setText(buyInfo.getOriginal_price());
                    }
                } else {
                    //折扣开始
                    showBuyInfo();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 根据 Banner 调转页面
     *
     * @param position TOP 11 SIDE 12 Middle 13
     */
    public final void loadAdvertise(String position) {
        // Fetches the ads for a position code and acts on the first item. "12" is stored as
        // sideAdvertise. Any other code, which onTopBannerClick and onMiddleBannerClick pass, is
        // stored in the shared bannerAdvertise. After either banner is fetched, both therefore
        // reuse the same ad.
        LoadingDialog.show(getContext(), "");
        ApiClient.getInstance().getApiService().getAds(position).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<AdvertiseBean>>(getContext()) {
            @Override
            public void onSuccess(@Nullable BaseBean<List<AdvertiseBean>> response) {
                LoadingDialog.dismiss();

                if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                    //side
                    if ("12".equals(position)) {
                        sideAdvertise = response.getData().get(0);
                        AppUtils.handleAdvertiseClick(getContext(), sideAdvertise);
                    }
                    //top / middle
                    else {
                        bannerAdvertise = response.getData().get(0);
                        AppUtils.handleAdvertiseClick(getContext(), bannerAdvertise);
                    }
                } else {
                    // A null or empty ad list shows a toast and caches nothing, so the next click
                    // requests again.
                    ToastUtils.showToastMessage("跳转失败");
                }
            }

            @Override
            public void onApiError(int code, @Nullable String message) {
                // Errors only dismiss the dialog. A network error is routed here with code 0.
                LoadingDialog.dismiss();
            }

            @Override
            public void onNetworkError(@Nullable Throwable e, boolean isNetwork) {
                onApiError(0, "");
            }
        });
    }

    /**
     * Loads the materials of one type and opens the first one that is not free. Speaking material
     * opens in MaterialWebActivity and any other type in WriteMaterialActivity. If every item is
     * free, nothing opens and no message is shown.
     */
    public final void loadMaterials(String materialType) {
        LoadingDialog.show(getContext(), "");
        ApiClient.getInstance().getApiService().getMaterialInfoList(materialType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<MaterialInfoBean>>(getContext()) {
            @Override
            public void onSuccess(BaseBean<List<MaterialInfoBean>> response) {
                LoadingDialog.dismiss();
                if (response != null && response.getData() != null) {
                    for (MaterialInfoBean data : response.getData()) {
                        if (!data.is_free()) {
                            if (materialType == "ielts_speaking") {
                                MaterialWebActivity.Companion.start(getContext(), data.getId(), "", true);
                            } else {
                                WriteMaterialActivity.start(getContext(), data.getId());
                            }
                            // Stops after the first non-free item, so at most one page is opened.
                            break;
                        }
                    }
                } else {
                    ToastUtils.showToastMessage("跳转失败");
                }
            }

            @Override
            public void onApiError(int code, String message) {
                // Failures only dismiss the dialog. onNetworkError delegates here.
                LoadingDialog.dismiss();
            }

            @Override
            public void onNetworkError(Throwable e, boolean isNetwork) {
                onApiError(0, "");
            }
        });
    }

    /**
     * @content: 列表点击
     */
    private void onMenuItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The command comes from the server's menu config. Unmatched commands do nothing, and a
        // null command would throw in the switch. The public_course case casts the host to
        // MainActivity, so it needs this fragment to be hosted there.
        String command = menuList.get(position).getCommand();
        switch (command) {
            // 写作
            case "exercise_writing":
                // The writing and speaking entries open a paid material through loadMaterials
                // rather than starting an activity directly.
                loadMaterials("ielts_writing");
                break;
            // 口语
            case "exercise_speaking":
                loadMaterials("ielts_speaking");
                break;
            // 训练营
            case "training_camp":
                startActivity(new Intent(getContext(), CampActivity.class));
                break;
            // 题库
            case "exam":
                startActivity(new Intent(getContext(), QuestionBankActivity.class));
                break;
            // 备考资料
            case "material":
                startActivity(new Intent(getContext(), MaterialActivity.class));
                break;
            // Goes through checkTrainAccount, which picks the page by whether a training account
            // exists.
            case "training_speaking":
                checkTrainAccount();
                break;
            // 公开课
            case "public_course":
                ((MainActivity) getActivity()).switchTab(1, 1);
                break;
            // 预测
            case "prediction":
                startActivity(new Intent(getContext(), PredictActivity.class));
                break;
        }
    }

    /**
     * @content: 重新获取
     */
    private void onVipConfigRetryClick(View view) {
        // Bound only in member mode. It repeats the whole config load and shows the loading
        // dialog.
        loadVipConfig();
    }

    /**
     * @content: 点击了VIP权限
     */
    private void onPrivilegeItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast to Serializable holds because privilegesList is always the ArrayList it was
        // created as; it is only cleared and refilled. The position is the tapped index into that
        // list.
        Intent intentSet = new Intent();
        intentSet.setClass(getContext(), EquityDetailActivity.class);
        intentSet.putExtra("vipPrivilegesList", (Serializable) privilegesList);
        intentSet.putExtra("position", position);
        startActivity(intentSet);
    }

    /**
     * @content: 点击重新获取
     */
    private void onPrivilegeRetryClick(View view) {
        loadPrivileges();
    }

    /**
     * @content: 点击了[开通VIP]
     */
    private void onActivateClick(View view) {
        // Created on the first tap and then reused. showNow commits synchronously with no tag.
        if (activateDialog == null) {
            activateDialog = new ActivateVipDialogFragment();
        }
        activateDialog.showNow(getChildFragmentManager(), null);
    }

    /**
     * @content: 跳转至开通会员
     */
    private void onOpenVipClick(View view) {
        // Opens the purchase page directly, with no extras.
        Intent intentSet = new Intent();
        intentSet.setClass(getContext(), OpenVipActivity.class);
        startActivity(intentSet);
    }

    /**
     * 点击顶部图
     *
     * @param view
     */
    private void onTopBannerClick(View view) {
        // Reuses the cached banner ad if there is one, which may have come from the middle banner.
        // Otherwise it fetches position "11".
        if (bannerAdvertise == null) {
            loadAdvertise("11");
        } else {
            AppUtils.handleAdvertiseClick(getContext(), bannerAdvertise);
        }
    }

    /**
     * 点击中间 banner
     *
     * @param view
     */
    private void onMiddleBannerClick(View view) {
        // Shares bannerAdvertise with the top banner. It fetches position "13" only while nothing
        // is cached.
        if (bannerAdvertise == null) {
            loadAdvertise("13");
        } else {
            AppUtils.handleAdvertiseClick(getContext(), bannerAdvertise);
        }
    }

    /**
     * 点击侧边的广告图
     *
     * @param view
     */
    private void onSideBannerClick(View view) {
        // Has its own cache, so it is unaffected by the top and middle banners.
        if (sideAdvertise == null) {
            loadAdvertise("12");
        } else {
            AppUtils.handleAdvertiseClick(getContext(), sideAdvertise);
        }
    }

    /**
     * 点击服务协议
     *
     * @param view
     */
    private void onAgreementClick(View view) {
        // Opens the VIP service agreement URL from AppConfig in the in-app web page.
        WebActivity.Companion.start(getContext(), AppConfig.vipUrl, 0);
    }

    /**
     * 检查训练账号，有账号进入训练详情，否则进入介绍页
     */
    public final void checkTrainAccount() {
        // A successful response opens TrainInfoActivity without reading the body. A 403 error
        // opens the introduction page instead. Any other API error, and any network error (routed
        // as code 0), only dismisses the dialog.
        LoadingDialog.show(getContext(), "");
        ApiClient.getInstance().getApiService().getTrainAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserTrainAccountBean>(getContext(), true) {
            @Override
            public void onSuccess(BaseBean<UserTrainAccountBean> response) {
                LoadingDialog.dismiss();
                startActivity(new Intent(getContext(), TrainInfoActivity.class));
            }

            @Override
            public void onApiError(int code, String message) {
                LoadingDialog.dismiss();
                if (code == 403) {
                    startActivity(new Intent(getActivity(), TrainIntroductionActivity.class));
                }
            }

            @Override
            public void onNetworkError(Throwable e, boolean isNetwork) {
                onApiError(0, "");
            }
        });
    }

    // 监听用户个人信息变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoUpdate(UserInfoUpdateEvent event) {
        // Type 1 means VIP was bought, so the fragment switches to member mode and loads the
        // config. Types 2 and 3 only refresh the avatar and nickname, and other types are ignored.
        if (event == null) return;
        //有购买 vip
        if (event.getType() == 1) {
            // The cached banner ad is cleared so the next top or middle click fetches again.
            // sideAdvertise is kept.
            bannerAdvertise = null;
            setVipMode(true);    // VIP 状态
            loadVipConfig();
        } else {
            if (event.getType() == 3 || event.getType() == 2) {
                loadUserInfo();
            }
        }
    }

}
