/*
 * Binds each schedule entry to a list row: a type icon, a subtitle based on course mode, a
 * learning-progress label, a live-class action button and, for non-live entries with a video URL,
 * a download state. The download state comes from the local course table and the download manager.
 * Taps go to onDownloadClick, which starts or deletes a download, and to onPauseOrResumeClick,
 * which toggles one. Both check the network first and ask once before using mobile data, keeping
 * the answer in AppConfig.showTipsFlag. Task listeners call notifyDataSetChanged on progress and
 * finish, so the whole list redraws as data arrives, and unregisterAll removes them when the list
 * or its window goes away.
 */
package com.braveren.ielts.adapter

import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import com.braveren.ielts.bean.PersonalScheduleListBean
import com.braveren.ielts.event.DownloadEvent
import com.braveren.ielts.sql.greendao.NewCourseModelDao
import com.braveren.ielts.view.CompletedView
import com.tencent.liteav.demo.superplayer.R
import app.config.AppConfig
import app.api.NetworkUtils
import app.database.DatabaseManager
import app.entity.DownloadPassage
import app.util.DateUtils
import app.util.ToastUtils
import app.util.CacheUtils
import app.util.PathUtils
import app.util.DefaultDownloadListener
import app.util.LogUtils
import app.util.PrefsHelper
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 *  Describe: 专属日程课表adapter
 */
public class ClassScheduleItemAdapter(@LayoutRes layoutId: Int, data: MutableList<PersonalScheduleListBean>) :
    BaseQuickAdapter<PersonalScheduleListBean, BaseViewHolder>(layoutId, data) {
    /**
     * Read only at bind time, so callers must notify the adapter after changing it. When true it
     * hides the learning label and the live button, and for downloadable entries with course_mode
     * above 1 it shows the check box.
     */
    var editMode = false
    /**
     * Turns on the learning label, which still stays hidden for live entries, in edit mode, or
     * when video_duration is not positive.
     */
    var showProgress = false

    /**
     * Read from preferences on first access and then cached for the adapter's lifetime; it limits
     * the local download lookup to this user.
     */
    private val userId by lazy {
        PrefsHelper.getString("uuid")
    }

    /**
     * Resolved lazily, so the database session is first touched when a row with a video binds; the
     * query matches on user, video URL and course id.
     */
    private val courseModelDao: NewCourseModelDao by lazy {
        DatabaseManager.daoSession.newCourseModelDao
    }

    /**
     * Binding also writes into the bean: item.path is cleared and then filled with the local file
     * path only when the download state is FINISH.
     */
    override fun convert(holder: BaseViewHolder, item: PersonalScheduleListBean) {
        val mIvClassTypeIcon = holder.getView<ImageView>(R.id.iv_class_type)

        // Branch order matters: the second case only ever sees recorded live entries because the
        // first case already took the unrecorded ones; every other mode gets the video icon.
        when {
            (item.course_mode == 1 && !item.is_recorded) -> {
                mIvClassTypeIcon.setImageResource(R.mipmap.plan_icon_zb)
            }     //直播课,未回放
            (item.course_mode == 1) -> {
                mIvClassTypeIcon.setImageResource(R.mipmap.plan_icon_hf)
            }                    //回放课
            else -> {
                mIvClassTypeIcon.setImageResource(R.mipmap.plan_icon_sp)
            }                                                                 //视频课
        }

        holder.setText(R.id.tv_title, item.title)

        // Only an entry flagged as playing and not live gets the theme color; the else branch
        // restores the default colors, so a recycled row does not keep the highlight.
        if (item.isPlay and (item.course_mode != 1)) {
            holder.getView<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            holder.getView<TextView>(R.id.tv_subtitle).setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            holder.getView<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context, R.color.blackTitle))
            holder.getView<TextView>(R.id.tv_subtitle).setTextColor(Color.parseColor("#808080"))
        }

        if (item.course_mode == 1) {//直播课
            // The else further down pairs with this null check, not with the zero check, so a
            // missing start or end shows "-", and so does a start of 0.
            if (null != item.started_at && null != item.ended_at)
                if (item.started_at == 0L) {

                    holder.setText(R.id.tv_subtitle, "-")
                } else {
                    // Start shows month, day and time, and end shows only the time, both in
                    // Shanghai time; for example "03月05日 19:00 - 20:30".
                    val start = DateUtils.formatTimestampInShanghai("MM月dd日 HH:mm", item.started_at!!)
                    val end = DateUtils.formatTimestampInShanghai("HH:mm", item.ended_at!!)
                    holder.setText(R.id.tv_subtitle, "$start - $end")
                }
            else {
                holder.setText(R.id.tv_subtitle, "-")
            }
        } else {//视频课
            if (item.video_duration > 0) {
                // Seconds are split with integer math: 5430 gives hour 1 and min 1830 / 60 = 30,
                // so both parts show; 1500 gives hour 0 and min 25, so the hour part is dropped.
                // Leftover seconds are truncated.
                val hour = item.video_duration / 3600
                val min = item.video_duration % 3600 / 60 //获取视频分钟数
                if (hour > 0) {
                    holder.setText(R.id.tv_subtitle, "视频时长 ${hour}小时${min}分钟")
                } else {
                    holder.setText(R.id.tv_subtitle, "视频时长 ${min}分钟")
                }
            } else {
                holder.setText(R.id.tv_subtitle, "-")
            }
        }

        // This is set for every row; later branches hide it for some download states.
        holder.setText(R.id.tv_fileSize, CacheUtils.formatFileSize(item.video_size.toDouble()))

        val learnTv = holder.getView<TextView>(R.id.tv_learning)

        if (showProgress and (item.course_mode != 1) and (!editMode) and (item.video_duration > 0)) {
            learnTv.visibility = View.VISIBLE

            // The float percent is rounded half-up by adding 0.5: last_second 590 of 600 gives
            // 98.33, which becomes 98 and still reads as in progress; 595 gives 99.17, which
            // becomes 99 and counts as finished.
            val rate = item.last_second * 100F / item.video_duration
            val learnRate = (rate.toDouble() + 0.5).toInt()

            // Either a rounded rate above 98 or the server's finished flag marks the lesson done.
            if ((learnRate > 98) or item.is_finished) {
                learnTv.text = "已学完"
                learnTv.setTextColor(ContextCompat.getColor(context, R.color.finish_course_color))
                learnTv.setBackgroundResource(R.drawable.course_learned_bg)
            } else {
                // A rounded rate of 0 still shows the under-1% text when any seconds were watched
                // (2 of 600 gives 0.33 + 0.5, which becomes 0); zero seconds hides the label
                // entirely.
                if (learnRate < 1) {
                    if (item.last_second > 0) {
                        learnTv.text = "学习不足1%"
                        learnTv.setTextColor(ContextCompat.getColor(context, R.color.study_rate_color))
                        // Clearing the background drops the finished badge that a recycled row may
                        // still carry.
                        learnTv.setBackgroundResource(0)
                    } else {
                        learnTv.visibility = View.GONE
                    }
                } else {
                    learnTv.text = "学习至${learnRate}%"
                    learnTv.setTextColor(ContextCompat.getColor(context, R.color.study_rate_color))
                    learnTv.setBackgroundResource(0)
                }
            }
        } else {
            learnTv.visibility = View.GONE
        }

        val tvDownloadStatus = holder.getView<TextView>(R.id.tv_download_status)
        val layoutDownLoad = holder.getView<FrameLayout>(R.id.layout_download)
        val flEditMode = holder.getView<LinearLayout>(R.id.ll_edit_mode)
        // All three download widgets start invisible, keeping their layout space, and each branch
        // below turns on only the one it needs.
        tvDownloadStatus.visibility = View.INVISIBLE
        layoutDownLoad.visibility = View.INVISIBLE
        flEditMode.visibility = View.INVISIBLE

        //开始/回顾课程板块
        val learnButton = holder.getView<TextView>(R.id.tv_learn_button)
        // Only live entries outside edit mode whose status is not 1 show the button; its label
        // then depends on status, the online flag and whether a recording exists.
        if (!editMode and (item.status != 1) and (item.course_mode == 1)) {
            learnButton.visibility = View.VISIBLE
            when {
                item.status == 1 -> {
                    learnButton.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                    learnButton.text = "进入教室"
                }

                // Status 2 means ended, per the inline notes. An offline course reads as
                // completed, an online one with a recording offers replay, and one without a
                // recording reports that the replay is being generated.
                item.status == 2 -> {
                    //已结束
                    if (!item.is_online_course) {
                        //非线上课程
                        learnButton.setTextColor(ContextCompat.getColor(context, R.color.finish_course_color))
                        learnButton.text = "已完成"
                    } else {
                        //线上课程
                        if (item.is_recorded) {
                            //已回放
                            learnButton.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                            learnButton.text = "观看回放"
                        } else {
                            //未回放
                            learnButton.setTextColor(ContextCompat.getColor(context, R.color.finish_course_color))
                            learnButton.text = "回放生成中"
                        }
                    }
                }

                // Status 3 means cancelled, per the note, yet it still offers replay when a
                // recording exists.
                item.status == 3 -> {
                    if (item.is_recorded) {
                        //课程取消了，已回放
                        learnButton.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                        learnButton.text = "观看回放"
                    } else {
                        learnButton.setTextColor(ContextCompat.getColor(context, R.color.finish_course_color))
                        learnButton.text = "已取消"
                    }
                }

                else -> {
                    // Any other status leaves the button visible with empty text.
                    learnButton.text = ""
                }
            }
        } else {
            learnButton.visibility = View.GONE
        }

        // The path is reset before the lookup, so an entry that is not downloadable or not
        // finished never keeps a path from an earlier bind.
        item.path = ""
        //下载状态板块
        if ((item.course_mode != 1) and (!TextUtils.isEmpty(item.video_url))) {

            // At most one matching row is read; any exception from the query is printed and
            // treated the same as no local record.
            val beanDB: DownloadPassage? = try {
                courseModelDao.queryBuilder().where(
                    NewCourseModelDao.Properties.UserName.eq(userId),
                    NewCourseModelDao.Properties.VideoUrl.eq(item.video_url),
                    NewCourseModelDao.Properties.CourseId.eq(item.id)
                ).limit(1).unique()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // Both the local record and a download-manager entry for the URL are required; if
            // either is missing, the row is drawn as not downloaded.
            if ((beanDB != null) && (DownloadManager.getInstance().get(item.video_url) != null)) {
                // restore rebuilds a task from the stored progress record, and its status picks
                // which widget is shown.
                val task = OkDownload.restore(DownloadManager.getInstance().get(item.video_url))
                val progress = task.progress
                LogUtils.d("9999999999999", "progress.status: ${progress.status}")
                LogUtils.d("9999999999999", "progress.fraction: ${(progress.fraction * 100).toInt()}")
                LogUtils.d("9999999999999", "progress.speed: ${Formatter.formatFileSize(context, progress.speed)}")

                when (progress.status) {
                    // NONE, ERROR and PAUSE all show the download icon with the saved fraction as
                    // a whole percent (0.457 gives 45); LOADING and WAITING differ only in their
                    // icon.
                    Progress.NONE -> {
                        layoutDownLoad.visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.ccv_download_state).setImageResource(R.mipmap.download_state_download)
                        holder.getView<CompletedView>(R.id.ccv_download_progress).setProgress((progress.fraction * 100).toInt())
                    }
                    Progress.ERROR -> {
                        layoutDownLoad.visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.ccv_download_state).setImageResource(R.mipmap.download_state_download)
                        holder.getView<CompletedView>(R.id.ccv_download_progress).setProgress((progress.fraction * 100).toInt())
                    }
                    // A finished download shows the done label and stores the file path on the
                    // item. In edit mode with course_mode above 1 it shows a checked box;
                    // otherwise it hides the size text.
                    Progress.FINISH -> {
                        tvDownloadStatus.visibility = View.VISIBLE
                        item.path = progress.filePath
                        if (editMode and (item.course_mode > 1)) {
                            flEditMode.visibility = View.VISIBLE
                            holder.getView<ImageView>(R.id.iv_edit_download).setImageResource(R.mipmap.ed_edit_check_s)
                        } else {
                            holder.getView<TextView>(R.id.tv_fileSize).visibility = View.INVISIBLE
                        }
                    }
                    Progress.LOADING -> {
                        layoutDownLoad.visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.ccv_download_state).setImageResource(R.mipmap.download_state_downloading)
                        holder.getView<CompletedView>(R.id.ccv_download_progress).setProgress((progress.fraction * 100).toInt())
                    }
                    Progress.PAUSE -> {
                        layoutDownLoad.visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.ccv_download_state).setImageResource(R.mipmap.download_state_download)
                        holder.getView<CompletedView>(R.id.ccv_download_progress).setProgress((progress.fraction * 100).toInt())
                    }
                    Progress.WAITING -> {
                        layoutDownLoad.visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.ccv_download_state).setImageResource(R.mipmap.download_state_wait)
                        holder.getView<CompletedView>(R.id.ccv_download_progress).setProgress((progress.fraction * 100).toInt())
                    }
                }

                // The listener is keyed by the video URL, the same key unregisterAll removes. Its
                // redraws rebind the row, and rebinding registers again.
                task.register(object : DownloadListener(item.video_url) {
                    override fun onStart(progress: Progress) {}

                    override fun onProgress(progress: Progress) {
                        notifyDataSetChanged()
                    }

                    override fun onError(progress: Progress) {}

                    override fun onFinish(file: File, progress: Progress) {
                        notifyDataSetChanged()
                    }

                    override fun onRemove(progress: Progress) {}
                })
            } else {
                // With no download yet, edit mode with course_mode above 1 shows an unchecked box;
                // otherwise the size text is hidden.
                if (editMode and (item.course_mode > 1)) {
                    flEditMode.visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_edit_download).setImageResource(R.mipmap.ed_edit_check_n)
                } else {
                    holder.getView<TextView>(R.id.tv_fileSize).visibility = View.INVISIBLE
                }
            }

            // Both handlers capture the item bound now, so a recycled row acts on its latest
            // entry.
            flEditMode.setOnClickListener { p ->
                onDownloadClick(item, this, p)
            }

            layoutDownLoad.setOnClickListener { p ->
                onPauseOrResumeClick(item, this, p)
            }
        }
    }

    /**
     * Works as a toggle: if the download manager has an entry for the URL, the task and its file
     * are removed and a removal event is posted. Otherwise the connection is checked and a
     * download starts, possibly after the mobile-data prompt.
     */
    private fun onDownloadClick(item: PersonalScheduleListBean, adapter: ClassScheduleItemAdapter, p: View?) {
        if (DownloadManager.getInstance().get(item.video_url) != null) {
            //删除文件
            if (OkDownload.getInstance().getTask(item.video_url) != null) {
                // The task is looked up again because a manager record can exist without a live
                // task; remove(true) also deletes the downloaded file.
                OkDownload.getInstance().getTask(item.video_url).remove(true)
            }
            adapter.notifyDataSetChanged()
            // The second DownloadEvent argument is true here for a removal and false when
            // startDownload posts.
            EventBus.getDefault().post(DownloadEvent(item, true))
        } else {
            if (!NetworkUtils.isNetworkConnected(adapter.context)) {
                ToastUtils.show(adapter.context.getString(R.string.network_error))
                return
            }

            // The prompt appears only off Wi-Fi while the flag is false. It cannot be cancelled,
            // so one of its two buttons must be pressed. Once confirmed, later mobile-data
            // downloads start without asking.
            if (!NetworkUtils.isWifiConnected(adapter.context) && !AppConfig.showTipsFlag) {
                AlertDialog.Builder(adapter.context).setTitle("提示").setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false)
                    .setNegativeButton("取消") { dialog, which -> onCancelWifiDownload(dialog, which) }
                    .setPositiveButton("继续下载") { dialog, which -> onConfirmWifiDownload(adapter, item, dialog, which) }.show()
            } else {
                adapter.startDownload(item)
            }
        }
    }

    /**
     * Declining only resets the flag and starts nothing.
     */
    private fun onCancelWifiDownload(dialog: DialogInterface, which: Int) {
        AppConfig.showTipsFlag = false
    }

    /**
     * Confirming sets the flag so later prompts are skipped, then starts the download.
     */
    private fun onConfirmWifiDownload(adapter: ClassScheduleItemAdapter, item: PersonalScheduleListBean, dialog: DialogInterface, which: Int) {
        AppConfig.showTipsFlag = true
        adapter.startDownload(item)
    }

    /**
     * Rebuilds the task from the stored record. NONE, ERROR and PAUSE resume behind the same
     * network checks as a new download, LOADING pauses, and other states only redraw.
     */
    private fun onPauseOrResumeClick(item: PersonalScheduleListBean, adapter: ClassScheduleItemAdapter, p: View?) {
        val task = OkDownload.restore(DownloadManager.getInstance().get(item.video_url))
        when (task.progress.status) {
            Progress.NONE,
            Progress.ERROR,
            Progress.PAUSE -> {
                if (!NetworkUtils.isNetworkConnected(adapter.context)) {
                    ToastUtils.show(adapter.context.getString(R.string.network_error))
                    return
                } else {
                    if (!NetworkUtils.isWifiConnected(adapter.context) && !AppConfig.showTipsFlag) {
                        AlertDialog.Builder(adapter.context).setTitle("提示").setMessage("当前网络不是wifi状态，是否下载？").setCancelable(false)
                            .setNegativeButton("取消") { dialog, which -> onCancelResumeDownload(dialog, which) }
                            .setPositiveButton("继续下载") { dialog, which -> onConfirmResumeDownload(task, dialog, which) }.show()
                    } else {
                        task.start()
                    }
                }
            }
            Progress.LOADING -> task.pause()
        }
        // The redraw runs right away, before any dialog answer or task change takes effect, so the
        // listener's later callbacks bring the row up to date; the no-network path returns before
        // this.
        adapter.notifyDataSetChanged()
    }

    private fun onCancelResumeDownload(dialog: DialogInterface, which: Int) {
        AppConfig.showTipsFlag = false
    }

    private fun onConfirmResumeDownload(task: DownloadTask, dialog: DialogInterface, which: Int) {
        AppConfig.showTipsFlag = true
        task.start()
    }


    /**
     * Builds a GET for the video URL and starts a task keyed by that URL with priority 10. The
     * file is named with the current time in milliseconds plus the URL's suffix, and the course id
     * goes in extra1. The shared default listener and a redraw listener are both registered. The
     * event is posted only if building and starting do not throw; on an exception a failure toast
     * is shown.
     */
    fun startDownload(bean: PersonalScheduleListBean) {
        LogUtils.d("ScheduleCourseAdapter", "url: ${bean.video_url}")
        try {
            val request = OkGo.get<File>(bean.video_url)
            // save stores the progress record that later binds and pause or resume clicks look up
            // by URL through DownloadManager.
            OkDownload.request(bean.video_url, request).priority(10).save()
                .fileName(System.currentTimeMillis().toString() + PathUtils.getFileSuffix(bean.video_url))
                .extra1(bean.id)
                .register(DefaultDownloadListener())
                .register(object : DownloadListener(bean.video_url) {
                    override fun onStart(progress: Progress) {
                    }

                    override fun onProgress(progress: Progress) {
                        notifyDataSetChanged()
                    }

                    override fun onError(progress: Progress) {
                    }

                    override fun onFinish(file: File, progress: Progress) {
                        notifyDataSetChanged()
                    }

                    override fun onRemove(progress: Progress) {
                    }
                }).start()

            EventBus.getDefault().post(DownloadEvent(bean, false))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("下载失败")
        }
    }

    /**
     * Watching the RecyclerView's window attachment lets listeners be dropped when the list leaves
     * the screen and restored by a redraw when it returns.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(windowListener)
    }

    /**
     * Detaching from the RecyclerView removes the window listener and then unregisters every task
     * listener.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnAttachStateChangeListener(windowListener)
        unregisterAll()
    }

    /** The progress listeners hold this adapter, so they leave the tasks with its list. */
    private val windowListener = object : View.OnAttachStateChangeListener {
        // The redraw rebinds every row, and the bind code registers listeners again for entries
        // that have download records.
        override fun onViewAttachedToWindow(v: View) {
            notifyDataSetChanged()
        }

        override fun onViewDetachedFromWindow(v: View) {
            unregisterAll()
        }
    }

    /**
     * For each item, looks up a live task by its URL and removes the listener registered under
     * that URL; items with no task are skipped.
     */
    private fun unregisterAll() {
        data.forEach { OkDownload.getInstance().getTask(it.video_url)?.unRegister(it.video_url) }
    }
}
