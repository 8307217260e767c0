/*
 * Binds each description string to the name text of a simple row; it serves as the nested list
 * inside the appointment type cards.
 */
package com.braveren.ielts.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R

//预约类型描述适配器
class AppointmentTypeTipAdapter(@LayoutRes layoutId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.name, item)
    }


}
