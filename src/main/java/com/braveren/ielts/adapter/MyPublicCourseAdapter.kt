/*
 * Binds each public course purchase to a list row with load-more support: a center-cropped cover
 * loaded by Glide, the course name and an expiry date line. A mutable faded flag, read on each
 * bind, dims the whole row to half opacity.
 */
package com.braveren.ielts.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import app.util.DateUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.MyPublicCourseListBean
import com.chad.library.adapter.base.module.LoadMoreModule

class    MyPublicCourseAdapter :BaseQuickAdapter<MyPublicCourseListBean, BaseViewHolder>,LoadMoreModule {
    var faded = false

    constructor(@LayoutRes layoutResId: Int, data: MutableList<MyPublicCourseListBean>) : super(layoutResId,data)

    override fun convert(holder: BaseViewHolder, item: MyPublicCourseListBean) {
        // Both alphas are set explicitly so recycled rows drop an earlier dimmed state.
        if (faded) {
            holder.getView<RelativeLayout>(R.id.rl_course).alpha = 0.5f
        } else{
            holder.getView<RelativeLayout>(R.id.rl_course).alpha = 1.0f
        }
        // item.course is read through safe calls, so a missing course gives a null image model and
        // a null title rather than an exception.
        Glide.with(MyApplication.context)
            .load(item.course?.cover_image_url)
            .apply(MyApplication.centerCropAltOptions)
            .into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_course_title,item.course?.name)
        holder.setText(R.id.tv_course_date,"有效期至 "+ DateUtils.formatTimestampInShanghai(
            "yyyy-MM-dd",
            item.expired_at
        ))
    }

}
