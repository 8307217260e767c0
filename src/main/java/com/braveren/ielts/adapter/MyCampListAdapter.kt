/*
 * Lists the user's groups with a cover, a title and a start date, all taken from the nested
 * community_group. The label prefix sits inside the date format pattern, and a missing started_at
 * is formatted as 0. While faded is true, every row is drawn at half opacity; otherwise at full
 * opacity.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.DateUtils
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.MyCampListBean

/**
 * 班组列表适配器
 */
class MyCampListAdapter(@LayoutRes layoutId: Int, data: MutableList<MyCampListBean>) :
    BaseQuickAdapter<MyCampListBean, BaseViewHolder>(layoutId, data) {

    /**
     * 是否半透明显示
     */
    var faded: Boolean = false;

    override fun convert(holder: BaseViewHolder, item: MyCampListBean) {
        if (faded) {
            holder.itemView.alpha = 0.5F
        } else {
            holder.itemView.alpha = 1F
        }
        //取出对应图层
        Glide.with(MyApplication.context)
            .load(item.community_group?.cover_image_url)
            .apply(MyApplication.centerCropAltOptions)
            .into(holder.getView<ImageView>(R.id.iv_cover))
        //标题
        holder.setText(R.id.tv_title, item.community_group?.title)

        //"开始时间"
        holder.setText(
            R.id.tv_bottom_label,
            DateUtils.formatTimestampInShanghai("开始时间 yyyy-MM-dd", item.community_group?.started_at ?: 0L)
        )

        holder.setText(R.id.tv_bottom_data, "")

        // On every bind the bottom data text is cleared and the reminder label is set to
        // INVISIBLE, so it keeps its layout space but never shows in this list.
        val remindedTextView: TextView = holder.getView(R.id.tv_reminded)
        remindedTextView.visibility = View.INVISIBLE
    }

}
