/*
 * Binds a cancelled booking per row: a title built from category and type, plus the start and
 * cancel times formatted "yyyy-MM-dd HH:mm".
 */
package com.braveren.ielts.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.UserBookListBean
import com.chad.library.adapter.base.module.LoadMoreModule
import app.config.AppConfig
import app.util.DateUtils

class UserCancelAdapter(@LayoutRes layoutResId: Int, data: MutableList<UserBookListBean>): BaseQuickAdapter<UserBookListBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserBookListBean) {
        // The title is the name of the AppConfig.trainConfig type whose id matches item.type, and
        // the last match wins. The raw category is shown only when trainConfig is null.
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
            // Type 1 gets the "陪练" suffix. Every other type gets "模考".
            holder.setText(R.id.tv_title,if (item.type == 1) {
                "${item.category}陪练"
            }else{
                "${item.category}模考"
            })
        }
        holder.setText(R.id.up_tv_time,DateUtils.formatTimestamp("yyyy-MM-dd HH:mm",item.started_at))
        holder.setText(R.id.upi_tv_cancel_time,DateUtils.formatTimestamp("yyyy-MM-dd HH:mm",item.canceled_at))
    }
}
