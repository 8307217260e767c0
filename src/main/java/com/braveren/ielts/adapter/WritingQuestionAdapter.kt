/*
 * Binds each DownloadQuestion to a list row: the title TextView gets the question text, sometimes
 * behind a rounded badge drawn by RoundedBackgroundSpan, and a second view gets the practice
 * counts. The branch is chosen by examType and levelMode, and badge colours come from levelBeans.
 * These fields are read on every bind, so a change shows only in rows bound after it.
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
import com.braveren.ielts.bean.MaterialLevelBean
import app.entity.DownloadQuestion
import app.ui.span.RoundedBackgroundSpan

class WritingQuestionAdapter(@LayoutRes layoutResId: Int, data: MutableList<DownloadQuestion>) :
    BaseQuickAdapter<DownloadQuestion, BaseViewHolder>(layoutResId, data) {

    /**
     * In the speaking branch, true shows item.answer as a badge coloured by its level. In the
     * other branch it hides the count view.
     */
    var levelMode = false
    var examType = "ielts_speaking"
    /**
     * Matched by id against item.level. If no bean matches, both badge colours stay 0.
     */
    var levelBeans = arrayListOf<MaterialLevelBean>()

    override fun convert(holder: BaseViewHolder, item: DownloadQuestion) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.maxLines = 1
        if (examType == "ielts_speaking") {
            if (levelMode) {
                var bgColor = 0
                var textColor = 0
                val title = item.answer
                // The first matching bean wins. Color.parseColor throws IllegalArgumentException
                // if the stored hex, once prefixed with #, is not a valid colour.
                for (bean in levelBeans) {
                    if (bean.id == item.level) {
                        bgColor = Color.parseColor("#" + bean.bg_color_hex)
                        textColor = Color.parseColor("#" + bean.font_color_hex)
                        break
                    }
                }
                // A difficulty of 0 shows the bare title. Any other value puts 新题： in front of it.
                if (item.answer.isNullOrBlank()) {
                    tvTitle.text =
                        if (item.difficulty == 0) item.title else "新题：" + item.title
                } else {
                    // The badge text gets one space before it and two after, and the span ends
                    // after the first trailing space. For answer "A1" the text is " A1  Title",
                    // the badge covers the four characters " A1 ", and one plain space comes
                    // before the title.
                    val ssb =
                        SpannableString(if (item.difficulty == 0) " $title  " + item.title else " " + item.answer + "  新题：" + item.title)
                    // 设置背景样式
                    ssb.setSpan(
                        RoundedBackgroundSpan(
                            bgColor, textColor, 11, 2
                        ), 0, (" " + item.answer + " ").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tvTitle.text = ssb
                }
            } else {
                if (item.explanation.isNullOrBlank()) {
                    tvTitle.text =
                        if (item.difficulty == 0) item.title else "新题：" + item.title
                } else {
                    // Same layout as the level badge, but the text comes from explanation and the
                    // colours are fixed.
                    val ssb = SpannableString(if (item.difficulty == 0) " ${item.explanation}  " + item.title else " " + item.explanation + "  新题：" + item.title)
                    // 设置背景样式
                    ssb.setSpan(
                        RoundedBackgroundSpan(
                            Color.parseColor("#E7F5EF"),
                            Color.parseColor("#00A257"),
                            11, 2
                        ), 0,
                        (" " + item.explanation + " ").length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tvTitle.text = ssb
                }
            }
            // A score of 3 adds one question, so a duration of 5 shows 6. Any other score shows
            // duration unchanged.
            if (item.score == 3) {
                holder.setText(R.id.tv_excise_count, "共${item.duration + 1}题，已练习${item.count}次")
            } else {
                holder.setText(R.id.tv_excise_count, "共${item.duration}题，已练习${item.count}次")
            }
        } else {
            // Non-speaking questions show hint in place of title and otherwise follow the same
            // badge and 新题： rules.
            if (item.explanation.isNullOrBlank()) {
                tvTitle.text =
                    if (item.difficulty == 0) item.hint else "新题：" + item.hint
            } else {
                val ssb = SpannableString(if (item.difficulty == 0) " ${item.explanation}  " + item.hint else " " + item.explanation + "  新题：" + item.hint)
                // 设置背景样式
                ssb.setSpan(
                    RoundedBackgroundSpan(
                        Color.parseColor("#E7F5EF"),
                        Color.parseColor("#00A257"),
                        11, 2
                    ), 0,
                    (" " + item.explanation + " ").length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvTitle.text = ssb
            }
            if (levelMode) {
                holder.getView<TextView>(R.id.tv_excise_count).visibility = View.GONE
            } else {
                holder.setText(R.id.tv_excise_count, "已练习${item.count}次")
            }
        }
    }
}
