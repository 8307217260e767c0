/*
 * Lists audio files, each with its own OkDownload task keyed by the item's url followed by the
 * current user id, and shows each file's status, size and circular progress. A full bind through
 * convert sets the name and size, draws the status and turns the progress frame into a start,
 * restart or pause toggle. A payload bind through onBindViewHolder only redraws the status from
 * the stored record. Both paths share updateProgressView, so any change to the status display
 * belongs there.
 */
package com.braveren.ielts.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadTask
import com.braveren.ielts.R
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.view.CompletedView
import app.api.NetworkUtils
import app.config.AppConfig
import app.util.CacheUtils
import app.util.LogUtils
import app.util.PrefsHelper
import app.util.ToastUtils
import java.io.File

class DownloadSingleAdapter(layoutResId: Int, data: MutableList<AudiosBean>) :
    BaseQuickAdapter<AudiosBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Read once from the "uuid" preference and appended to each url to form the download record
     * key, so download records are kept per user.
     */
    private val userId: String by lazy { PrefsHelper.getString("uuid") }

    override fun onBindViewHolder(helper: BaseViewHolder, i: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind through convert; any payload redraws only the
        // progress views.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, i, payloads)
            return
        }
        val audioBean = data[i]
        val progress =
            OkDownload.restore(DownloadManager.getInstance().get(audioBean.url + userId)).progress
                ?: return
        LogUtils.d("DownloadCourseAdapter", "progress: ${progress.status}")
        updateProgressView(helper, progress)
    }

    init {
        addChildClickViewIds(R.id.delete_btn, R.id.type_name)
    }

    override fun convert(helper: BaseViewHolder, item: AudiosBean) {
        val progress =
            OkDownload.restore(DownloadManager.getInstance().get(item.url + userId)).progress
        helper.setText(R.id.audio_name, item.name)
        // A record total below 10 falls back to the item's own size: a total of 0 with an item
        // size of 2048 shows the formatted 2048.
        helper.setText(
            R.id.total_size,
            if (progress.totalSize < 10)
                CacheUtils.formatFileSize(item.size.toDouble())
            else
                CacheUtils.formatFileSize(progress.totalSize.toDouble())
        )
        updateProgressView(helper, progress)
        helper.getView<FrameLayout>(R.id.progress).setOnClickListener { view ->
            val taskDemo: DownloadTask = OkDownload.restore(DownloadManager.getInstance().get(item.url + userId))
            val st = taskDemo.progress.status
            val fileGone = st == Progress.FINISH && !TextUtils.isEmpty(taskDemo.progress.filePath) &&
                !File(taskDemo.progress.filePath).exists()
            // Not running, paused or failed starts the task, and a finished one whose file is gone
            // downloads again, but only with a connection; off Wi-Fi it first asks unless the user
            // already agreed.
            if (st == Progress.NONE || st == Progress.PAUSE || st == Progress.ERROR || fileGone) {
                if (!NetworkUtils.isNetworkConnected(context)) {
                    ToastUtils.showToastMessage("网络断开，请检查网络后重试")
                    return@setOnClickListener
                }
                // AppConfig.showTipsFlag is shared across the app. Choosing continue sets it, so
                // later mobile-data downloads start without asking; cancel clears it, so the next
                // click asks again.
                val showTipsFlag = AppConfig.showTipsFlag
                if (showTipsFlag || NetworkUtils.isWifiConnected(context)) {
                    if (fileGone) taskDemo.restart() else taskDemo.start()
                } else {
                    val dialog = AlertDialog.Builder(context).setTitle("提示")
                        .setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false).setNegativeButton(
                            "取消"
                        ) { dialogInterface, i -> AppConfig.showTipsFlag = false }
                        .setPositiveButton(
                            "继续下载"
                        ) { dialogInterface, i ->
                            AppConfig.showTipsFlag = true
                            if (fileGone) taskDemo.restart() else taskDemo.start()
                        }
                    dialog.show()
                }
            } else if (st == Progress.LOADING) {
                // A loading task is paused; waiting tasks, and finished ones whose file is still
                // present, are left as they are.
                taskDemo.pause()
            }
            // Runs as soon as the click is handled. When the dialog is shown, the list redraws
            // before the user answers, and the later start or restart is not followed by this
            // refresh.
            notifyDataSetChanged()
        }
    }

    /**
     * Picks the status text, icon and progress ring value from the record; the ring gets the
     * fraction times 100, truncated, so 0.457 shows 45.
     */
    private fun updateProgressView(holder: BaseViewHolder, progress: Progress) {
        // Only a finished record whose file still exists counts as cached, which hides the
        // progress frame.
        if (progress.status == Progress.FINISH && File(progress.filePath).exists()) {
            holder.getView<FrameLayout>(R.id.progress).visibility = View.GONE
            holder.setText(R.id.download_status, "已缓存")
        } else {
            when (progress.status) {
                Progress.LOADING -> {
                    holder.setText(R.id.download_status, "下载中")
                    holder.getView<FrameLayout>(R.id.progress).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.status)
                        .setImageResource(R.drawable.ic_63_course_downloading)
                    holder.getView<CompletedView>(R.id.completedView)
                        .setProgress((progress.fraction * 100).toInt())
                }
                // A task that never started shows the same paused text and icon as a paused one;
                // an error shares that icon but has its own text.
                Progress.NONE, Progress.PAUSE -> {
                    holder.getView<FrameLayout>(R.id.progress).visibility = View.VISIBLE
                    holder.setText(R.id.download_status, "已暂停")
                    holder.getView<ImageView>(R.id.status)
                        .setImageResource(R.drawable.ic_64_course_download_error)
                    holder.getView<CompletedView>(R.id.completedView)
                        .setProgress((progress.fraction * 100).toInt())
                }
                Progress.WAITING -> {
                    holder.setText(R.id.download_status, "等待中")
                    holder.getView<FrameLayout>(R.id.progress).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.status)
                        .setImageResource(R.drawable.ic_65_course_downloading_wating)
                    holder.getView<CompletedView>(R.id.completedView)
                        .setProgress((progress.fraction * 100).toInt())
                }
                Progress.ERROR -> {
                    holder.getView<FrameLayout>(R.id.progress).visibility = View.VISIBLE
                    holder.setText(R.id.download_status, "下载错误")
                    holder.getView<ImageView>(R.id.status)
                        .setImageResource(R.drawable.ic_64_course_download_error)
                    holder.getView<CompletedView>(R.id.completedView)
                        .setProgress((progress.fraction * 100).toInt())
                }
                else ->
                    // finished record whose file has gone missing
                    if (!TextUtils.isEmpty(progress.filePath) && !File(progress.filePath).exists()) {
                        holder.getView<FrameLayout>(R.id.progress).visibility = View.VISIBLE
                        holder.setText(R.id.download_status, "已暂停")
                        holder.getView<ImageView>(R.id.status)
                            .setImageResource(R.drawable.ic_64_course_download_error)
                        holder.getView<CompletedView>(R.id.completedView)
                            .setProgress((progress.fraction * 100).toInt())
                    }
            }
        }
    }
}
