/*
 * Shows album chapters as expandable rows; an expanded chapter hosts a nested SingleListAdapter of
 * its audios and stores it in item.singleAdapter. In the nested list, a tap on an audio's progress
 * area starts or pauses its download task. Play and lock taps are posted as SingleClickEvent. The
 * non-wifi prompt result lives in AppConfig.showTipsFlag, so after one confirm, later downloads
 * start without asking, and a cancel makes the prompt return.
 */
package com.braveren.ielts.adapter

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.NetworkUtils
import app.config.AppConfig
import app.util.PrefsHelper
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadTask
import com.braveren.ielts.R
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.bean.ChaptersBean
import com.braveren.ielts.event.SingleClickEvent
import org.greenrobot.eventbus.EventBus

/**
 * albumId is handed to every nested SingleListAdapter built in convert.
 */
class AlbumAdapter(@LayoutRes layoutId: Int, data: MutableList<ChaptersBean>, val albumId: String) :
    BaseQuickAdapter<ChaptersBean, BaseViewHolder>(layoutId, data) {

    init {
        // Taps on the chapter title and the arrow icon reach the host's child click listener, not
        // this class.
        addChildClickViewIds(R.id.ll_title, R.id.iv_download)
    }

    /**
     * Read from prefs once on first use, then reused as the suffix of every download key.
     */
    val userId by lazy { PrefsHelper.getString("uuid") }

    override fun convert(holder: BaseViewHolder, item: ChaptersBean) {
        //设置子项title
        holder.setText(R.id.tv_chapter_title, item.name)

        val ivDown = holder.getView<ImageView>(R.id.iv_download)
        val llROOT = holder.getView<LinearLayout>(R.id.ll_single_root)

        //判断对应子项是否展开
        if (item.isChoose != false) {
            val rvSingle = holder.getView<RecyclerView>(R.id.rv_single)
            llROOT.visibility = View.VISIBLE

            // The audios are copied into a fresh list that the nested adapter owns. The click
            // positions below index into this same list.
            val data = ArrayList<AudiosBean>()
            data.addAll(item.audios)
            // A new nested adapter and layout manager are built on every bind of an expanded
            // chapter, replacing whatever the recycled view held before.
            val adapter = SingleListAdapter(R.layout.item_course_single, data, albumId)
            rvSingle.layoutManager = LinearLayoutManager(context)
            rvSingle.adapter = adapter
            item.singleAdapter = adapter

            //更改图标
            ivDown.setImageResource(R.drawable.arrow_up)

            //adapter设置子项点击
            adapter.setOnItemChildClickListener { _adapter, view, position ->
                when (view.id) {
                    R.id.fl_progress -> {
                        // The key is the audio url with userId appended, so url ".../a.mp3" and
                        // user "u1" give ".../a.mp3u1". Download records are therefore separate
                        // per user.
                        val task =
                            OkDownload.restore(DownloadManager.getInstance().get(data[position].url + userId))
                        when (task.progress.status) {
                            // Paused, never-started and failed tasks take the start path, but only
                            // after a network check.
                            Progress.PAUSE, Progress.NONE, Progress.ERROR -> {
                                //先检测网络
                                if (!NetworkUtils.isNetworkConnected(context)) {
                                    ToastUtils.showToastMessage(context.getString(R.string.en_network_error))
                                    return@setOnItemChildClickListener
                                }

                                // Starts at once on wifi, or when the user already agreed to
                                // non-wifi downloads; otherwise it asks with a dialog.
                                if (AppConfig.showTipsFlag || NetworkUtils.isWifiConnected(context)) {
                                    task.start()
                                } else {
                                    AlertDialog.Builder(context).setTitle("提示")
                                        .setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false)
                                        .setNegativeButton(
                                            "取消"
                                        ) { di, i -> onDownloadCancel(di, i) }
                                        .setPositiveButton(
                                            "继续下载"
                                        ) { di, i -> onDownloadConfirm(task, di, i) }.show()
                                }
                            }
                            // Running or queued tasks are paused, so repeated taps toggle the
                            // download.
                            Progress.LOADING, Progress.WAITING -> task.pause()
                        }
                        // Rebinds every chapter of this outer adapter, which rebuilds the nested
                        // lists so their progress views are redrawn.
                        notifyDataSetChanged()
                    }

                    //播放
                    R.id.tv_title -> {
                        // The play and lock taps are sent as events through EventBus; play sets isPlay,
                        // lock leaves it at its default.
                        EventBus.getDefault().post(SingleClickEvent(item, position).also { it.isPlay = true })
                    }
                    //锁
                    R.id.item_single_action -> {
                        EventBus.getDefault().post(SingleClickEvent(item, position))
                    }
                }
            }


        } else {
            llROOT.visibility = View.GONE
            //更改图标
            ivDown.setImageResource(R.drawable.arrow_down)
        }
    }

    companion object {
        /**
         * Clearing the flag means the next non-wifi download asks again.
         */
        private fun onDownloadCancel(di: DialogInterface?, i: Int) {
            AppConfig.showTipsFlag = false
        }

        /**
         * The flag is set first, so later non-wifi downloads skip the dialog; then the chosen task
         * starts.
         */
        private fun onDownloadConfirm(task: DownloadTask, di: DialogInterface?, i: Int) {
            AppConfig.showTipsFlag = true
            task.start()
        }
    }
}
