/*
 * Binds each schedule entry to a row that shows its 1-based index, its time range, the teacher,
 * the video size and a status label whose text and colour come from status, is_online_course and
 * is_recorded. For rows that can have a recording, convert looks up a stored download row in
 * greenDAO by user id, video URL and course id. If OkGo's DownloadManager still holds a task under
 * that row's cover key, convert restores the task and shows a progress ring, an icon or a done
 * marker to match the task's status. hideStatus picks between two layouts: when true, the status
 * label is hidden and the download controls may show; when false, the download controls are always
 * hidden. Progress and finish callbacks call notifyDataSetChanged, which re-runs convert for every
 * row.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.ielts.R
import com.braveren.ielts.bean.PersonalScheduleListBean
import com.braveren.ielts.sql.greendao.NewCourseModelDao
import com.braveren.ielts.view.CompletedView

import app.database.DatabaseManager
import app.entity.DownloadPassage
import app.util.CacheUtils
import app.util.DateUtils
import app.util.LogUtils
import app.util.PrefsHelper

import java.io.File

class PersonalScheduleAdapter(
    @LayoutRes layoutId: Int,
    data: MutableList<PersonalScheduleListBean>
) :
    BaseQuickAdapter<PersonalScheduleListBean, BaseViewHolder>(layoutId, data) {

    /**
     * Read on every bind, so a change shows only after the rows are rebound. True hides the status
     * label and allows the download icons; false leaves the status label visible and hides the
     * download controls.
     */
    var hideStatus = false
    /**
     * Lazy, so the DAO session is fetched only on the first bind that needs a download lookup.
     */
    private val courseModelDao: NewCourseModelDao by lazy {
        DatabaseManager.daoSession.newCourseModelDao
    }
    /**
     * Read from preferences once, on first use, and then kept for this adapter's lifetime. It is
     * used as the UserName filter of the download query.
     */
    private val userId: String by lazy {
        PrefsHelper.getString("uuid")
    }

    init {
        // Taps on these two views reach the adapter's child click listener instead of the item
        // click listener.
        addChildClickViewIds(R.id.dlA, R.id.flA)
    }

    override fun convert(holder: BaseViewHolder, item: PersonalScheduleListBean) {

        // Shown index is bindingAdapterPosition + 1, so the first row reads "1".
        holder.setText(R.id.tvHAPS, (holder.bindingAdapterPosition + 1).toString())

        // A missing start or end, or a start of 0, shows a dash placeholder instead of a range.
        if (item.started_at == null || item.ended_at == null || item.started_at == 0L) {
            holder.setText(R.id.tvPSL, " - ")
        } else {
            // The start gets month, day and time, but the end gets only hours and minutes, both in
            // Shanghai time. A class that ends on a later day therefore shows only the end's clock
            // time.
            val time =
                DateUtils.formatTimestampInShanghai("MM月dd日 HH:mm", item.started_at) +
                        " - " + DateUtils.formatTimestampInShanghai("HH:mm", item.ended_at)

            holder.setText(R.id.tvPSL, time)
        }
        holder.setText(R.id.tvPSME, item.teacher)
        holder.setText(R.id.tvSize, CacheUtils.formatFileSize(item.video_size.toDouble()))

        val status = holder.getView<TextView>(R.id.tvPSS)
        // Status 1 gets the theme-coloured label that leads into the classroom.
        if (item.status == 1) {
            status.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            status.text = "进入教室"
        } else if (item.status == 2) {
            if (!item.is_online_course) {
                status.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                status.text = "已完成"
            } else {
                if (item.is_recorded) {
                    status.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                    status.text = "观看回放"
                } else {
                    status.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                    status.text = "回放生成中"
                }
            }
        } else if (item.status == 3) {
            if (item.is_recorded) {
                status.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                status.text = "观看回放"
            } else {
                status.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                status.text = "已取消"
            }
        } else {
            // Any other status blanks the text but keeps whatever colour the recycled view last
            // had.
            status.text = ""
        }
        if (hideStatus) {
            status.visibility = View.GONE
        } else {
            status.visibility = View.VISIBLE
        }
        // Recycled rows may still show download views from an earlier item, so all three are
        // hidden first, and the branches below turn on only what applies.
        holder.getView<FrameLayout>(R.id.flA).visibility = View.GONE
        holder.getView<LinearLayout>(R.id.dlA).visibility = View.GONE
        holder.getView<TextView>(R.id.tvDV).visibility = View.GONE

        // Enters for any status except 1, but statuses 2 and 3 enter only when is_recorded is
        // true. For example, status 2 unrecorded skips this block, status 3 recorded enters it,
        // and status 0 enters whatever is_recorded holds.
        if (item.status != 1 && (item.status != 2 && item.status != 3 || item.is_recorded)) {
            holder.setText(R.id.tvSize, CacheUtils.formatFileSize(item.video_size.toDouble()))

            var downloadinfo: DownloadPassage? = null
            // A failed query is only printed, which leaves downloadinfo null, so the row is
            // treated as having no download.
            try {
                downloadinfo =
                    courseModelDao.queryBuilder()
                        .where(
                            NewCourseModelDao.Properties.UserName.eq(
                                userId
                            ),
                            NewCourseModelDao.Properties.VideoUrl.eq(
                                item.video_url
                            ),
                            NewCourseModelDao.Properties.CourseId.eq(
                                item.id.toString()
                            )
                        )
                        .limit(1)
                        .unique()
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Needs both a database row and an OkGo progress entry under the row's cover key. A
            // database row whose progress entry is gone falls through to the no-download branch.
            if (downloadinfo != null && DownloadManager.getInstance().get(downloadinfo.cover) != null) {
                //有下载的任务
                val task = OkDownload.restore(
                    DownloadManager.getInstance()
                        .get(
                            downloadinfo.cover
                        )
                )
                // fraction is scaled to a whole percent by truncation, so 0.426 gives 42 on the
                // progress ring.
                val progress = task.progress
                LogUtils.d("9999999999999", "progress.status: " + progress.status)
                LogUtils.d(
                    "9999999999999",
                    "progress.fraction: " + (progress.fraction * 100).toInt()
                )
                // Any status not listed below leaves the download views hidden.
                when (progress.status) {
                    Progress.LOADING -> {
                        holder.getView<FrameLayout>(R.id.flA).visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.imgDStatusA)
                            .setImageResource(R.drawable.download_loading)

                        holder.getView<CompletedView>(R.id.cmvA).progress =
                            (progress.fraction * 100).toInt()
                    }
                    // A finished download shows tvDV. In hideStatus mode it also shows the dlA
                    // container, with the imgDA icon set.
                    Progress.FINISH -> {
                        holder.getView<TextView>(R.id.tvDV)
                            .visibility = View.VISIBLE
                        if (hideStatus) {
                            holder.getView<LinearLayout>(R.id.dlA).visibility = View.VISIBLE
                            val downloadV =
                                holder.getView<ImageView>(R.id.imgDA)
                            downloadV.setImageResource(R.drawable.download_progress_error)
                        }
                    }
                    // Paused, not-started and failed tasks share the pause icon, and each keeps
                    // its current percent on the ring.
                    Progress.PAUSE, Progress.NONE, Progress.ERROR -> {
                        holder.getView<FrameLayout>(R.id.flA).visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.imgDStatusA)
                            .setImageResource(R.drawable.download_pause)

                        holder.getView<CompletedView>(R.id.cmvA).progress =
                            (progress.fraction * 100).toInt()
                    }
                    Progress.WAITING -> {
                        holder.getView<FrameLayout>(R.id.flA).visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.imgDStatusA)
                            .setImageResource(R.drawable.download_waiting)

                        holder.getView<CompletedView>(R.id.cmvA).progress =
                            (progress.fraction * 100).toInt()
                    }
                }
                // The listener is keyed by the same cover value. Progress and finish events rebind
                // the whole list, so the ring and icon follow the task; the other events do
                // nothing.
                task.register(
                    object : DownloadListener(downloadinfo.cover) {
                        override fun onFinish(file: File, progress: Progress) {
                            notifyDataSetChanged()
                        }


                        override fun onProgress(progress: Progress) {
                            notifyDataSetChanged()
                        }

                        override fun onError(progress: Progress) {

                        }

                        override fun onRemove(progress: Progress) {
                        }

                        override fun onStart(progress: Progress) {
                        }
                    }
                )
            } else {
                // With no task, hideStatus mode offers the download button.
                if (hideStatus) {
                    val downloadV =
                        holder.getView<ImageView>(R.id.imgDA)
                    downloadV.setImageResource(R.drawable.down_load_video)
                    holder.getView<LinearLayout>(R.id.dlA).visibility = View.VISIBLE
                }
            }
            // With the status label visible, the download controls are hidden whatever the
            // branches above set.
            if (!hideStatus) {
                holder.getView<FrameLayout>(R.id.flA).visibility = View.GONE
                holder.getView<LinearLayout>(R.id.dlA).visibility = View.GONE

            }
        }
    }
}
