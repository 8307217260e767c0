/*
 * Binds a VideoCourseBean per row of a paged course list: cover image through Glide, name, an info
 * line, enrollment count and price. The info line is hidden for course_type 1. Otherwise its text
 * is chosen first by class_type, then by course_mode. For class types other than 1, its first four
 * characters get a rounded badge span whose colors depend on course_mode.
 */
package com.braveren.ielts.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.VideoCourseBean
import com.chad.library.adapter.base.module.LoadMoreModule
import app.ui.span.RoundedBackgroundSpan
import app.util.DateUtils
import app.util.LoginUtils

class VideoCourseAdapter(@LayoutRes layoutResId: Int, data: MutableList<VideoCourseBean>): BaseQuickAdapter<VideoCourseBean,BaseViewHolder>(layoutResId,data),LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VideoCourseBean) {
        // Glide is bound to the application context, so the load is not tied to the lifecycle of
        // the screen showing this list.
        Glide.with(MyApplication.context).load(item.cover_image_url).apply(MyApplication.centerCropAltOptions).into(holder.getView<ImageView>(R.id.item_vc_iv_cover))
        holder.setText(R.id.item_vc_tv_name,item.name)
        if(item.course_type == 1){
            // INVISIBLE keeps the line's space in the layout.
            holder.getView<TextView>(R.id.item_vc_tv_info).visibility = View.INVISIBLE
        }else {
            holder.getView<TextView>(R.id.item_vc_tv_info).visibility = View.VISIBLE
            // Class_type 1 always reads "即时上课", whatever the course_mode. Otherwise, mode 1 shows
            // "直播" with the start date, and any other mode shows "视频" with valid_days.
            val span: SpannableString = when (item.class_type) {
                1 -> {
                    SpannableString("即时上课")
                }
                else -> {
                    when (item.course_mode) {
                        1 -> {
                            SpannableString(" 直播  开课时间 " + DateUtils.formatTimestampInShanghai("yyyy-MM-dd",item.started_at))
                        }
                        else -> {
                            SpannableString(" 视频  有效期 " + item.valid_days + "天")
                        }
                    }
                }
            }

            // The background is picked by course_mode even when class_type is 1, but it is applied
            // only in the branch below.
            val background = when(item.course_mode){
                1 -> RoundedBackgroundSpan(Color.parseColor("#FFDEF7E6"),Color.parseColor("#FF20A84C"),10,1)
                else -> RoundedBackgroundSpan(Color.parseColor("#FFE3F1FA"),Color.parseColor("#FF225375"),10,1)
            }
            if (item.class_type != 1) {
                // Indices 0 to 4 cover the leading space, the two-character tag and the following
                // space, for example " 视频 " in " 视频  有效期 30天". If those tag texts change, this 4
                // must change with them.
                span.setSpan(background, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            holder.getView<TextView>(R.id.item_vc_tv_info).text = span
        }
        // A zero or negative count blanks the text but leaves the view in place.
        if(item.enroll_count > 0){
            holder.setText(R.id.item_vc_tv_enroll,"${item.enroll_count}人已报名")
        }else{
            holder.setText(R.id.item_vc_tv_enroll,"")
        }
        // A price of zero or less shows the free label. Positive prices go through
        // LoginUtils.formatPrice.
        if(item.guide_price > 0){
            holder.setText(R.id.item_vc_tv_price,LoginUtils.formatPrice(item.guide_price))
        }else{
            holder.setText(R.id.item_vc_tv_price,"免费学习")
        }

    }
}
