/*
 * Shows a paged list of notification messages with pull-to-refresh and load-more, and lets the
 * user expand a message. onCreate builds the views, wires the listeners and fetches the first
 * page. Refresh sets the page back to 1 and load-more reuses the current page, and both go through
 * loadMessages, which writes into the shared messages list that the adapter displays. Expanding an
 * unread row sends a read request, and its callback updates the same list entry and hides that
 * row's dot.
 */
package com.braveren.ielts.ui.main;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.ielts.R;
import com.braveren.ielts.adapter.HistoryMessageAdapter;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.bean.HistoryMessageBean;
import com.braveren.ielts.databinding.ActivityHistoryMessageBinding;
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

public class HistoryMessageActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter; it is changed in place and each change is followed by a
     * notify call.
     */
    public List<HistoryMessageBean> messages = new ArrayList<>();
    public ActivityHistoryMessageBinding binding;
    public HistoryMessageAdapter adapter;
    /**
     * Next page to request; starts at 1 and is advanced only after a response that carries a next
     * link.
     */
    public int page = 1;
    public Drawable expandedIcon, collapsedIcon;
    /**
     * Dot view of the most recently clicked row, read later by the callback in markAsRead.
     */
    public ImageView unreadDot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        initListener();

        // The loading dialog is dismissed in onSuccess or onError of loadMessages.
        LoadingDialog.show(this, "");
        loadMessages();

    }

    /**
     * Resetting to 1 makes the success handler clear the list before adding, so a refresh replaces
     * the rows instead of appending to them.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadMessages();
    }

    private void onBackClick(View view) {
        finish();
    }

    // Expanding an unread message marks it as read on the server.
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        unreadDot = (ImageView) adapter.getViewByPosition(position, R.id.img_dot);
        if (view.getId() == R.id.tv_more) {
            // A null read_at marks the message as unread; rows that are already read send no
            // request.
            if (messages.get(position).getRead_at() == null) {
                markAsRead(messages.get(position).getId(), position);
            }
            messages.get(position).setExpand(!messages.get(position).isExpand());
            // A full rebind lets the adapter redraw the row from the toggled expand flag.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The request runs on the io scheduler and results are handled on the main thread, so list and
     * adapter changes happen on the UI thread.
     */
    public final void loadMessages() {
        ApiClient.getInstance().getApiService().getNotifications(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<HistoryMessageBean>>(this) {

            @Override
            public void onSuccess(@Nullable BaseBean<List<HistoryMessageBean>> bean) {
                LoadingDialog.dismiss();
                // Example: a call with page 1 clears the old rows and stops the refresh spinner;
                // if links.next is non-empty, page becomes 2 and the next load-more call appends
                // page 2.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                    messages.clear();
                }
                messages.addAll(bean.getData());
                // A missing or empty next link ends paging: the load-more footer shows its end
                // state and page stays where it is.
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
                // Network errors are passed to the base activity's onApiError with a zero code and
                // empty text.
                onApiError(0, "");
            }

            @Override
            public void onError(@NotNull Throwable e) {
                LoadingDialog.dismiss();
                // finishRefresh(false) reports a failed refresh, and loadMoreFail puts the footer
                // into its failed state.
                binding.refreshLayout.finishRefresh(false);
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * position is captured at call time; the callback updates whatever entry sits at that index
     * when the response arrives.
     */
    public final void markAsRead(String id, int position) {
        ApiClient.getInstance().getApiService().markNotificationRead(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(@Nullable BaseBean<Object> bean) {
                // Storing a non-null time stops later expansions of this message from sending
                // another read request.
                messages.get(position).setRead_at(System.currentTimeMillis());
                unreadDot.setVisibility(View.GONE);
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Must run before initListener, which attaches its listeners to the adapter created here.
     */
    public final void init() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        adapter = new HistoryMessageAdapter(R.layout.ireatleader_history_message_list_item, messages);

        binding.navBar.textMore.setText("历史消息");
        binding.navBar.getRoot().setBackgroundColor(Color.parseColor("#ffffff"));
        adapter.getLoadMoreModule().setLoadMoreView(new ItemViewHelper());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryMessageAdapter(R.layout.ireatleader_history_message_list_item, messages);
        BlankPageLayoutBinding blankBinding = BlankPageLayoutBinding.inflate(getLayoutInflater());
        blankBinding.messageText.setText("您还没有消息通知哦~");
        // The empty view is shown while the messages list has no rows.
        adapter.setEmptyView(blankBinding.getRoot());
        collapsedIcon = getResources().getDrawable(R.drawable.expand);
        expandedIcon = getResources().getDrawable(R.drawable.collapse);
        expandedIcon.setBounds(0, 0, expandedIcon.getMinimumWidth(), expandedIcon.getMinimumHeight());
        // The collapsed icon takes its bounds from the expanded icon's minimum size.
        collapsedIcon.setBounds(0, 0, expandedIcon.getMinimumWidth(), expandedIcon.getMinimumHeight());
        binding.recyclerView.setAdapter(adapter);
    }

    public final void initListener() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.navBar.imageLeft.setOnClickListener(this::onBackClick);
        // Each load-more calls loadMessages with the page advanced by the last successful
        // response.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMessages);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }


}
