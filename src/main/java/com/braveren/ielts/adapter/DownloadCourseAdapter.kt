/*
 * Binds one row per passage, keyed by item.cover in OkGo's stored download records. convert shows
 * the name and size, hands the restored Progress to updateProgressView and wires the download
 * button. Payload binds only re-read the record and redraw the status through the same method. The
 * button starts or pauses the task, asking once about non-Wi-Fi downloads through
 * AppConfig.showTipsFlag, then rebinds every row and posts a DownloadEvent.
 */
package com.braveren.ielts.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.ielts.R
import com.braveren.ielts.event.DownloadEvent
import com.braveren.ielts.view.CompletedView

import app.config.AppConfig
import app.entity.DownloadPassage
import app.api.NetworkUtils
import app.util.CacheUtils
import app.util.LogUtils
import app.util.ToastUtils

import org.greenrobot.eventbus.EventBus

import java.io.File

/**
 * @Description 课程列表
 */
class DownloadCourseAdapter(@LayoutRes layoutResId: Int, data: MutableList<DownloadPassage>) :
    BaseQuickAdapter<DownloadPassage, BaseViewHolder>(layoutResId, data) {


    init {
        // Taps on these views reach the item child click listener set on this adapter.
        addChildClickViewIds(R.id.ll_download, R.id.iv_passage_check)
    }

    /**
     * Any payload only refreshes the status views; an empty list goes through convert.
     */
    override fun onBindViewHolder(helper: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads)
        } else {
            val item = data[position]
            // The payload path tolerates a null task and leaves the row unchanged. The full bind
            // below skips the task when no record is stored.
            val task = OkDownload.restore(DownloadManager.getInstance().get(item.cover))
            val progress = task?.progress ?: return
            LogUtils.d("DownloadCourseAdapter", "progress: " + progress.status)
            updateProgressView(helper, progress)
        }
    }

    override fun convert(helper: BaseViewHolder, item: DownloadPassage) {
        val record = DownloadManager.getInstance().get(item.cover)
        // Without a download record only the name and stored count are shown, and the click
        // listener is cleared so a recycled row keeps none wired to another passage.
        if (record == null) {
            helper.setText(R.id.tv_passage_name, item.source)
            helper.setText(R.id.tv_size, CacheUtils.formatFileSize(item.count.toDouble()))
            helper.getView<FrameLayout>(R.id.fl_download).setOnClickListener(null)
            return
        }
        val progress = OkDownload.restore(record).progress
        helper.setText(R.id.tv_passage_name, item.source)

        // A reported total below 10 bytes, such as an unset one, is replaced by the passage's
        // stored count.
        if (progress.totalSize < 10) {
            helper.setText(R.id.tv_size, CacheUtils.formatFileSize(item.count.toDouble()))
        } else {
            helper.setText(R.id.tv_size, CacheUtils.formatFileSize(progress.totalSize.toDouble()))
        }
        updateProgressView(helper, progress)

        helper.getView<FrameLayout>(R.id.fl_download).setOnClickListener { view ->
            val task = OkDownload.restore(DownloadManager.getInstance().get(item.cover))
            val progress = task.progress
            when (progress.status) {
                Progress.NONE, Progress.PAUSE, Progress.ERROR -> {
                    // Starting needs a connection; without one only a toast is shown.
                    if (!NetworkUtils.isNetworkConnected(context)) {
                        ToastUtils.showToastMessage(context.getString(R.string.toast_text_6))
                        return@setOnClickListener
                    }
                    // Off Wi-Fi a dialog asks first unless the user already chose to continue;
                    // continuing sets the flag so later starts skip the dialog, while cancelling
                    // clears it and starts nothing.
                    if (!AppConfig.showTipsFlag && !NetworkUtils.isWifiConnected(context)) {
                        AlertDialog.Builder(context).setTitle("提示").setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false)
                                .setNegativeButton("取消") { dialog, which -> AppConfig.showTipsFlag = false }
                                .setPositiveButton("继续下载") { dialog, which ->
                                    AppConfig.showTipsFlag = true
                                    task.start()
                                }.show()
                    } else {
                        task.start()
                    }
                }
                // Taps in WAITING or FINISH change no task but still refresh the list below.
                Progress.LOADING -> task.pause()
            }
            // Rebinds all rows rather than just this one, and the event is posted whichever branch
            // ran.
            notifyDataSetChanged()
            EventBus.getDefault().post(DownloadEvent(null, false))
        }

    }

    /**
     * @description 更新进度
     */
    fun updateProgressView(holder: BaseViewHolder, progress: Progress) {
        // Branches are checked in order and only the first match applies; if none matches, the row
        // keeps its previous views.
        when  {
            progress.status == Progress.FINISH -> {
                //已下载
                holder.getView<FrameLayout>(R.id.fl_download).visibility = View.GONE
                // A finished record whose file was removed from disk shows the file-missing text
                // instead of the cached one.
                if (File(progress.filePath).exists()) {
                    holder.setText(R.id.tv_status, "已缓存")
                } else {
                    holder.setText(R.id.tv_status, "文件不存在")
                }
            }
            progress.status == Progress.LOADING -> {
                //下载中
                holder.setText(R.id.tv_status, "下载中")
                holder.getView<FrameLayout>(R.id.fl_download).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.iv_download_status).setImageResource(R.drawable.ic_pause_black_24dp)
                // fraction runs from 0 to 1 and is truncated to a whole percent, so 0.427 shows
                // 42.
                holder.getView<CompletedView>(R.id.cv_count).setProgress((progress.fraction * 100).toInt())
            }

            progress.status == Progress.PAUSE || progress.status == Progress.NONE || progress.status == Progress.ERROR -> {
                //暂停
                holder.getView<FrameLayout>(R.id.fl_download).visibility = View.VISIBLE
                // ERROR shares the paused layout; only its label differs.
                if (progress.status == Progress.ERROR) {
                    holder.setText(R.id.tv_status, "下载错误")
                } else {
                    holder.setText(R.id.tv_status, "已暂停")
                }
                holder.getView<ImageView>(R.id.iv_download_status).setImageResource(R.drawable.ic_download_black_24dp)
                holder.getView<CompletedView>(R.id.cv_count).setProgress((progress.fraction * 100).toInt())
            }
            progress.status == Progress.WAITING -> {
                //等待中
                holder.setText(R.id.tv_status, "等待中")
                holder.getView<FrameLayout>(R.id.fl_download).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.iv_download_status).setImageResource(R.drawable.ic_lock_clock_black_24dp)
                holder.getView<CompletedView>(R.id.cv_count).setProgress((progress.fraction * 100).toInt())
            }
            // Any other status with a saved path whose file is gone is shown as paused with the
            // download icon.
            !TextUtils.isEmpty(progress.filePath) && !File(progress.filePath).exists() -> {
                holder.getView<FrameLayout>(R.id.fl_download).visibility = View.VISIBLE
                holder.setText(R.id.tv_status, "已暂停")
                holder.getView<ImageView>(R.id.iv_download_status).setImageResource(R.drawable.ic_download_black_24dp)
                holder.getView<CompletedView>(R.id.cv_count).setProgress((progress.fraction * 100).toInt())
            }
        }
    }
}
