/*
 * Shows time slots as "HH: mm" text formatted from each timestamp, with status choosing color and
 * extra text. Only a status 2 slot can look selected, with the choose background and grey_3 text.
 * Status 1 is black, status 3 is black with a second line marking it full, and any other status is
 * grey_1.
 */
package com.braveren.ielts.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.ScheduleCellBean

//时间段适配器
class BookScheduleAdapter(@LayoutRes layoutId: Int, data: MutableList<ScheduleCellBean>) :
    BaseQuickAdapter<ScheduleCellBean, BaseViewHolder>(layoutId, data) {

    /**
     * -1 selects nothing. Selection applies only if that row's status is 2, so a selectedPosition
     * of 4 on a status 3 slot still renders as full.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ScheduleCellBean) {
        val tv = holder.getView<TextView>(R.id.tv_schedule_cell)

        if (holder.bindingAdapterPosition == selectedPosition && item.status == 2) {
            tv.text = DateUtils.formatTimestamp("HH: mm", item.time) //设置text属性

            tv.setTextColor(ContextCompat.getColor(context, R.color.global_txt_grey_3))
            tv.setBackgroundResource(R.drawable.shape_rectangle_choose_time)
        } else {
            // Clears any background a recycled view kept from an earlier bind as the selected
            // slot.
            tv.setBackgroundResource(0)
            when (item.status) {
                1 -> {
                    tv.text = DateUtils.formatTimestamp("HH: mm", item.time) //设置text属性
                    tv.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                3 -> {
                    tv.text = DateUtils.formatTimestamp("HH: mm", item.time) + "\n" + "已约满"  //设置text属性
                    tv.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                else -> {
                    tv.text = DateUtils.formatTimestamp("HH: mm", item.time) //设置text属性
                    tv.setTextColor(ContextCompat.getColor(context, R.color.global_txt_grey_1))
                }

            }
        }
    }

}
