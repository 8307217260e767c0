/*
 * Shows a plain list of course materials, binding each item's title into the row's text view, with
 * no state or click handling of its own.
 */
package com.braveren.ielts.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.CourseMaterialBean

public class CourseMaterialAdapter(@LayoutRes layoutId: Int, data: MutableList<CourseMaterialBean>) :
        BaseQuickAdapter<CourseMaterialBean, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: CourseMaterialBean) {
        holder.setText(R.id.tv_text, item.title)
    }

}
