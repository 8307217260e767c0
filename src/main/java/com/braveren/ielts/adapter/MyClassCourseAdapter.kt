/*
 * Binds the user's purchased courses. Each row shows a colored tag for live (course_mode 1) or
 * video courses in front of the course name, plus the expiry date. Live courses also get a planned
 * date range with the period count, a progress count, and the next lesson time. compact, set by
 * the host, dims the content to half opacity and hides the plan and next-lesson rows.
 * LoadMoreModule lets the list append further pages.
 */
package com.braveren.ielts.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.ui.span.RoundedBackgroundSpan
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.bean.MyClassCourseListBean
import com.tencent.liteav.demo.superplayer.R
import com.chad.library.adapter.base.module.LoadMoreModule
import java.text.DecimalFormat

/**
 * “我的课程”列表
 */
class MyClassCourseAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<MyClassCourseListBean>
) : BaseQuickAdapter<MyClassCourseListBean, BaseViewHolder>(
    layoutId, data
), LoadMoreModule {
    //不展示上课进度和上课时间
    var compact = false

    override fun convert(holder: BaseViewHolder, item: MyClassCourseListBean) {
        // The first row hides the v_padding spacer and all later rows show it, so the list has no
        // gap above its first item.
        if (holder.bindingAdapterPosition == 0) {
            holder.getView<View>(R.id.v_padding).setVisibility(View.GONE)
        } else {
            holder.getView<View>(R.id.v_padding).setVisibility(View.VISIBLE)
        }

        val ssb: SpannableStringBuilder = SpannableStringBuilder()
        var spannableString: SpannableString
        var colorSpan: RoundedBackgroundSpan
        if (item.course?.course_mode == 1) {
            spannableString = SpannableString(" 直播 ")  //直播
            colorSpan = RoundedBackgroundSpan(
                Color.parseColor("#DEF7E6"),
                ContextCompat.getColor(context, R.color.theme_color),
                12,
                2
            )
        } else {  //录播
            spannableString = SpannableString(" 视频 ")
            colorSpan = RoundedBackgroundSpan(
                Color.parseColor("#E3F1FA"),
                Color.parseColor("#225375"),
                12,
                2
            )
        }

        // Both tags are four characters long including the padding spaces, so the span 0..4 puts
        // the rounded background behind the whole tag. Any course_mode other than 1, including a
        // null course, gets the blue video tag.
        spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(spannableString)
        ssb.append(" ")
        ssb.append(item.course?.name)
        holder.setText(R.id.tv_class_course_name, ssb)

        //课程到期日
        holder.setText(
            R.id.tv_end,
            DateUtils.formatTimestampInShanghai("yyyy/MM/dd", item.expired_at)
        )


        if (item.course?.course_mode == 1) {
            holder.getView<LinearLayout>(R.id.ll_progress_layout).visibility = View.VISIBLE
            holder.getView<LinearLayout>(R.id.ll_plan_started_at).visibility = View.VISIBLE
            holder.getView<LinearLayout>(R.id.ll_next_started_at).visibility = View.VISIBLE
            // In compact mode only the plan and next-lesson rows are hidden; the progress row
            // keeps the visibility set just above.
            if (!compact) {
                //上课进度
                val decimalFormat = DecimalFormat("#####.#")
                val totalPeriodString: String = decimalFormat.format(item.total_period)
                val startedPeriodString: String = decimalFormat.format(item.finished_period)
                // The progress text is finished over remaining, not over total: a total of 12 with
                // 5 finished gives "5/7", with the leading "5" in the theme color.
                val unstartedPeriodString: String =
                    decimalFormat.format(
                        item.total_period - item.finished_period
                    )
                //上课时间
                val planStartedAt = item.plan_started_at
                val planEndedAt = item.plan_ended_at
                val classTimeString: String
                // The date range needs both ends and a non-zero start; otherwise only "-" and the
                // period count are shown, for example "-  共12节".
                if (planStartedAt != null && planEndedAt != null && planStartedAt != 0L) {
                    classTimeString =
                        ((DateUtils.formatTimestampInShanghai(
                            "yyyy/MM/dd",
                            planStartedAt
                        )) + " - " + (DateUtils.formatTimestampInShanghai(
                            "yyyy/MM/dd ",
                            planEndedAt
                        ) + " " + "共" + totalPeriodString + "节"))
                } else {
                    classTimeString = "-  " + "共" + totalPeriodString + "节"
                }

                holder.setText(R.id.tv_plan_started_at, classTimeString)

                val text: String = startedPeriodString + "/" + unstartedPeriodString
                val spannableString: SpannableString = SpannableString(text)
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0,
                    startedPeriodString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_progress, spannableString)

                //下个开课时间
                val nextStartedAt = item.next_started_at
                val nextEndedAt = item.next_ended_at

                // The next lesson follows the same rule: the start shows date and time and the end
                // shows time only. A dash is shown instead when either value is missing or the
                // start is 0.
                if (nextStartedAt != null && nextEndedAt != null && nextStartedAt != 0L) {
                    holder.setText(
                        R.id.tv_next_started_at,
                        (DateUtils.formatTimestampInShanghai(
                            "yyyy/MM/dd HH:mm",
                            nextStartedAt
                        ) + " - " + DateUtils.formatTimestampInShanghai("HH:mm", nextEndedAt))
                    )
                } else {
                    holder.setText(R.id.tv_next_started_at, "-")
                }

            } else {
                holder.getView<LinearLayout>(R.id.ll_next_started_at).visibility = View.GONE
                holder.getView<LinearLayout>(R.id.ll_plan_started_at).visibility = View.GONE
            }
        } else {
            holder.getView<LinearLayout>(R.id.ll_progress_layout).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.ll_next_started_at).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.ll_plan_started_at).visibility = View.GONE
        }

        if (compact) {
            // compact dims ll_content rather than the whole row. Both branches set alpha because
            // holders are recycled.
            holder.getView<LinearLayout>(R.id.ll_content).alpha = 0.5f
        } else {
            holder.getView<LinearLayout>(R.id.ll_content).alpha = 1f
        }
    }
}
