/*
 * Binds speaking-exercise rows. Each row has a numbered description, answer and explanation play
 * buttons, and a collapsible answer section. The button icons reflect the radio service's
 * playback: the service's current index is mapped to a row, and to either the answer or the
 * explanation audio. The mapping depends on item.level and on the rank of the DownloadQuestion
 * passed to setListener. Because convert() reads the listener and the service state, the caller
 * must refresh the list after either one changes.
 */
package com.braveren.ielts.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.entity.DownloadExercise
import app.entity.DownloadQuestion
import app.radio.RadioServiceManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.service.RadioPlayService

class SpeakAnswerAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<DownloadExercise>
) : BaseQuickAdapter<DownloadExercise, BaseViewHolder>(layoutId, data) {

    private var selectedPosition: Int = -1
    private var expanded = true
    private var listener: DownloadQuestion? = null
    private var playService: RadioPlayService?

    init {
        addChildClickViewIds(R.id.iv_play_answer, R.id.tv_question_des, R.id.tv_expanded, R.id.rl_hidden)
        playService = RadioServiceManager.getInstance().getPlayService()
    }

    override fun convert(holder: BaseViewHolder, item: DownloadExercise) {
        // A header occupies adapter position 0, so with a header the first data row gets
        // bindingAdapterPosition 1, which becomes position 0 and displays "(1)".
        val position = if (hasHeaderLayout()) holder.bindingAdapterPosition - 1 else holder.bindingAdapterPosition
        holder.setText(R.id.tv_question_des, "(${position + 1}) " + item.description)

        val ivPlayAnswer = holder.getView<ImageView>(R.id.iv_play_answer)
        val ivPlayExplain = holder.getView<ImageView>(R.id.iv_play_explain)

        // 当前播放的条目位置，以及正在播放的是答案还是讲解
        val isAnswer: Boolean
        // Level 3 with rank > 0 assumes one leading queue entry followed by an (answer,
        // explanation) pair per row. Index 5 gives row (5-1)/2 = 2 with (5-1)%2 = 0, so the answer
        // is playing. Index 0 gives -1, which matches no row.
        val currentSelectedPosition = if (item.level == 3 && (listener?.rank ?: 0) > 0) {
            val currentIndex = playService?.getCurrentIndex() ?: 0
            val selectedPos = if (currentIndex > 0) (currentIndex - 1) / 2 else -1
            isAnswer = (currentIndex - 1) % 2 == 0
            selectedPos
        } else if (item.level == 1 || item.level == 3) {
            val selectedPos = playService?.getCurrentIndex()?.div(2) ?: 0
            isAnswer = (playService?.getCurrentIndex() ?: 0) % 2 == 0
            selectedPos
        } else {
            isAnswer = false
            playService?.getCurrentIndex() ?: 0
        }

        // Only the matching row, while audio is actually playing, gets a GIF. Every other case
        // sets both static icons, which also clears icons left on recycled views.
        if (currentSelectedPosition == position) {
            if (playService?.isPlaying() == true) {
                if (isAnswer) {
                    Glide.with(MyApplication.context).asGif()
                        .load(R.drawable.playing_white).into(ivPlayAnswer)
                    ivPlayExplain.setImageResource(R.drawable.play_audio_explain)
                } else {
                    ivPlayAnswer.setImageResource(R.drawable.play_audio_answer)
                    Glide.with(MyApplication.context).asGif()
                        .load(R.drawable.playing_explain).into(ivPlayExplain)
                }
            } else {
                ivPlayExplain.setImageResource(R.drawable.play_audio_explain)
                ivPlayAnswer.setImageResource(R.drawable.play_audio_answer)
            }
        } else {
            ivPlayExplain.setImageResource(R.drawable.play_audio_explain)
            ivPlayAnswer.setImageResource(R.drawable.play_audio_answer)
        }

        // The explanation button is shown only when a hint exists, and only then does the
        // explanation text get its leading spaces.
        if (TextUtils.isEmpty(item.hint)) {
            ivPlayExplain.visibility = View.GONE
            holder.setText(R.id.tv_answer, item.explanation)
        } else {
            ivPlayExplain.visibility = View.VISIBLE
            holder.setText(R.id.tv_answer, "      " + item.explanation)
        }

        if (TextUtils.isEmpty(item.answer)) {
            ivPlayAnswer.visibility = View.GONE
        } else {
            ivPlayAnswer.visibility = View.VISIBLE
        }

        val tvExpanded = holder.getView<TextView>(R.id.tv_expanded)
        // isCompleted true renders the collapsed state: the hidden section is gone, with a down
        // arrow and the " 展开" label. False renders the expanded state with an up arrow and " 收起".
        if (item.isCompleted) {
            holder.getView<RelativeLayout>(R.id.rl_hidden).visibility = View.GONE
            val drawable = ContextCompat.getDrawable(MyApplication.context, R.drawable.arrow_down)
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // intrinsic minimum size first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvExpanded.setCompoundDrawables(drawable, null, null, null)
            tvExpanded.text = " 展开"
        } else {
            holder.getView<RelativeLayout>(R.id.rl_hidden).visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(MyApplication.context, R.drawable.arrow_up)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // 设置图片在 TextView 上的位置为左侧
            tvExpanded.setCompoundDrawables(drawable, null, null, null)
            tvExpanded.text = " 收起"
        }
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * A null listener counts as rank 0, which selects the level 1/3 mapping for level-3 items.
     */
    fun setListener(listener: DownloadQuestion?) {
        this.listener = listener
    }
}
