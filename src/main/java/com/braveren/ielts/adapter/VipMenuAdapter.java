/*
 * Binds each menu entry to a list row. The title goes into a text view, and Glide loads the
 * entry's image URL into the icon view, scaled to fit inside it without cropping, with a default
 * icon shown until the load finishes.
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

public class VipMenuAdapter extends BaseQuickAdapter<VipConfigBean.Vip_menu, BaseViewHolder> {
    public VipMenuAdapter(int layoutResId, @Nullable List<VipConfigBean.Vip_menu> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, VipConfigBean.Vip_menu item) {
        // Nothing is cleared for a null entry, so a recycled row keeps its earlier title and icon.
        if (item == null) {
            return;
        }
        ImageView iv_menu_icon = helper.getView(R.id.iv_menu_icon);
        helper.setText(R.id.tv_menu_title, item.getTitle());

        RequestOptions options = new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.ic_default_icon);
        // Passing the row's view to Glide scopes the request to the screen that holds that view.
        Glide.with(helper.itemView).load(item.getImage_url()).centerInside().apply(options).into(iv_menu_icon);
    }

}
