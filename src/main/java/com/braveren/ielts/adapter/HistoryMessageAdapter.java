/*
 * Binds site-message history rows that carry an unread marker and an expand/collapse toggle. Each
 * item's isExpand flag decides whether the content shows in full or clipped to two lines. The same
 * flag picks the label and icon of the tv_more toggle. That toggle is registered for child clicks,
 * so the owner can flip the flag and rebind the row.
 */
package com.braveren.ielts.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.bean.HistoryMessageBean;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 历史站内信
 */
public class HistoryMessageAdapter extends BaseQuickAdapter<HistoryMessageBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Reassigned from resources on every bind, so the fields hold the drawables from the most
     * recent bind.
     */
    public Drawable expandDrawable, collapseDrawable;

    public HistoryMessageAdapter(int layoutResId, @Nullable List<HistoryMessageBean> data) {
        super(layoutResId, data);
        this.addChildClickViewIds(R.id.tv_more);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HistoryMessageBean data) {
        collapseDrawable = helper.itemView.getResources().getDrawable(R.drawable.ic_retract);
        expandDrawable = helper.itemView.getResources().getDrawable(R.drawable.ic_expand);
        // setCompoundDrawables draws nothing without bounds. Both icons get the expand icon's
        // minimum size, so the toggle text does not shift when the icon swaps.
        expandDrawable.setBounds(0, 0, expandDrawable.getMinimumWidth(), expandDrawable.getMinimumHeight());
        collapseDrawable.setBounds(0, 0, expandDrawable.getMinimumWidth(), expandDrawable.getMinimumHeight());
        // Rows with null data or null inner data are not rebound and keep whatever text and state
        // the recycled view last had.
        if(data != null && data.getData() != null){
            ImageView readStatus = helper.getView(R.id.iv_read_status);
            TextView contentText = helper.getView(R.id.tv_content);
            TextView moreText = helper.getView(R.id.tv_more);
            helper.setText(R.id.tv_title, data.getData().getTitle())
                    .setText(R.id.tv_content, data.getData().getContent())
                    .setText(R.id.tv_date, DateUtils.formatTimestampInShanghai("yyyy-MM-dd HH:mm:ss", data.getCreated_at()))
                    .setText(R.id.tv_from, data.getData().getFrom());
            // A null read time counts as unread and shows the marker.
            if(data.getRead_at() == null){
                readStatus.setVisibility(View.VISIBLE);
            }else{
                readStatus.setVisibility(View.GONE);
            }
            if(data.isExpand()){
                // MAX_VALUE lifts the line limit entirely. The collapsed branch sets it back to 2,
                // which is needed because recycled views keep the last maxLines.
                contentText.setMaxLines(Integer.MAX_VALUE);
                moreText.setText("收起");
                moreText.setCompoundDrawables(collapseDrawable,null,null,null);
            }else{
                contentText.setMaxLines(2);
                moreText.setText("展开");
                moreText.setCompoundDrawables(expandDrawable,null,null,null);
            }

        }

    }
}
