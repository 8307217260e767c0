/*
 * Shows the user's registered training camps as a paged list with pull-to-refresh and load-more.
 * One loader fetches the page held in page and is called both by the refresh listener, after it
 * resets page to 1, and by the load-more listener. On success, page 1 replaces the list while
 * later pages are appended, and page advances only when the response carries a next link. Tapping
 * a row opens the material detail for that record's community group.
 */
package com.braveren.ielts.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.ui.span.ItemViewHelper;
import app.ui.span.dialog.LoadingDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.ielts.R;
import com.braveren.ielts.adapter.MyRegisteredAdapter;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.bean.MyRegisteredBean;
import com.braveren.ielts.databinding.ActivityMyRegisteredBinding;
import com.braveren.ielts.databinding.BlankPageLayoutBinding;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.BaseActivity;
import com.braveren.ielts.ui.main.MaterialDetailActivity;
import com.braveren.ielts.view.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyRegisteredActivity extends BaseActivity {
  private ActivityMyRegisteredBinding binding;
  /**
   * The adapter is built over this same list, which the loader clears and appends to in place
   * before calling notifyDataSetChanged.
   */
  private List<MyRegisteredBean> registeredList = new ArrayList<>();
  private MyRegisteredAdapter adapter;
  /**
   * The page to fetch next: it starts at 1, is reset to 1 by a refresh, and rises by one after
   * each response that has a next link.
   */
  private int page = 1;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMyRegisteredBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    init();
    initListener();

    // The first load shows a loading dialog, and the loader dismisses it.
    LoadingDialog.show(this, "");
    loadRegisteredActivities();
  }

  private void init() {
    binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
    binding.navBar.imageLeft.setOnClickListener(v -> onBackClick(v));
    binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
    binding.navBar.textMore.setText("已报名");
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MyRegisteredAdapter( R.layout.item_my_registered, registeredList);
    BlankPageLayoutBinding messageBinding =
        BlankPageLayoutBinding.inflate(getLayoutInflater());
    messageBinding.messageText.setText("您还没有报名的活动哦~");
    // The adapter shows this message when the list is empty, for example when the first page
    // returns no records.
    adapter.setEmptyView(messageBinding.getRoot());
    adapter.getLoadMoreModule().setLoadMoreView(new ItemViewHelper());
    binding.recyclerView.setAdapter(adapter);
  }

  private void initListener() {
    binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadRegisteredActivities());
    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  private void onBackClick(View v) {
    finish();
  }

  private void onRefresh(RefreshLayout refreshlayout) {
    page = 1;
    loadRegisteredActivities();
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Looks up the tapped record by its position in registeredList and passes its community group
    // id, with the fixed value "2", to MaterialDetailActivity.start.
    MaterialDetailActivity.start(this, registeredList.get(position).getCommunity_group().getId(),"2");
  }

  private void loadRegisteredActivities() {
    LoadingDialog.dismiss();
    ApiClient.getInstance()
        .getApiService()
        .getTrainingCampRecords(page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<MyRegisteredBean>>(this) {
          @Override
          public void onNetworkError(@Nullable Throwable e, boolean hasCache) {
            onApiError(0, "");
          }

          @Override
          public void onSuccess(@Nullable BaseBean<List<MyRegisteredBean>> bean) {
            // Page 1 means a first load or a refresh, so the refresh spinner is stopped and the
            // old rows are dropped before the new ones are added.
            if (page == 1) {
              binding.refreshLayout.finishRefresh();
              registeredList.clear();
            }
            registeredList.addAll(bean.getData());

            // Trace: page 1 returns 10 items and a next link, so page becomes 2 and load-more
            // stays armed. A later response with no next link calls loadMoreEnd, which marks the
            // list as complete.
            if (bean.getLinks() != null && !TextUtils.isEmpty(bean.getLinks().getNext())) {
              page++;
              adapter.getLoadMoreModule().loadMoreComplete();
            } else {
              adapter.getLoadMoreModule().loadMoreEnd();
            }
            adapter.notifyDataSetChanged();
          }

          // On failure, both the refresh and load-more states are closed as failed so the user can
          // retry. page is left unchanged, so a retry asks for the same page.
          @Override public void onError(@NotNull Throwable e) {
            LoadingDialog.dismiss();
            binding.refreshLayout.finishRefresh(false);
            adapter.getLoadMoreModule().loadMoreFail();
          }
        });
  }
}
