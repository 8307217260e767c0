/*
 * Renders second-level category tags and highlights the one whose adapter position equals
 * selectedPosition, giving it the selected background and theme color while the rest get the
 * unselected style.
 */
package com.braveren.ielts.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.bean.Attribute
import com.tencent.liteav.demo.superplayer.R

/**
 *  Describe: 课程二级分类的adapter
 */
public class CourseSubjectAdapter(@LayoutRes layoutId: Int, data: MutableList<Attribute>) :
    BaseQuickAdapter<Attribute, BaseViewHolder>(layoutId, data) {

    /**
     * Starts on the first tag. Changing it redraws nothing by itself, so the caller must notify
     * both the old and new rows.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Attribute) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // The match uses list position, not the item, so inserting or removing tags before the
        // selection moves the highlight to a different tag.
        if (holder.bindingAdapterPosition == selectedPosition ) {
            tvName.setBackgroundResource(R.drawable.subject_select_tag)
            tvName.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            tvName.setBackgroundResource(R.drawable.subject_unselect_tag)
            tvName.setTextColor(ContextCompat.getColor(context, R.color.finish_course_color))
        }
        tvName.text = item.name
    }
}
