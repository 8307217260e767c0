/*
 * Binds orders into a load-more list, and each row nests its own RecyclerView of line items. The
 * order status decides which action buttons show and what color the status text gets; the status
 * text itself comes from LoginUtils. Four buttons are registered for child clicks, so the owning
 * screen handles details, refund, pay and delete. The adapter keeps its own reference to the data
 * list, which it uses to hide the divider on the last row and to fetch line items by position.
 */
package com.braveren.ielts.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.bean.OrderListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.DateUtils;
import app.util.LoginUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set from the constructor argument. The position lookups below assume it stays the same list
     * the adapter shows.
     */
    public List<OrderListBean> orderList;

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListBean> data) {
        super(layoutResId, data);
        orderList = data;
        this.addChildClickViewIds(R.id.tv_look_detail, R.id.tv_refund, R.id.tv_pay, R.id.tv_delete);

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OrderListBean data) {
        if(data != null && data.getDetails() != null){
            TextView topayButton = helper.getView(R.id.tv_pay);
            TextView refundButton = helper.getView(R.id.tv_refund);
            TextView orderStatus = helper.getView(R.id.tv_order_status);
            View lastLine = helper.getView(R.id.v_last_line);
            // Status 102 shows only the pay button. Status 100 shows pay and refund with the
            // highlight color. Any other status hides both buttons.
            switch (data.getStatus()){
                case 102:
                    topayButton.setVisibility(View.VISIBLE);
                    refundButton.setVisibility(View.GONE);
                    orderStatus.setTextColor(Color.parseColor("#999999"));
                    break;
                case 100:
                    topayButton.setVisibility(View.VISIBLE);
                    refundButton.setVisibility(View.VISIBLE);
                    orderStatus.setTextColor(Color.parseColor("#29D087"));
                    break;
                default:
                    topayButton.setVisibility(View.GONE);
                    refundButton.setVisibility(View.GONE);
                    orderStatus.setTextColor(Color.parseColor("#999999"));
                    break;

            }
            // For example, with 5 orders the row at position 4 hides its bottom divider.
            if(helper.getLayoutPosition() == orderList.size() - 1){
                lastLine.setVisibility(View.GONE);
            }else{
                lastLine.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_order_number, "订单号：" + data.getOrder_sn())
                    .setText(R.id.tv_order_pay_price, "¥ " + data.getPay_fee())
                    .setText(R.id.tv_order_status, LoginUtils.getOrderStatusText(data.getStatus()))
                    .setText(R.id.tv_order_date, DateUtils.formatTimestampInShanghai("下单时间：yyyy-MM-dd HH:mm:ss", data.getCreated_at()));

            RecyclerView orderDetailList = helper.getView(R.id.rv_order_list);
            // A new layout manager and detail adapter are created on every bind, so a recycled row
            // never shows the previous order's items.
            orderDetailList.setLayoutManager(new LinearLayoutManager(getContext()));
            // Line items are fetched from orderList by binding position rather than from data, so
            // both must refer to the same order.
            OrderListDetailAdapter detailAdapter = new OrderListDetailAdapter(R.layout.item_order_list, orderList.get(helper.getBindingAdapterPosition()).getDetails());
            orderDetailList.setAdapter(detailAdapter);

        }
    }
}
