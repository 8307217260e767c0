/*
 * Binds each ensure entry to a list row. The title goes into a text view, and Glide loads the
 * entry's image URL into the icon view, center-cropped, with a default icon shown until the image
 * arrives.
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

public class VipEnsureAdapter extends BaseQuickAdapter<VipConfigBean.Vip_ensure, BaseViewHolder> {
    public VipEnsureAdapter(int layoutResId, @Nullable List<VipConfigBean.Vip_ensure> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, VipConfigBean.Vip_ensure item) {
        // A null entry returns before anything is set, so a recycled row keeps the title and icon
        // from its previous binding.
        if (item == null) {
            return;
        }
        ImageView iv_ensure_icon = helper.getView(R.id.iv_ensure_icon);
        helper.setText(R.id.tv_ensure_name, item.getTitle());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_default_icon);
        Glide.with(helper.itemView).load(item.getImage_url()).apply(options).into(iv_ensure_icon);
    }

}
