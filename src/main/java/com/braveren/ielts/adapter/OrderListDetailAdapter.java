/*
 * Binds the line items nested inside an order-list row: subject, quantity, unit price, course
 * name, cover and a status line. Class type 1 shows "即时开课". Other class types build a
 * badge-labelled line: live with a start date for course mode 1, and video with valid days for any
 * other mode.
 */
package com.braveren.ielts.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.bean.OrderListBean;

import app.util.DateUtils;
import app.ui.span.RoundedBackgroundSpan;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 订单列表详情
 */
public class OrderListDetailAdapter extends BaseQuickAdapter<OrderListBean.Details, BaseViewHolder> {

    public OrderListDetailAdapter(int layoutResId, @Nullable List<OrderListBean.Details> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OrderListBean.Details data) {
        // Items without a course are left unbound. The item itself must not be null, because it is
        // dereferenced before this check.
        if(data.getCourse() != null){
            TextView status = helper.getView(R.id.tv_status);
            helper.setText(R.id.tv_order_toefl_title, data.getCourse_subject())
                    .setText(R.id.tv_order_price_number, "x" + data.getPurchase_qty())
                    .setText(R.id.tv_order_price, "¥ " + data.getUnit_price())
                    .setText(R.id.tv_tutor_name, data.getCourse().getName());
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_course_placeholder);
            // Glide is tied to the row view, using centerCrop and a placeholder until the cover
            // loads.
            Glide.with(helper.itemView)
                    .load(data.getCourse().getCover_image_url())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_cover_image));
            if(data.getCourse().getClass_type() == 1){
                helper.setText(R.id.tv_status, "即时开课");
            }else{
                SpannableString spannableString = null;
                RoundedBackgroundSpan roundedBackgroundSpan = null;
                if(data.getCourse().getCourse_mode() == 1){//直播
                    // The label is literal text inside the date pattern, so the line reads " 直播
                    // 开课时间 " followed by the formatted date.
                    spannableString = new SpannableString(DateUtils.formatTimestampInShanghai(" 直播  开课时间 yyyy-MM-dd", data.getCourse().getStarted_at()));
                    roundedBackgroundSpan = new RoundedBackgroundSpan(Color.parseColor("#DEF7E6"), Color.parseColor("#20A84C"), 11);
                }else{//点播
                    // For example, 7 valid days gives " 视频  有效期 7天".
                    spannableString = new SpannableString(" 视频  有效期 " + data.getCourse().getValid_days() + "天");
                    roundedBackgroundSpan = new RoundedBackgroundSpan(Color.parseColor("#E3F1FA"), Color.parseColor("#225375"), 11);

                }
                // The span runs over indices 0 to 3, which covers the padded two-character label
                // in either branch and leaves the rest of the line plain.
                spannableString.setSpan(roundedBackgroundSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                status.setText(spannableString);
            }
        }
    }
}
