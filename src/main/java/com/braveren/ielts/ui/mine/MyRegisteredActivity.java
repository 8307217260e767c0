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

import g.p.a.a.a.a.f_2;

import h.b.a.a.b.b_2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists the activities the user has registered for, with pull-to-refresh and load-more. The page
 * counter decides whether a response replaces the list or is appended to it.
 */
public class MyRegisteredActivity extends BaseActivity {
  private ActivityMyRegisteredBinding binding;
  /**
   * The adapter is given this same list instance, so it must be changed in place with clear and
   * addAll and never reassigned. Otherwise the adapter would keep showing the old list.
   */
  private List<MyRegisteredBean> registeredList = new ArrayList<>();
  private MyRegisteredAdapter adapter;
  private int page = 1;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMyRegisteredBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    loadRegisteredActivities();
    init();
    initListener();

    LoadingDialog.show(this, "");
    loadRegisteredActivities();
  }

  private void init() {
    binding.refreshLayout.E(new ClassicsHeader(this));
    binding.navBar.backButton.setOnClickListener(v -> onBackClick(v));
    binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
    binding.navBar.titleText.setText("已报名");
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The blank-page view set here is what shows when the list is empty.
    adapter = new MyRegisteredAdapter( R.layout.item_my_registered, registeredList);
    BlankPageLayoutBinding messageBinding =
        BlankPageLayoutBinding.inflate(getLayoutInflater());
    messageBinding.messageText.setText("您还没有报名的活动哦~");
    adapter.V(messageBinding.getRoot());
    adapter.z().w(new ItemViewHelper());
    binding.recyclerView.setAdapter(adapter);
  }

  private void initListener() {
    binding.refreshLayout.B(refreshLayout -> onRefresh(refreshLayout));
    adapter.z().x(() -> loadRegisteredActivities());
    adapter.f0((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  private void onBackClick(View v) {
    finish();
  }

  /**
   * Refresh goes back to page 1, which makes the next success clear the list before adding to it.
   */
  private void onRefresh(f_2 refreshlayout) {
    page = 1;
    loadRegisteredActivities();
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // position indexes registeredList directly, which holds because the adapter is built on that
    // same list.
    MaterialDetailActivity.start5(this, registeredList.get(position).getCommunity_group().getId(),"2");
  }

  private void loadRegisteredActivities() {
    LoadingDialog.dismiss();
    ApiClient.getInstance()
        .getApiService()
        .getRegisteredList()
        .J(h.b.a.j.a.a())
        .B(b_2.d())
        .c(new BaseObserver<List<MyRegisteredBean>>(this) {
          @Override
          public void onNetworkError(@Nullable Throwable e, boolean hasCache) {
            onApiError(0, "");
          }

          @Override
          public void onSuccess(@Nullable BaseBean<List<MyRegisteredBean>> bean) {
            // The first page ends the refresh animation and replaces the contents, while later
            // pages append.
            if (page == 1) {
              binding.refreshLayout.o();
              registeredList.clear();
            }
            registeredList.addAll(bean.getData());

            // A non-empty next link means more data exists, so the page number is advanced for the
            // next load. Without one, load-more is ended.
            if (bean.getLinks() != null && !TextUtils.isEmpty(bean.getLinks().getNext())) {
              page++;
              adapter.z().p();
            } else {
              adapter.z().q();
            }
            adapter.notifyDataSetChanged();
          }

          // A failure ends the refresh with false and sets load-more to its failed state, so the
          // user can retry.
          @Override public void b(@NotNull Throwable e) {
            LoadingDialog.dismiss();
            binding.refreshLayout.r(false);
            adapter.z().t();
          }
        });
  }
}
