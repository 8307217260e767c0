/*
 * Binds a downloaded exercise to a row with its description, a score-range label built from its
 * name, its content, and a tag shown only when the exercise is completed.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R

import app.entity.DownloadExercise

class QuestionChooseAdapter (@LayoutRes layoutId: Int, data: MutableList<DownloadExercise>) :
    BaseQuickAdapter<DownloadExercise, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: DownloadExercise) {
        holder.setText(R.id.tvQDes, item.description)
        holder.setText(R.id.tvTipsQ, "适用分数：" + item.name)
        holder.setText(R.id.tvQCon, item.content)
        val tagLayout = holder.getView<FrameLayout>(R.id.flVIPTag)

        // Both branches set the visibility, so a recycled row never keeps the tag from an earlier
        // item.
        if (item.isCompleted) {
            tagLayout.visibility = View.VISIBLE
        } else {
            tagLayout.visibility = View.GONE
        }
    }

}
