/*
 * Binds privilege cards, each showing a title, a subtitle and an icon loaded by Glide. A row whose
 * title is blank becomes a disabled placeholder card with fixed grey text and another background.
 * Rows are recycled, so on a view's first bind its original background and text colors are stored
 * in the views' tags, and later binds with a real title restore them from there.
 */
package com.braveren.ielts.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.bean.VipPrivilegesBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VipPrivilegesAdapter extends BaseQuickAdapter<VipPrivilegesBean, BaseViewHolder> {
    public VipPrivilegesAdapter(int layoutResId, @Nullable List<VipPrivilegesBean> data) {
        super(layoutResId, data);
    }

    /**
     * Returns the base adapter's count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, VipPrivilegesBean item) {
        if (item == null) {
            return;
        }

        TextView tv_more_privileges = helper.getView(R.id.tv_more_privileges);
        LinearLayout ll_more_privileges = helper.getView(R.id.ll_more_privileges);
        // The background is wrapped in a one-element array so that even a null background counts
        // as captured; a bare null tag would fail the instanceof test and be captured again on
        // every bind.
        if (!(ll_more_privileges.getTag() instanceof Drawable[])) {
            ll_more_privileges.setTag(new Drawable[]{ll_more_privileges.getBackground()});
        }
        // This runs on a view's first bind, before the placeholder grey can be applied, so the tag
        // keeps the layout's own colors.
        if (!(tv_more_privileges.getTag() instanceof ColorStateList)) {
            tv_more_privileges.setTag(tv_more_privileges.getTextColors());
        }

        // The title is written here for both branches: the blank branch then overwrites it with
        // fixed text, while the else branch relies on this line to show the real title.
        helper.setText(R.id.tv_more_privileges, item.getTitle());
        helper.setText(R.id.tv_subtitle_more_privileges, item.getSubtitle());

        // Both null and whitespace-only titles count as blank. This branch changes background,
        // text, color and enabled state, and the else branch restores them when a recycled row gets
        // a real title.
        if (StringUtils.isBlank(item.getTitle())) {
            ll_more_privileges.setBackgroundResource(R.drawable.bg_more_privileges_enable);
            tv_more_privileges.setText("更多权益\n敬请期待");
            tv_more_privileges.setTextColor(Color.parseColor("#999999"));
            ll_more_privileges.setEnabled(false);
        } else {
            ll_more_privileges.setBackground(((Drawable[]) ll_more_privileges.getTag())[0]);
            tv_more_privileges.setTextColor((ColorStateList) tv_more_privileges.getTag());
            ll_more_privileges.setEnabled(true);
        }

        ImageView iv_more_privileges = helper.getView(R.id.iv_more_privileges);

        RequestOptions options = new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.ic_image_loading);
        Glide.with(helper.itemView).load(item.getIcon_image_url()).apply(options).into(iv_more_privileges);
    }

}
