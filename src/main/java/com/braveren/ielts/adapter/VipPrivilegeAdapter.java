/*
 * Shows one privilege entry per list row. Its title goes into a text view, and Glide fetches its
 * image URL into the icon view, scaled to fit inside without cropping, with a default icon as the
 * placeholder.
 */
package com.braveren.ielts.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.bean.VipConfigBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VipPrivilegeAdapter extends BaseQuickAdapter<VipConfigBean.Vip_privilege, BaseViewHolder> {
    public VipPrivilegeAdapter(int layoutResId, @Nullable List<VipConfigBean.Vip_privilege> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, VipConfigBean.Vip_privilege item) {
        // Returning early leaves a recycled row with the title and icon of whatever entry it
        // showed last.
        if (item == null) {
            return;
        }
        ImageView iv_privilege_icon = helper.getView(R.id.iv_privilege_icon);
        helper.setText(R.id.tv_privilege_title, item.getTitle());

        RequestOptions options = new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.ic_default_icon);
        Glide.with(helper.itemView).load(item.getImage_url()).centerInside().apply(options).into(iv_privilege_icon);
    }

}
