/*
 * Binds a UserBookListBean per row of a paged booking list: status tag, score, report button,
 * title, start time and teacher. Each bind first resets the report button's text, color,
 * background and visibility. Status and sub_status then override these defaults, so a recycled row
 * does not keep another item's button state. The title comes from the shared AppConfig.trainConfig
 * type list for one category, and from category plus type for all others.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.UserBookListBean
import com.tencent.liteav.demo.superplayer.R as PlayerR
import com.chad.library.adapter.base.module.LoadMoreModule
import app.config.AppConfig
import app.util.DateUtils

class UserBookAdapter(@LayoutRes layoutResId: Int, data: MutableList<UserBookListBean>): BaseQuickAdapter<UserBookListBean,BaseViewHolder>(layoutResId,data),LoadMoreModule {
    init {
        // Taps on the report button reach the adapter's child-click listener.
        addChildClickViewIds(R.id.iftri_tv_report)
    }

    override fun convert(holder: BaseViewHolder, item: UserBookListBean) {
        val tvStatus = holder.getView<TextView>(R.id.upi_tv_status)
        val tvReport = holder.getView<TextView>(R.id.iftri_tv_report)
        tvReport.setTextColor(ContextCompat.getColor(context,PlayerR.color.theme_color))
        tvReport.setBackgroundResource(R.drawable.shape_stroke_2_22a2d2_r180)
        tvReport.text = "查看详情"
        tvReport.visibility = View.VISIBLE
        when(item.status){
            // Status 1 shows a booked tag and "-" as the score.
            1 -> {
                tvStatus.text = "已预约"
                tvStatus.setTextColor(ContextCompat.getColor(context,PlayerR.color.theme_color))
                tvStatus.setBackgroundResource(R.drawable.shape_blue_back)
                holder.setText(R.id.up_tv_score,"-")
            }
            2 -> {
                tvReport.text = "查看反馈"
                tvStatus.text = "已完成"
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_9A9A9A))
                tvStatus.setBackgroundResource(R.drawable.shape_back_gray)
                holder.setText(R.id.up_tv_score,item.score)
                // Within status 2, sub_status 22 turns the button into an absent label and masks
                // the score with "-". Sub_status 20 hides the button but keeps its space. Any
                // other sub_status keeps "查看反馈" and the real score.
                if (item.sub_status == 22){
                    tvReport.text = "学生缺席"
                    tvReport.setTextColor(ContextCompat.getColor(context,R.color.color_FA4646))
                    tvReport.setBackgroundResource(R.drawable.shape_fail_record_back)
                    holder.setText(R.id.up_tv_score,"-")
                }else if (item.sub_status == 20){
                    tvReport.visibility = View.INVISIBLE
                }
            }
        }
        // For this category, the title is the name of the config type whose id equals item.type,
        // and the last match wins. The category itself is shown only when trainConfig is null.
        if (item.category == "实用英语"){
            AppConfig.trainConfig?.also {
                it.speaking_appointment?.types?.also { list ->
                    list.forEach { category ->
                        if (category.id == item.type){
                            holder.setText(R.id.tv_title,category.name)
                        }
                    }
                }
            }?: run {
                holder.setText(R.id.tv_title,item.category)
            }
        }else {
            // Type 1 appends "陪练" to the category. Every other type appends "模考".
            holder.setText(R.id.tv_title,if (item.type == 1) {
                "${item.category}陪练"
            }else{
                "${item.category}模考"
            })
        }
        holder.setText(R.id.up_tv_time,DateUtils.formatTimestamp("yyyy-MM-dd HH:mm",item.started_at))
        holder.setText(R.id.up_tv_teacher,item.teacher)
    }
}
