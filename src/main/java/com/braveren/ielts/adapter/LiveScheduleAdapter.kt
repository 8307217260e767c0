/*
 * Binds one scheduled live lesson per row. Each row gets a Shanghai-time "HH:mm - HH:mm" slot, a
 * duration ending in "h", and a title and subtitle that differ for one-to-one and class lessons.
 * It also gets an action label whose text and color follow the lesson status. The hosting screen
 * sets bannerVisible and bannerCount, and together they decide whether the shortcut banner appears
 * on the third row. Each branch in convert sets every view it touches, so a recycled holder keeps
 * nothing from its previous item.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.bean.LiveScheduleListBean
import com.tencent.liteav.demo.superplayer.R

/**
 * 直播课程表适配器
 */
class LiveScheduleAdapter(@LayoutRes layoutId: Int, data: MutableList<LiveScheduleListBean>) :
    BaseQuickAdapter<LiveScheduleListBean, BaseViewHolder>(layoutId, data) {

    /**
     * 是否展示banner捷径
     */
    var bannerVisible: Boolean = false;

    /**
     * 直播数量
     */
    var bannerCount: Int = 0;

    init {
        // Registers tv_banner for child clicks, so a tap on the shortcut reaches the child click
        // listener the caller sets on this adapter instead of the row click.
        addChildClickViewIds(R.id.tv_banner)
    }

    override fun convert(holder: BaseViewHolder, item: LiveScheduleListBean) {
        var timeLine: RelativeLayout = holder.getView(R.id.rl_time_line)
        // The time line is forced visible on every bind.
        timeLine.visibility=View.VISIBLE
        //上课时间 日期
        holder.setText(
            R.id.tv_class_time,
            DateUtils.formatTimestampInShanghai(
                "HH:mm",
                item.started_at
            ) + " - " + DateUtils.formatTimestampInShanghai(
                "HH:mm",
                item.ended_at
            ))
        //上课时长
        val dateString: String = StringBuilder().append(
            DateUtils.formatRatio(
                item.ended_at.minus(item.started_at).toInt(),
                3600
            )
        ).append("h").toString()
        // The raw difference ended_at minus started_at is narrowed to Int and passed to
        // formatRatio together with 3600, and the result gets an "h" suffix.
        holder.setText(R.id.tv_class_duration, dateString)
        //1v1 和 班课
        if (item.is_personal) {
            // Stays empty when category_id is 0, when the category list is null or empty, or when
            // no category id matches, which leaves the title as course_subject followed by "1v1".
            var subShortName = ""
            if (0 != item.category_id) {
                val categories = AppConfig.categories
                if (categories != null && !categories.isEmpty()) {
                    for (bean in AppConfig.categories!!) {
                        if (bean.id == item.category_id) {
                            subShortName = " " + bean.abbr + " "
                            subShortName = bean.name
                            break
                        }
                    }
                }
            }
            holder.setText(
                R.id.tv_course_name,
                "" + subShortName + item.course_subject + "1v1"
            )
            holder.setText(
                R.id.tv_subject,
                "1v1丨" + item.teacher + " 老师"
            )
        } else {
            holder.setText(
                R.id.tv_course_name,
                item.course?.name
            )
            holder.setText(
                R.id.tv_subject,
                "班课丨" + item.title
            )
        }

        //直播上课进度展示
        val view: TextView = holder.getView(R.id.tv_watch_replay)

        // Status 1 offers entry to the classroom. Status 2 shows done for offline lessons; for
        // online lessons it shows replay or a replay-in-progress label, depending on is_recorded.
        // Status 3 shows replay if recorded, otherwise cancelled.
        if (item.status == 1) {
            view.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            view.text = "进入教室"
        } else if (item.status == 2) {
            if (!item.is_online_course) {
                view.setTextColor(ContextCompat.getColor(context, R.color.color_9)) //已完成
                view.text = "已完成"
            } else {
                if (item.is_recorded) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.theme_color)) //观看回放
                    view.text = "观看回放"
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_9))
                    view.text = "回放生成中"
                }
            }
        } else if (item.status == 3) {
            if (item.is_recorded) {
                view.setTextColor(ContextCompat.getColor(context, R.color.theme_color)) //观看回放
                view.text = "观看回放"
            } else {
                view.setTextColor(ContextCompat.getColor(context, R.color.color_9)) //已取消
                view.text = "已取消"
            }
        } else {
            // Any other status only clears the label text; the color is not set in this branch.
            view.text = "";
        }

        //条幅 直播捷径
        if (bannerVisible && holder.bindingAdapterPosition == 2 && bannerCount>3) {
            // The banner shows only on adapter position 2 (the third row), only while
            // bannerVisible is true, and only when bannerCount exceeds 3, so a bannerCount of 3
            // hides it. The else branch hides it on every other row so a recycled holder cannot
            // keep it.
            holder.getView<TextView>(R.id.tv_banner).visibility= View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_banner).visibility= View.GONE
        }
    }
}
