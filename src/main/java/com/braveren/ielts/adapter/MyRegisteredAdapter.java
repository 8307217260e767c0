/*
 * Binds the user's registered course groups into a load-more list. Each row shows the group title,
 * its start time formatted in Shanghai time as "HH:mm yyyy-MM-dd", and its cover image.
 */
package com.braveren.ielts.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.bean.MyRegisteredBean;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我报名的 课程
 */
public class MyRegisteredAdapter extends BaseQuickAdapter<MyRegisteredBean, BaseViewHolder> implements LoadMoreModule {

    public MyRegisteredAdapter(int layoutResId, @Nullable List<MyRegisteredBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MyRegisteredBean data) {
        // Only null items are skipped. A non-null item must carry a community group, since every
        // field here is read from it.
        if(data != null){
            helper.setText(R.id.groupTitle, data.getCommunity_group().getTitle())
                    .setText(R.id.tv_live_time, DateUtils.formatTimestampInShanghai("HH:mm yyyy-MM-dd", data.getCommunity_group().getStarted_at()));
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_course_placeholder);
            // Glide is scoped to the row view. centerCrop fills the cover view, and the
            // placeholder shows until the image arrives.
            Glide.with(helper.itemView)
                    .load(data.getCommunity_group().getCover_image_url())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.groupCover));
        }

    }
}
