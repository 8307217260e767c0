/*
 * Fills coupon rows for a load-more list with a title, price, description (shown in two views) and
 * an expiry line formatted in Shanghai time, then enlarges the currency sign of the price.
 */
package com.braveren.ielts.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.bean.CouponBean;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠券列表
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> implements LoadMoreModule {

    public CouponAdapter(int layoutResId, List<CouponBean> data) {
        super(layoutResId, data);
        // Registers the expand row, the child CouponActivity handles; a tap on the apply button
        // goes to the row's item click, which picks the coupon.
        this.addChildClickViewIds(R.id.title_content_layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CouponBean data) {
        if(data != null){
            // The description goes into both tv_desp and coupon_content_text. The expiry label is
            // part of the date pattern, so the whole line comes from a single format call.
            helper.setText(R.id.tv_title, data.getTitle())
                    .setText(R.id.tv_money, "¥ " + data.getMoney())
                    .setText(R.id.tv_desp, data.getDescription())
                    .setText(R.id.coupon_content_text, data.getDescription())
                    .setText(R.id.tv_end_date, DateUtils.formatTimestampInShanghai("有效期至：yyyy-MM-dd", data.getExpired_at()));
            TextView moneyText = helper.getView(R.id.tv_money);
            // The price is read back from the view after the chained setText, so the span applies
            // to exactly the displayed string.
            String money = moneyText.getText().toString();
            SpannableString spannableString = new SpannableString(money);
            // The size is 20 with dip set to true, so it scales with screen density. The span
            // covers index 0 only: "¥ 50" enlarges just the "¥" and leaves " 50" at the layout's
            // size.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);
            spannableString.setSpan(absoluteSizeSpan, 0, 1,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            moneyText.setText(spannableString);
        }
    }
}
