/*
 * Lists booking dates; the row at selectedPosition is drawn in the theme color and every other row
 * in black.
 */
package com.braveren.ielts.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.liteav.demo.superplayer.R

//日期
class BookDayAdapter(@LayoutRes layoutId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

    /**
     * Starting at 0 highlights the first date before any tap. The host changes it and rebinds to
     * move the highlight.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val tv = holder.getView<TextView>(R.id.tv_date)
        tv.text = item

        if (selectedPosition == holder.bindingAdapterPosition){
            tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        }else{
            tv.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }
}
