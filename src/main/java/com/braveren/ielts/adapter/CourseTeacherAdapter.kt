/*
 * Draws each teacher level as a text chip, highlighting the row whose adapter position equals
 * selectedPosition with the selected background and theme colour, and drawing all other rows
 * plain.
 */
package com.braveren.ielts.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.bean.TeacherLevel
import com.tencent.liteav.demo.superplayer.R

class CourseTeacherAdapter(@LayoutRes layoutId: Int, data: MutableList<TeacherLevel>) :
    BaseQuickAdapter<TeacherLevel, BaseViewHolder>(layoutId, data) {
    // Position of the highlighted level
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: TeacherLevel) {
        val tv = holder.getView<TextView>(R.id.level_tv)
        // Both branches set the background and the colour, so a recycled holder never keeps the
        // previous row's highlight.
        if (holder.bindingAdapterPosition == selectedPosition) {
            tv.setBackgroundResource(R.drawable.shape_bg_btn_course_selected)
            tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            tv.setBackgroundResource(R.drawable.shape_bg_btn_course)
            tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.subtitle_color
                )
            )
        }
        tv.text = item.name
    }
}
