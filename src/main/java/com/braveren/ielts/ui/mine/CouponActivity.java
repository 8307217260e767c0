/*
 * Lists the user's coupons with pull-to-refresh and paged loading, and returns the tapped coupon
 * to the caller when opened with a course id. The courseId extra chooses between the
 * course-specific coupon endpoint and the general one, and both feed the shared coupons list and
 * page counter in loadCoupons. Tapping the title area of a row expands or collapses its content in
 * place. The add button opens a redeem dialog, and that dialog's success callback reloads the
 * list.
 */
package com.braveren.ielts.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.ielts.R;
import com.braveren.ielts.adapter.CouponAdapter;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.bean.CouponBean;
import com.braveren.ielts.databinding.ActivityCouponBinding;
import com.braveren.ielts.databinding.BlankPageLayoutBinding;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.BaseActivity;
import com.braveren.ielts.view.ClassicsHeader;

import app.api.ApiClient;
import app.ui.span.ItemViewHelper;
import app.ui.span.dialog.LoadingDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CouponActivity extends BaseActivity implements CouponDialogFragment.RedeemListener {
    public List<CouponBean> coupons = new ArrayList<>();
    public CouponAdapter adapter;
    /**
     * Zero unless the starting intent carries a courseId extra; zero turns off returning a result,
     * and a positive value switches the endpoint.
     */
    public int courseId;
    public ActivityCouponBinding binding;
    /**
     * Page sent with the next request; refresh sets it back to 1, and it is incremented when a
     * response has a next link.
     */
    public int page = 1;
    /**
     * Created on first use and reused each time the dialog is opened again.
     */
    public CouponDialogFragment couponDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The field's default of 0 is the fallback when the extra is absent.
        courseId = getIntent().getIntExtra("courseId", courseId);
        init();
        initListener();
        LoadingDialog.show(this, "正在加载优惠券");
        loadCoupons();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadCoupons();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Views are looked up by adapter position and are used only when the clicked child is the
        // title layout.
        ImageView arrowIcon = (ImageView) adapter.getViewByPosition(position, R.id.coupon_arrow);
        TextView contentText = (TextView) adapter.getViewByPosition(position, R.id.coupon_content_text);
        if (view.getId() == R.id.title_content_layout) {
            // The expand flag is stored in the bean while the views are changed directly, so no
            // adapter notify call is made here.
            coupons.get(position).setExpand(!coupons.get(position).isExpand());
            if (coupons.get(position).isExpand()) {
                arrowIcon.setImageResource(R.drawable.arrow_down);
                contentText.setVisibility(View.VISIBLE);
            } else {
                arrowIcon.setImageResource(com.tencent.qcloud.tim.uikit.R.drawable.arrow_right);
                contentText.setVisibility(View.GONE);
            }
        }
    }

    // Picking a coupon only returns a result when opened for a course.
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: with courseId 0 a tap does nothing; with courseId 12 the coupon at that
        // position goes into the "coupon" extra, the result is RESULT_OK and the screen closes.
        if (courseId == 0) return;
        Intent intent = new Intent();
        intent.putExtra("coupon", coupons.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showAddCouponDialog(View view) {
        if (couponDialog == null) {
            couponDialog = new CouponDialogFragment();
        }
        // showNow commits the fragment transaction immediately instead of queuing it; no tag is
        // given.
        couponDialog.showNow(getSupportFragmentManager(), null);
    }

    /**
     * Example: courseId 12 with page 1 requests the course list, passing the id as the string
     * "12"; courseId 0 requests page 1 of the general list.
     */
    public final void loadCoupons() {
        (courseId > 0
                ? ApiClient.getInstance().getApiService().getCourseCouponList("" + courseId, page)
                : ApiClient.getInstance().getApiService().getCourseCoupons(page))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<CouponBean>>(this) {
            @Override
            public void onSuccess(@Nullable BaseBean<List<CouponBean>> bean) {
                LoadingDialog.dismiss();
                // Page 1 replaces the list and stops the refresh spinner; later pages append to
                // it.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                    coupons.clear();
                }
                coupons.addAll(bean.getData());
                // A non-empty next link advances page and keeps load-more open; otherwise
                // load-more shows its end state.
                if (bean.getLinks() != null && !TextUtils.isEmpty(bean.getLinks().getNext())) {
                    page++;
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetworkError(@Nullable Throwable e, boolean isNetwork) {
                // Network errors go to the base activity's onApiError with a zero code and empty
                // text.
                onApiError(0, "");
            }

            @Override
            public void onError(@NotNull Throwable e) {
                LoadingDialog.dismiss();
                // Reports the refresh as failed and puts the load-more footer into its failed
                // state.
                binding.refreshLayout.finishRefresh(false);
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    public final void init() {
        // Created before the adapter calls below and before initListener, which depends on it.
        adapter = new CouponAdapter(R.layout.ireatleader_coupon_list_item, coupons);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.navLayout.textMore.setText("优惠券");
        binding.navLayout.getRoot().setBackgroundColor(Color.WHITE);
        binding.navLayout.textRight.setText("添加");
        binding.navLayout.textRight.setTextColor(Color.parseColor("#29D087"));
        binding.couponList.setLayoutManager(new LinearLayoutManager(this));
        BlankPageLayoutBinding blankBinding = BlankPageLayoutBinding.inflate(getLayoutInflater());
        blankBinding.messageText.setText("包里没有优惠券呢");
        // The empty view is shown while coupons has no rows.
        adapter.setEmptyView(blankBinding.getRoot());
        adapter.getLoadMoreModule().setLoadMoreView(new ItemViewHelper());
        binding.couponList.setAdapter(adapter);
    }

    public final void initListener() {
        binding.navLayout.imageLeft.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadCoupons);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        // The right-hand nav text opens the redeem dialog.
        binding.navLayout.textRight.setOnClickListener(this::showAddCouponDialog);
    }

    @Override
    public void onCouponRedeemed(String couponCode) {
        loadCoupons();
    }
}
