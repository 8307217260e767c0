/*
 * Lists each Criteria with a 1-based number, its content, and a nested horizontal list of its
 * scores rendered by TrainResultScoreAdapter.
 */
package com.braveren.ielts.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.Criteria

class TrainResultAdapter(@LayoutRes layoutResId: Int, data: MutableList<Criteria>): BaseQuickAdapter<Criteria,BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: Criteria) {
        // bindingAdapterPosition is 0-based, so the first row reads "1、title".
        holder.setText(R.id.tv_title,"${holder.bindingAdapterPosition + 1}、${item.title}")
        holder.setText(R.id.tv_content,item.content)
        val recyclerView = holder.getView<RecyclerView>(R.id.item_ts_rv_score)
        // A fresh layout manager and adapter are set on every bind, so a recycled row never shows
        // the previous item's scores.
        recyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        recyclerView.adapter = TrainResultScoreAdapter(R.layout.item_train_score_,item.score)
    }
}
