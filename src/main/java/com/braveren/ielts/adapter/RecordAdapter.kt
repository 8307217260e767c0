/*
 * Shows recorded audio clips as chat bubbles with the user's avatar, the record time and the
 * duration, and each bubble's width grows with the clip length. The animated icon is chosen from
 * playingPosition together with the radio service's playing state. Tapping a bubble stops the
 * radio and pauses AudioPlayer2, then starts or stops record playback through AudioPlayer; the
 * icon animates until the completion callback resets it. Long presses on the bubble reach the
 * child long-click listener.
 */
package com.braveren.ielts.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

import app.entity.DownloadVocabulary
import app.radio.RadioServiceManager
import app.util.AudioPlayer2
import app.util.DateUtils
import app.util.PrefsHelper
import app.util.ScreenUtil

import java.io.File

class RecordAdapter (@LayoutRes layoutId: Int, data: MutableList<DownloadVocabulary>) :
    BaseQuickAdapter<DownloadVocabulary, BaseViewHolder>(layoutId, data) {
    private var playingPosition = -1
    /**
     * Both widths are in pixels. The bubble is never narrower than the minimum and never wider
     * than the screen width less the margin.
     */
    private val minBubbleWidth = ScreenUtil.dpToPx(60f) // 最小宽度
    private val maxBubbleWidth = ScreenUtil.screenWidth - ScreenUtil.dpToPx(30f) // 最大宽度
    /**
     * Read once at construction, so a later avatar change shows only in a new adapter.
     */
    private var headIconUrl: String = ""

    init {
        headIconUrl = PrefsHelper.getString("head_ICON")
        addChildLongClickViewIds(R.id.llBMine)
    }

    override fun convert(holder: BaseViewHolder, item: DownloadVocabulary) {
        val imgHeadMine = holder.getView<ImageView>(R.id.imgHeadMine)

        Glide.with(MyApplication.context)
            .load(headIconUrl)
            .apply(MyApplication.fitCenterOptions)
            .into(imgHeadMine)

        holder.setText(R.id.tvTime, DateUtils.formatTimestampInShanghai("yyyy.MM.dd HH:mm", item.time))
        // sequence is shown as a number of seconds.
        holder.setText(R.id.tvBm, item.sequence.toString() + "s")

        // Width grows one dp per second above the minimum. For example, sequence 20 gives
        // dpToPx(60f) + dpToPx(20f), which is then capped at maxBubbleWidth.
        val currentWidth = minBubbleWidth + ScreenUtil.dpToPx(item.sequence * 1.0f)
        val llMineLeft = holder.getView<LinearLayout>(R.id.llBMine)
        var updatedWidth: ViewGroup.LayoutParams = llMineLeft.getLayoutParams()
        updatedWidth.width = if (currentWidth > maxBubbleWidth) maxBubbleWidth
            else currentWidth
        llMineLeft.setLayoutParams(updatedWidth)

        val audioPlayImg = holder.getView<ImageView>(R.id.imgBMine)

        // The animated icon needs both conditions: this row is playingPosition, and the radio play
        // service reports playing. AudioPlayer's own state is not checked here.
        if (playingPosition == holder.bindingAdapterPosition && RadioServiceManager.getInstance().playService.isPlaying()) {
            audioPlayImg.setImageResource(R.drawable.play_mine_record)

            val animationDrawable =
                audioPlayImg.drawable as? AnimationDrawable
            animationDrawable?.start()
        } else {
            audioPlayImg.setImageResource(R.drawable.play_mine)

        }
        // The listener is set again on each bind, so it captures the current item and icon view of
        // the recycled holder.
        llMineLeft.setOnClickListener {
            playAudio(item, audioPlayImg, it);
        }
    }

    /**
     * Rebinds every row, so the old and new playing rows both update their icons.
     */
    fun setPlayingPosition(position: Int) {
        playingPosition = position
        notifyDataSetChanged()
    }

    private fun playAudio(item: DownloadVocabulary, audioPlayIv: ImageView, view: View) {
        // The radio and AudioPlayer2 are stopped first, so the record does not play over them.
        if (RadioServiceManager.getInstance().playService.isPlaying()) {
            RadioServiceManager.getInstance().playService.setPlaying(false)
        }
        if (AudioPlayer2.getInstance().isPlaying) {
            AudioPlayer2.getInstance().pause()
        }
        // A tap while a record is playing only stops it; it does not start this item.
        if (AudioPlayer.getInstance().isPlayingRecord()) {
            AudioPlayer.getInstance().stopPlayRecord()
        } else {
            // item.meaning is used as a file path. An empty path or a missing file shows a toast
            // and plays nothing.
            if (!TextUtils.isEmpty(item.meaning) && File(item.meaning).exists()
            ) {
                audioPlayIv.setImageResource(R.drawable.play_mine_record)
                val drawable = audioPlayIv.getDrawable()
                var animationDrawable: AnimationDrawable? = null
                if (drawable is AnimationDrawable) {
                    animationDrawable = drawable
                    animationDrawable.start()
                }
                // The reference is null when the drawable is not an AnimationDrawable.
                // stopAnimation then only resets the icon.
                val finalAnimationDrawable: AnimationDrawable? = animationDrawable

                AudioPlayer.getInstance().playRecord(item.meaning) {
                    onPlayFinished(finalAnimationDrawable, audioPlayIv)
                }
            } else {
                ToastUtil.toastLongMessage("音频文件不存在")
            }
        }
    }

    companion object {
        private fun onPlayFinished(d: AnimationDrawable?, audioPlayIv: ImageView) {
            // post queues the reset on the view's message queue, so it runs on the UI thread
            // whichever thread calls back.
            audioPlayIv.post {
                stopAnimation(d, audioPlayIv)
            }
        }

        /**
         * Stops the animation if there is one and restores the static play icon.
         */
        private fun stopAnimation(d: AnimationDrawable?, audioPlayIv: ImageView) {
            if (d != null) {
                d.stop()
            }
            audioPlayIv.setImageResource(R.drawable.play_mine)
        }
    }

}
