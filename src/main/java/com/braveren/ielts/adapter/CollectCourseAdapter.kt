/*
 * Binds a saved course to a row: the cover through Glide with the app's center-crop options, the
 * title, a subtitle built from type and mode, the enrolment count and the price. LoadMoreModule
 * adds the base adapter's paging support.
 */
package com.braveren.ielts.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.CollectCourseBean
import app.util.DateUtils
import app.util.LoginUtils
import app.ui.span.RoundedBackgroundSpan

/**
 *  Describe: 我的收藏 课程模块 adapter
 */
public class CollectCourseAdapter(@LayoutRes layoutId: Int, data: MutableList<CollectCourseBean>) :
    BaseQuickAdapter<CollectCourseBean, BaseViewHolder>(layoutId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CollectCourseBean) {
        Glide.with(MyApplication.context).load(item.course.cover_image_url)
            .apply(MyApplication.centerCropAltOptions)
            .into(holder.getView<ImageView>(R.id.iv_course_cover))
        holder.setText(R.id.tv_course_title, item.course.name)
        val subTitle: SpannableString

        // course_type 1 hides the subtitle with INVISIBLE, so its space stays; every other type
        // builds one.
        if (item.course.course_type == 1) {
            holder.getView<TextView>(R.id.tv_course_desc).visibility = View.INVISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_course_desc).visibility = View.VISIBLE
            // class_type 1 is checked before mode and gets fixed text with no badge. A live course
            // shows its start date as yyyy-MM-dd in Shanghai time, and any other shows its valid
            // days.
            subTitle = when {
                item.course.class_type == 1 -> {//随时上课
                    SpannableString("即时上课")
                }
                item.course.course_mode == 1 -> {//直播
                    SpannableString(" 直播  开课时间 " + DateUtils.formatTimestampInShanghai(
                        "yyyy-MM-dd",
                        item.course.started_at
                    ))
                }
                else -> {//视频
                    SpannableString(" 视频  有效期 ${item.course.valid_days}天")
                }
            }

            // The badge colors follow the same mode test as the text, so a live badge always sits
            // on a live label.
            val badgeSpan = when {//直播
                item.course.course_mode == 1 -> {
                    RoundedBackgroundSpan(
                        Color.parseColor("#FFDEF7E6"),
                        Color.parseColor("#FF20A84C"), 10, 1
                    )
                }
                else -> {//视频
                    RoundedBackgroundSpan(
                        Color.parseColor("#FFE3F1FA"),
                        Color.parseColor("#FF225375"), 10, 1
                    )
                }
            }

            if (item.course.class_type != 1) {
                // Characters 0 to 4 cover the leading space, the two-character mode word and the
                // space after it, for example " 直播 ".
                subTitle.setSpan(badgeSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            holder.getView<TextView>(R.id.tv_course_desc).text = subTitle
        }

        // A zero count clears the text, so a recycled row does not show the previous course's
        // count.
        if ((item.course.enroll_count > 0)) {
            holder.setText(R.id.tv_hot_count,"${item.course.enroll_count.toString()}人已报名")
        } else {
            holder.setText(R.id.tv_hot_count,"")
        }

        // Only a price above 0 is formatted; 0 or less shows the free-study label.
        if ((item.course.guide_price > 0f)) {
            holder.setText(R.id.tv_course_price,LoginUtils.formatPrice(item.course.guide_price))
        } else {
            holder.setText(R.id.tv_course_price,"免费学习")
        }
    }

}
