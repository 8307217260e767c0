/*
 * Binds each personal one-to-one course record to a list row, with load-more support mixed in.
 * convert builds the title from a category name looked up in AppConfig.categories and formats the
 * period counts to at most one decimal place. It colors the finished count and fills in the expiry
 * and next-session dates. The mutable faded flag, read on every bind, switches rows between a
 * dimmed look with the next-session section hidden and a full-opacity look that shows it.
 */
package com.braveren.ielts.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.bean.MyClassCourseListBean
import com.chad.library.adapter.base.module.LoadMoreModule
import java.text.DecimalFormat

class MyPersonalCourseAdapter : BaseQuickAdapter<MyClassCourseListBean,BaseViewHolder>, LoadMoreModule {
    /**
     * Read only inside convert, so changing it restyles only rows bound after the change.
     */
    var faded = false
    constructor(@LayoutRes layoutResId: Int, data: MutableList<MyClassCourseListBean>) : super(
        layoutResId,
        data
    ) {}

    override fun convert(holder: BaseViewHolder, item: MyClassCourseListBean) {
        // Hides the divider on the first row only; the else branch must reset it to visible
        // because holders are recycled and could still carry GONE from position 0.
        if (holder.bindingAdapterPosition == 0) {
            holder.getView<View>(R.id.view_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
        var categoryName = ""
        // A category_id of 0 or a null category list leaves categoryName empty, so the title
        // starts straight with the subject; if several categories share the id, the last match
        // wins.
        if (item.category_id != 0) {
            if (AppConfig.categories != null) {
                for ((index, item2) in AppConfig.categories!!.withIndex()) {
                    if (item2.id == item.category_id) {
                        // the padded abbreviation is built, but only the category name is shown
                        val abbr = " " + item2.abbr + " "
                        categoryName = item2.name
                    }
                }
            }
        }

        holder.setText(
            R.id.tv_course_name,
            categoryName + item.course_subject + "1v1"
        )

        holder.setText(R.id.tv_teacher_name, item.teacher + "老师")
            // The pattern keeps at most one fractional digit and drops a trailing zero, so 10.0
            // shows as 10 and 3.5 stays 3.5.
            var decimalFormat  = DecimalFormat("#####.#")
        val zongke = decimalFormat.format(item.total_period)
            val wanchengke = decimalFormat.format(item.finished_period)
            val kekelian = decimalFormat.format(item.usable_period)

        holder.setText(R.id.tv_total_class, zongke)
        var spanString: SpannableString =
            SpannableString("$wanchengke/$kekelian")

            // Colors only the finished count before the slash: for "3/12" the span runs from 0 to
            // 1, covering just the 3.
            spanString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        com.tencent.liteav.demo.superplayer.R.color.theme_color
                    )
                ),
                0,
                wanchengke.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        holder.setText(R.id.tv_my_class, spanString)
        holder.setText(
            R.id.tv_course_time,
            DateUtils.formatTimestampInShanghai("yyyy/MM/dd", item.expired_at)
        )
        // Both branches set alpha and visibility explicitly so a recycled row never keeps the
        // other state.
        if (faded) {
            holder.getView<RelativeLayout>(R.id.ll_rv).alpha = 0.5f
            holder.getView<LinearLayout>(R.id.ll_next_date).visibility = View.GONE

        } else {
            holder.getView<RelativeLayout>(R.id.ll_rv).alpha = 1.0f
            holder.getView<LinearLayout>(R.id.ll_next_date).visibility = View.VISIBLE
            // A missing end time, a missing start time or a start of 0 counts as no next session
            // and shows a dash; otherwise the start shows date and time and the end shows time
            // only.
            if (item.next_ended_at != null && item.next_started_at != null && item.next_started_at != 0L) {
                holder.setText(
                    R.id.tv_start_date,
                    DateUtils.formatTimestampInShanghai(
                        "yyyy/MM/dd HH:mm",
                        item.next_started_at!!
                    ) + " - " + DateUtils.formatTimestampInShanghai(
                        "HH:mm",
                        item.next_ended_at!!
                    )
                )
            } else {
                holder.setText(R.id.tv_start_date, "-")
            }
        }
    }

}
