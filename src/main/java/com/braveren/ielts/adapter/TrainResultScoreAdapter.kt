/*
 * Shows one Score per row: its key mapped to a label, and its value as text.
 */
package com.braveren.ielts.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.Score

class TrainResultScoreAdapter(@LayoutRes layoutResId: Int, data: MutableList<Score>): BaseQuickAdapter<Score,BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder, item: Score) {
        // Only "independence" and "composite" get their own labels. Any other key falls back to
        // "分数".
        holder.setText(R.id.tv_title,
            when(item.key){
                "independence" -> "独立"
                "composite" -> "综合"
                else -> "分数"
            })
        holder.setText(R.id.tv_content,item.value)
    }
}
