/*
 * Binds speaking-progress cards, each with a title, a mastery percentage shown both as a ring and
 * as text, and one of two status lines. A card shows either the last practised item, when
 * item.state > 0, or an update date, when the content changed after the last fetch time. Taps on
 * the last-practised text go to the caller's child-click listener.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.entity.DownloadTask2
import app.util.DateUtils
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.view.CompletedView

/**
 * 口语学习进度列表适配器
 * 用于展示口语练习的进度信息，包括已掌握比例、上次练习时间等
 */
class SpeakProgressAdapter(
        @LayoutRes layoutId: Int,                 // 条目布局资源ID
        data: MutableList<DownloadTask2>          // 数据源
) : BaseQuickAdapter<DownloadTask2, BaseViewHolder>(layoutId, data) {

    // 上次获取最新内容的时间戳，延迟初始化
    private val getTime by lazy { PrefsHelper.getLong("speak_get_time", 0L) }
    /**
     * Clicks on tv_last_time reach the child-click listener that the caller sets on the adapter.
     */
    init {
        // 为上次练习文本添加子项点击事件监听器
        addChildClickViewIds(R.id.tv_last_time)
    }
    /**
     * 复写基类方法，处理数据绑定
     * 将数据填充到视图中并设置UI状态
     */
    override fun convert(holder: BaseViewHolder, item: DownloadTask2) {
        // 设置标题文本
        if (item.total == 3) {
            // 3部分综合练习的特殊显示
            holder.setText(R.id.tv_progress_title, "Part2&Part3")
        } else {
            // 其他部分的显示方式
            holder.setText(R.id.tv_progress_title, item.url)
        }

        // 设置进度百分比
        holder.getView<CompletedView>(R.id.pv_progress).setProgress(item.speed)   // 设置进度条的值
        // speed is used directly as a percent, so 40 shows "已掌握40%" and fills the ring to 40.
        holder.setText(R.id.tv_proportion, "已掌握" + item.speed + "%")      // 设置百分比文本

        val tvLastTime = holder.getView<TextView>(R.id.tv_last_time)

        val llUpdate = holder.getView<FrameLayout>(R.id.fl_update)
        // 根据进度状态和更新时间决定显示内容
        if (item.state > 0) {
            // 如果有练习进度，显示上次练习到的题目
            tvLastTime.visibility = View.VISIBLE
            // item.error holds the last practised item here. The update block is hidden, so a card
            // never shows both lines.
            tvLastTime.text = "上次练习到：" + item.error    // 显示上次练习记录
            llUpdate.visibility = View.GONE
        } else {
            // 如果没有练习进度，隐藏练习记录文本
            tvLastTime.visibility = View.GONE

            // 根据时间判断是否显示"有更新"标识并格式化更新日期
            if (item.endTime > getTime && item.endTime > item.startTime) {
                // 如果有更新
                llUpdate.visibility = View.VISIBLE
                // endTime is widened to Long and formatted as a calendar date in the Shanghai time
                // zone using the yyyy/MM/dd pattern.
                val updateTime = DateUtils.formatTimestampInShanghai("yyyy/MM/dd",
                    item.endTime.toLong()
                )
                holder.setText(R.id.tv_last_time1, "有更新：" + updateTime)
            }else{
                // getTime is read from prefs once per adapter, so the banner only reflects the
                // fetch time as it was on first bind.
                llUpdate.visibility = View.GONE
            }


        }
    }
}
