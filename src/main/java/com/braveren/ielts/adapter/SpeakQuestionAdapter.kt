/*
 * Binds each DownloadQuestion into a list row: a title, optionally preceded by the explanation
 * drawn as a rounded badge, a state line whose wording depends on the mutable mode field, and a
 * new-marker. Each bind compares the item's timestamp with a saved "speak_get_time" preference,
 * which is read once through a lazy holder, and with the item's own deadline. Set mode before rows
 * are bound, because rows already bound keep their text until they are bound again.
 */
package com.braveren.ielts.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import app.entity.DownloadQuestion
import app.ui.span.RoundedBackgroundSpan
import app.util.PrefsHelper

class SpeakQuestionAdapter(@LayoutRes layoutResId: Int,data: MutableList<DownloadQuestion>): BaseQuickAdapter<DownloadQuestion,BaseViewHolder>(layoutResId,data) {

    /**
     * The preference is read on first access and cached for this adapter's lifetime, so later
     * writes are not seen here. An unset value reads as 0, so any positive timestamp passes the
     * first new-check.
     */
    private val timeLazy = lazy { PrefsHelper.getLong("speak_get_time",0)  }

    private val time get() = timeLazy.value

    /**
     * Mode 2 shows selection state, where rank > 0 counts as selected. Every other value shows the
     * question count and the practice count.
     */
    var mode = 1
    override fun convert(holder: BaseViewHolder, item: DownloadQuestion) {
        val tvTitle = holder.getView<TextView>(R.id.item_tv_title)
        // Difficulty 0 keeps the plain title. Any other difficulty adds the "新题：" prefix.
        if (item.explanation.isNullOrBlank()){
            tvTitle.text = when(item.difficulty){
                0 -> item.title
                else -> {
                    "新题：${item.title}"
                }
            }
        }else{
            val content = when(item.difficulty){
                0 -> " ${item.explanation}  ${item.title}"
                else -> {
                    " ${item.explanation}  新题：${item.title}"
                }
            }
            val span = SpannableString(content)
            // The span end is the length of a space, the explanation and one more space. For
            // explanation "P1" it covers indices 0 to 4 of " P1  title", so the second space
            // separates the badge from the title.
            span.setSpan(RoundedBackgroundSpan(Color.parseColor("#E7F5EF"),Color.parseColor("#00A257"),11,2),0," ${item.explanation} ".length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tvTitle.text = span
        }

        if (mode == 2){
            if (item.rank > 0){
                holder.setText(R.id.item_tv_state,"已选题，已练习${item.count}次")
            }else{
                holder.setText(R.id.item_tv_state,"未选题")
            }
        }else{
            // A score of 3 shows duration + 1, so duration 5 shows 6 questions. Any other score
            // shows duration unchanged.
            if (item.score == 3){
                holder.setText(R.id.item_tv_state,"共${item.duration + 1}题，已练习${item.count}次")
            }else {
                holder.setText(R.id.item_tv_state, "共${item.duration}题，已练习${item.count}次")
            }
        }


        holder.getView<View>(R.id.item_iv_point).visibility = View.VISIBLE
        //时间戳大于记录的获取时间和 deadline 时展示新标志
        if (item.timestamp > time && item.timestamp > item.deadline){
            holder.getView<View>(R.id.item_iv_new).visibility = View.VISIBLE
        }else{
            holder.getView<View>(R.id.item_iv_new).visibility = View.INVISIBLE
        }
    }
}
