/*
 * Shows part entries as rows, highlighting the one at selectedPosition with a tinted background, a
 * check icon and theme-colored text. Every other row gets a plain background, no icon and grey
 * text. The position is read only while binding, so after changing it the affected rows must be
 * rebound before the highlight moves.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.PartAdsBean

class PartDetailAdapter : BaseQuickAdapter<PartAdsBean, BaseViewHolder> {
    var selectedPosition = 0
    constructor(@LayoutRes layoutResId: Int,data: MutableList<PartAdsBean>) : super(layoutResId, data){

    }

    override fun convert(holder: BaseViewHolder, item: PartAdsBean) {
        // Each branch sets background, icon visibility and text color together, so a recycled
        // holder never keeps the highlight from an earlier position.
        if(selectedPosition ==holder.bindingAdapterPosition){
            holder.getView<FrameLayout>(R.id.fl_rv).setBackgroundResource(R.drawable.bg_rectangle_4_c2d1f7)
            holder.getView<ImageView>(R.id.iv_select).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_text).setTextColor(
                ContextCompat.getColor(
                    context,
                    com.tencent.liteav.demo.superplayer.R.color.theme_color
                )
            )
        }else {
            holder.getView<FrameLayout>(R.id.fl_rv).setBackgroundResource(R.drawable.editbox_background)
            holder.getView<ImageView>(R.id.iv_select).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_text).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.c666666
                )
            )
        }
        // The title is set the same way in both states, after the styling.
        holder.setText(R.id.tv_text,item.title)

    }

}
