/*
 * Renders a list of audio items, highlighting the item the radio service is currently playing and
 * showing each item's download state. Download state is looked up in OkGo's DownloadManager under
 * the tag item.url + userId. convert() attaches a DownloadListener under that same tag to every
 * row that has a task, and each progress or finish callback re-binds the whole list. Those
 * listeners are removed by unregisterAll(), which runs when the RecyclerView leaves the window or
 * the adapter is detached from it. When the view is attached to a window again, the rows are
 * refreshed.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.database.DatabaseManager
import app.radio.RadioServiceManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.view.CompletedView
import com.tencent.liteav.demo.superplayer.R
import app.util.PrefsHelper
import java.io.File

class SingleListAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<AudiosBean>,
    private val albumId: String
) : BaseQuickAdapter<AudiosBean, BaseViewHolder>(layoutId, data) {
    /**
     * Read once on first use. Appended to item.url, it forms the download tag used in convert(),
     * in the listener and in unregisterAll(), so all three must build the key the same way.
     */
    private val userId by lazy { PrefsHelper.getString("uuid") }
    private val albumModelDao by lazy { DatabaseManager.daoSession.getAlbumModelDao() }
    /**
     * Captured only in init and never reassigned. If no service exists when the adapter is built,
     * every row renders as not playing.
     */
    private var playService: RadioPlayService?

    init {
        // Clicks on these views go to the child-click listener that the caller sets on the
        // adapter.
        addChildClickViewIds(R.id.fl_progress, R.id.item_single_action, R.id.tv_title)
        playService = RadioServiceManager.getInstance().getPlayService()
    }

    override fun convert(holder: BaseViewHolder, item: AudiosBean) {
        // The displayed number is one-based, so the row at adapter position 0 shows "1".
        holder.setText(R.id.tv_number, (holder.bindingAdapterPosition + 1).toString())
        holder.setText(R.id.tv_title, item.name)

        // 播放状态图标
        val ivPlayStatus = holder.getView<ImageView>(R.id.iv_play_status)
        val audioList = playService?.getAudioList()

        if (!audioList.isNullOrEmpty()) {
            // Assumes the service's current index lies within its audio list. A null index falls
            // back to 0.
            val currentIndex = playService?.getCurrentIndex() ?: 0
            val currentAudio = playService?.getAudioList()?.get(currentIndex)
            // Matching is done by id rather than position, so the highlight follows the audio even
            // when this list's order differs from the service queue.
            val isCurrentPlaying = currentAudio?.id == item.id

            if (isCurrentPlaying) {
                ivPlayStatus.visibility = View.VISIBLE
                // Playing shows the animated GIF, and paused shows a static icon. Both cases use
                // the theme colour for the title and the number.
                if (playService?.isPlaying() == true) {
                    Glide.with(MyApplication.context).asGif()
                        .load(R.drawable.playing).into(ivPlayStatus)
                } else {
                    ivPlayStatus.setImageResource(R.drawable.pause_icon)
                }
                // 设置文字颜色
                holder.getView<TextView>(R.id.tv_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                holder.getView<TextView>(R.id.tv_number)
                    .setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            } else {
                ivPlayStatus.visibility = View.GONE
                // 设置文字颜色
                holder.getView<TextView>(R.id.tv_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_233))
                holder.getView<TextView>(R.id.tv_number)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_55585f))
            }
        } else {
            ivPlayStatus.visibility = View.GONE
            // 设置文字颜色为默认颜色
            holder.getView<TextView>(R.id.tv_title)
                .setTextColor(ContextCompat.getColor(context, R.color.color_233))
            holder.getView<TextView>(R.id.tv_number)
                .setTextColor(ContextCompat.getColor(context, R.color.color_55585f))
        }

        // 下载进度相关UI
        val flProgress = holder.getView<FrameLayout>(R.id.fl_progress)
        val tvCompleted = holder.getView<TextView>(R.id.tv_completed)
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        val completedView = holder.getView<CompletedView>(R.id.cv_progress)

        // 重置所有下载相关UI状态
        flProgress.visibility = View.GONE
        tvCompleted.visibility = View.GONE

        // 处理下载状态
        val myTask = DownloadManager.getInstance().get(item.url + userId) ?: return
        // Rebuilds a task object from the stored Progress so that a listener can be registered on
        // it.
        val myRealTask = OkDownload.restore(myTask)

        when (myTask.status) {
            Progress.FINISH -> {
                flProgress.visibility = View.GONE
                tvCompleted.visibility = View.VISIBLE
            }

            Progress.PAUSE -> {
                tvCompleted.visibility = View.GONE
                flProgress.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.start_download)
                // fraction runs from 0 to 1 and is scaled to a percent with truncation; for
                // example, 0.375 becomes 37.
                completedView.setProgress((myTask.fraction * 100).toInt())
            }

            // Never-started and failed downloads look like paused ones: the start icon plus any
            // partial progress.
            Progress.NONE,
            Progress.ERROR -> {
                tvCompleted.visibility = View.GONE
                flProgress.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.start_download)
                completedView.setProgress((myTask.fraction * 100).toInt())
            }

            Progress.LOADING -> {
                tvCompleted.visibility = View.GONE
                flProgress.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.pause_download)
                completedView.setProgress((myTask.fraction * 100).toInt())
            }

            Progress.WAITING -> {
                tvCompleted.visibility = View.GONE
                flProgress.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.download_wait_img)
                completedView.setProgress((myTask.fraction * 100).toInt())
            }
        }

        // The listener tag matches the one passed to unRegister in unregisterAll(), which is what
        // lets those listeners be removed later.
        myRealTask.register(object : DownloadListener(item.url + userId) {
            override fun onStart(progress: Progress) {
            }

            override fun onProgress(progress: Progress) {
                // Every progress tick re-binds all rows. That re-runs convert() for visible items,
                // which registers a listener again.
                this@SingleListAdapter.notifyDataSetChanged()
            }

            override fun onError(progress: Progress) {
            }

            override fun onFinish(file: File, progress: Progress) {
                this@SingleListAdapter.notifyDataSetChanged()
            }

            override fun onRemove(progress: Progress) {
            }
        })
    }

    private val windowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            notifyDataSetChanged()
        }

        // Stops download callbacks from refreshing a list that is no longer on screen.
        override fun onViewDetachedFromWindow(v: View) {
            unregisterAll()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(windowListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnAttachStateChangeListener(windowListener)
        // Removes the window listener and the download listeners together, so no callbacks outlive
        // the adapter's RecyclerView.
        unregisterAll()
    }

    private fun unregisterAll() {
        // Covers only items currently in data. Items with no live OkDownload task return null from
        // getTask and are skipped.
        data.forEach { OkDownload.getInstance().getTask(it.url + userId)?.unRegister(it.url + userId) }
    }
}
