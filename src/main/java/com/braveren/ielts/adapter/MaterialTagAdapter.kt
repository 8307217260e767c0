/*
 * Renders a list of text tags and marks the tag at selectedPosition as bold and black, while every
 * other tag is drawn in normal weight and grey.
 */
package com.braveren.ielts.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R

/**
 * 标签列表
 */
class MaterialTagAdapter(@LayoutRes layoutId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
        /**
         * 选中标签的索引
         */
        var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        var textView: TextView = holder.getView(R.id.tv_tag)
        textView.text = item
        // Styling is applied only while binding, so a new selectedPosition appears only once the
        // affected rows are rebound; with the default 0 the first tag starts selected. Both
        // branches set weight and color because holders are recycled.
        if (selectedPosition == holder.bindingAdapterPosition) {
            textView.paint.isFakeBoldText = true
            textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            textView.paint.isFakeBoldText = false
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_9))
        }
    }
}
