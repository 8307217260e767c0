/*
 * Binds one row per class in a download list. For each DownloadLesson it loads the stored lessons
 * whose ClassId equals item.title for the current uuid, then each lesson's courses, and sums their
 * OkDownload progress into a total size, a ring percentage and one status text. convert does the
 * full bind and also builds a nested DownloadLessonAdapter for the lessons, storing it on
 * item.adapter. A bind with any payload re-runs the same totals without rebuilding the nested
 * list, and pokes each nested lesson row with a "lesson" payload, which only reaches rows once
 * convert has bound that item.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.sql.greendao.NewCourseModelDao
import com.braveren.ielts.sql.greendao.NewLessonModelDao
import com.braveren.ielts.view.CompletedView

import app.database.DatabaseManager
import app.entity.DownloadLesson
import app.util.CacheUtils
import app.util.LogUtils
import app.util.PrefsHelper

import org.greenrobot.eventbus.EventBus

/**
 * @Description 类别
 */
class DownloadClassAdapter(@LayoutRes layoutResId: Int, data: MutableList<DownloadLesson>) :
    BaseQuickAdapter<DownloadLesson, BaseViewHolder>(layoutResId, data) {

    /**
     * Read once on first use and reused by every query afterwards, so a later change of the stored
     * uuid is not seen by this adapter instance.
     */
    val userName by lazy { PrefsHelper.getString("uuid") }
    val classDao by lazy { DatabaseManager.daoSession.newClassModelDao }
    val lessonDao by lazy { DatabaseManager.daoSession.newLessonModelDao }
    val courseDao by lazy { DatabaseManager.daoSession.newCourseModelDao }

    init {
        // Registers these views so taps on the class header and its check box reach the item child
        // click listener set on this adapter.
        addChildClickViewIds(R.id.ll_class_header, R.id.iv_class_check)
    }

    /**
     * An empty payload list means a full bind through convert; any payload, whatever its content,
     * takes the lighter refresh below.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = data[position]
            val lessonModelList =
                lessonDao.queryBuilder().where(NewLessonModelDao.Properties.UserName.eq(userName), NewLessonModelDao.Properties.ClassId.eq(item.title)).list() ?: return
            val memoryCapacity = lessonModelList.size
            var totalSize: Long = 0
            var totalProgress: Long = 0
            var hasWaitDownload = false
            var hasPause = false
            var hasRunning = false
            var downloadSpeed: Long = 0
            // A null course list skips just that lesson here rather than ending the bind.
            for (i in 0 until memoryCapacity) {
                val courseModelList =
                    courseDao.queryBuilder().where(NewCourseModelDao.Properties.UserName.eq(userName), NewCourseModelDao.Properties.ClassId.eq(item.title),
                            NewCourseModelDao.Properties.LessonId.eq(lessonModelList[i].cover)).list() ?: continue
                val size = courseModelList.size
                for (i1 in 0 until size) {
                    // Courses with no stored download record add nothing to the totals or the
                    // status flags.
                    val progress = DownloadManager.getInstance().get(courseModelList[i1].cover) ?: continue
                    val task = OkDownload.restore(progress)
                    val currentProgress = task.progress
                    totalProgress += currentProgress.currentSize
                    var length = currentProgress.totalSize
                    // A reported total below 10 bytes, such as an unset or negative one, falls
                    // back to the course's stored count so the class size still adds up.
                    length = if (length < 10) courseModelList[i1].count.toLong() else length
                    totalSize += length
                    // Statuses not listed, such as FINISH, still count toward the sizes but set no
                    // flag.
                    when (currentProgress.status) {
                        Progress.PAUSE, Progress.ERROR, Progress.NONE -> {
                            hasPause = true
                        }
                        Progress.LOADING -> {
                            hasRunning = true
                            downloadSpeed += currentProgress.speed
                        }
                        Progress.WAITING -> {
                            hasWaitDownload = true
                        }
                    }
                }
                // Refreshes the nested lesson row at the same index; item.adapter stays null until
                // convert has bound this item, and then nothing is refreshed.
                item.adapter?.notifyItemChanged(i, "lesson")
            }
            Glide.with(MyApplication.context).load(item.name).apply(MyApplication.centerCropAltOptions)
                .into(holder.getView<ImageView>(R.id.iv_cover_img))
            holder.setText(R.id.tv_title, item.path)
            holder.setText(R.id.tv_class_content, "共" + lessonModelList.size + "节" + " | " + CacheUtils.formatFileSize(totalSize.toDouble()))
            holder.getView<FrameLayout>(R.id.fl_progress).visibility = View.VISIBLE
            // Percent of bytes fetched, clamped because a fallback count can be smaller than the
            // bytes already fetched: 3,000,000 of 4,000,000 gives 75, 5,000,000 of 4,000,000 gives
            // 125 and shows 100, and a zero total gives 0.
            var progress = if (totalSize == 0L) {
                0
            } else {
                ((100 * totalProgress / totalSize).toInt()).let {
                    //根据进度显示环形进度条
                    if (it > 100) {
                        100
                    } else {
                        it
                    }
                }
            }
            holder.getView<CompletedView>(R.id.cv_count).setProgress(progress)

            // Priority is running, then waiting, then paused; a running class shows the summed
            // speed of all loading courses, so 300 KB/s and 200 KB/s show as one 500 KB/s figure.
            if (hasRunning) {
                holder.setText(R.id.tv_class_status, String.format("%s/s", CacheUtils.formatFileSize(downloadSpeed.toDouble())))
            } else if (hasWaitDownload) {
                holder.setText(R.id.tv_class_status, "等待中")
            } else if (hasPause) {
                holder.setText(R.id.tv_class_status, "暂停")
            } else {
                holder.setText(R.id.tv_class_status, "")
                // With no loading, waiting or paused course, for example all finished or none
                // recorded, the whole progress frame is hidden.
                holder.getView<FrameLayout>(R.id.fl_progress).visibility = View.GONE
            }
        }
    }

    /**
     * Same totals as the payload path, but here a null course list for any lesson ends the whole
     * bind.
     */
    override fun convert(helper: BaseViewHolder, item: DownloadLesson) {
        val lessonModelList =
            lessonDao.queryBuilder().where(NewLessonModelDao.Properties.UserName.eq(userName), NewLessonModelDao.Properties.ClassId.eq(item.title)).list()
                ?: return
        var memoryCapacity = lessonModelList.size
        var totalSize = 0L
        var totalProgress = 0L
        var hasWaitDownload = false
        var hasPause = false
        var hasRunning = false
        var downloadSpeed = 0L
        for (i in 0 until memoryCapacity) {
            val cs = courseDao.queryBuilder().where(NewCourseModelDao.Properties.UserName.eq(userName), NewCourseModelDao.Properties.ClassId.eq(item.title),
                    NewCourseModelDao.Properties.LessonId.eq(lessonModelList[i].cover)).list()?: return
            val size = cs.size
            for (i1 in 0 until size) {
                LogUtils.d("DownloadClassAdapter", "courseModelList.size(): " + cs.size)
                val task = DownloadManager.getInstance().get(cs[i1].cover) ?: continue
                val downloadTask = OkDownload.restore(task) ?: continue
                val currentProgress = downloadTask.progress
                totalProgress += currentProgress.currentSize
               LogUtils.d("DownloadClassAdapter", "Progress: " + currentProgress.status)
                // Same below-10-byte fallback to the stored count as in the payload path.
                val count = if (currentProgress.totalSize < 10) cs[i1].count.toLong() else currentProgress.totalSize
                totalSize += count
                when (currentProgress.status) {
                    Progress.PAUSE, Progress.ERROR, Progress.NONE -> {
                        hasPause = true
                    }
                    Progress.LOADING -> {
                        hasRunning = true
                        downloadSpeed += currentProgress.speed
                    }
                    Progress.WAITING -> {
                        hasWaitDownload = true
                    }
                }

            }
        }
        Glide.with(MyApplication.context).load(item.name).apply(MyApplication.centerCropAltOptions)
            .into(helper.getView<ImageView>(R.id.iv_cover_img))
        helper.setText(R.id.tv_title, item.path)
        helper.setText(R.id.tv_class_content, "共" + lessonModelList.size + "节" + " | " + CacheUtils.formatFileSize(totalSize.toDouble()))
        helper.getView<FrameLayout>(R.id.fl_progress).visibility = View.VISIBLE
        // Skipped for a zero total, which also avoids dividing by zero; the ring then keeps its
        // previous value.
        if (totalSize > 0) {
            val i = (100 * totalProgress / totalSize).toInt()
            var progress = if (i <= 100) i else 100
            helper.getView<CompletedView>(R.id.cv_count).setProgress(progress)
        }

        if (hasRunning) {
            helper.setText(R.id.tv_class_status, String.format("%s/s", CacheUtils.formatFileSize(downloadSpeed.toDouble())))
        } else if (hasWaitDownload) {
            helper.setText(R.id.tv_class_status, "等待中")
        } else if (hasPause) {
            helper.setText(R.id.tv_class_status, "暂停")
        } else {
            helper.setText(R.id.tv_class_status, "")
            helper.getView<FrameLayout>(R.id.fl_progress).visibility = View.GONE
        }
        val downloadIcon = helper.getView<ImageView>(R.id.iv_class_more)
        val rvLesson = helper.getView<RecyclerView>(R.id.rv_download_lesson)
        rvLesson.layoutManager = LinearLayoutManager(context)
        rvLesson.itemAnimator?.run {
            // Change animations are switched off so payload updates of nested rows redraw in place
            // instead of cross-fading; the cast expects the RecyclerView's default animator.
            this as DefaultItemAnimator
            this.supportsChangeAnimations = false
        }
        val lessonAdapter = DownloadLessonAdapter(R.layout.rv_item_download_lesson, lessonModelList, item.path.orEmpty(), item.isSelected)
        rvLesson.adapter = lessonAdapter
        // Kept on the item so the payload path can refresh nested rows without a full bind.
        item.adapter = lessonAdapter

        // isCompleted on the class item decides whether the nested lesson list is expanded, and
        // the icon follows it.
        if (item.isCompleted) {//显示
            rvLesson.visibility = View.VISIBLE
            downloadIcon.setImageResource(R.drawable.ic_collapse_black_24dp)
        } else {
            rvLesson.visibility = View.GONE
            downloadIcon.setImageResource(R.drawable.ic_expand_black_24dp)
        }

        // The delete button posts the lesson model itself on EventBus; any other registered child
        // view toggles that lesson's isCompleted and rebinds only its row.
        lessonAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.delete -> EventBus.getDefault().post(lessonModelList[position])
                else -> {
                    lessonModelList[position].apply {
                        isCompleted = !isCompleted
                    }
                    lessonAdapter.notifyItemChanged(position)
                }
            }
        }
    }

}
