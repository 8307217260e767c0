/*
 * Shows each downloaded lesson as a row with a sub-list of its passages. The passages are read
 * from the database by user, class and lesson, and each passage's OkDownload record feeds a
 * combined download state for the row. convert builds the row in full, creates a fresh
 * DownloadCourseAdapter for the passages and stores it on the DownloadCourse. A later payload bind
 * through onBindViewHolder can then recompute only the status text and notify that stored child
 * adapter for each passage. Clicks inside the child list go to the companion handler, which posts
 * a delete event or opens audio or video playback.
 */
package com.braveren.ielts.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.braveren.ielts.R
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.sql.greendao.NewClassModelDao
import com.braveren.ielts.sql.greendao.NewCourseModelDao
import com.braveren.ielts.sql.greendao.NewCourseModelDao.Properties
import com.braveren.ielts.sql.greendao.NewLessonModelDao
import com.braveren.ielts.ui.course.mine.live.RecordPlayActivity
import com.braveren.ielts.ui.mine.FullScreenActivity
import app.database.DatabaseManager
import app.entity.DownloadCourse
import app.entity.DownloadPassage
import app.util.CacheUtils
import app.util.LogUtils
import app.util.PrefsHelper
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * className is passed to playback as the room name; isPersonal hides the swipe delete layout,
 * shows every row expanded and is forwarded to RecordPlayActivity.
 */
class DownloadLessonAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<DownloadCourse>,
    val className: String,
    val isPersonal: Boolean
) :
    BaseQuickAdapter<DownloadCourse, BaseViewHolder>(layoutResId, data) {

    /**
     * Read once, on first use, from the "uuid" preference; every passage query filters on it, so a
     * stored user that changes afterwards is not seen by this adapter.
     */
    private val userName: String by lazy { PrefsHelper.getString("uuid") }

    private val classDao: NewClassModelDao by lazy {
        DatabaseManager.daoSession.getNewClassModelDao()
    }
    private val lessonDao: NewLessonModelDao by lazy {
        DatabaseManager.daoSession.getNewLessonModelDao()
    }

    private val courseDao: NewCourseModelDao by lazy {
        DatabaseManager.daoSession.getNewCourseModelDao()
    }

    companion object {

        /**
         * Handles clicks inside a row's child list; position indexes courseModelList, so that list
         * must be the same one the child adapter was built from.
         */
        private fun onItemChildClick(
            courseModelList: List<DownloadPassage>,
            lessonAdapter: DownloadLessonAdapter,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            when (view.id) {
                R.id.iv_passage_check -> {
                    // Delete is only handed to EventBus here; the child list is not updated by this
                    // method.
                    EventBus.getDefault().post(courseModelList[position])
                }
                // A passage with a non-empty audio value opens recorded playback; any other
                // passage is treated as a video and opened full screen.
                R.id.ll_download -> {
                    if (!TextUtils.isEmpty(courseModelList[position].audio)) {
                        // The passage's title, content, category and source fill the schedule id,
                        // class id, lesson id and subtitle; the room name comes from the adapter's
                        // className.
                        val LiveInfoBean = ChatRoomInfo()
                        LiveInfoBean.scheduleId = courseModelList[position].title
                        LiveInfoBean.classId = courseModelList[position].content
                        LiveInfoBean.lessonId = courseModelList[position].category
                        LiveInfoBean.roomName = lessonAdapter.className
                        LiveInfoBean.subTitle = courseModelList[position].source
                        RecordPlayActivity.start(lessonAdapter.context, LiveInfoBean, lessonAdapter.isPersonal)
                    } else {
                        val intent = Intent(lessonAdapter.context, FullScreenActivity::class.java)
                        // The cover value is both the download record key and the fallback path.
                        // The local filePath is passed only when a record exists, its status is 5
                        // and the file is still on disk; otherwise the cover value itself goes to
                        // the player.
                        if (DownloadManager.getInstance().get(courseModelList[position].cover) != null) {
                            val progress = OkDownload.restore(DownloadManager.getInstance().get(courseModelList[position].cover)).progress
                            if (progress.status == 5 && File(progress.filePath).exists()) {
                                intent.putExtra("filePath", progress.filePath)
                            } else {
                                intent.putExtra("filePath", courseModelList[position].cover)
                            }
                        } else {
                            intent.putExtra("filePath", courseModelList[position].cover)
                        }
                        intent.putExtra("videoName", courseModelList[position].source)
                        intent.putExtra("videoId", courseModelList[position].title)
                        lessonAdapter.context.startActivity(intent)
                    }
                }

            }
        }
    }

    /**
     * Clicks on the row's title area and delete button are reported to whatever child-click
     * listener the owner sets on this adapter.
     */
    init {
        this.addChildClickViewIds(R.id.title_layout, R.id.delete)
    }

    override fun onBindViewHolder(helper: BaseViewHolder, i: Int, payloads: MutableList<Any>) {
        // Without a payload the whole row is rebuilt by convert; any payload refreshes only the
        // status text and the child rows, reusing the child adapter that convert stored on the
        // item.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, i, payloads)
            return
        }
        val pos: DownloadCourse = data[i]
        // Uses the same filter as convert; index j below is passed to the child adapter, so it
        // relies on this list lining up with the one given to that adapter.
        val queryBuilder = courseDao.queryBuilder()
        val courseModelList: List<DownloadPassage> = queryBuilder.where(
            Properties.UserName.eq(userName), Properties.ClassId.eq(pos.subtitle),
            Properties.LessonId.eq(pos.cover)
        ).list()
        if (courseModelList == null) {
            return
        }

        val len = courseModelList.size
        // Flags are only raised, never cleared, so loading outranks waiting, which outranks paused
        // or failed: one loading passage among two paused ones still shows a percentage.
        var isDownloading = false
        var isWaiting = false
        var isPause = false
        var totalSize = 0L // 总大小
        var totalProgress = 0L // 总进度
        var progress: Progress
        for (j in 0 until len) {
            // As in convert, passages without a download record are skipped.
            val record = DownloadManager.getInstance().get(courseModelList[j].cover) ?: continue
            progress = OkDownload.restore(record).progress
            totalProgress += progress.currentSize
            // When a record's total is below 10, the passage's count field is added to the total
            // instead, while the record's current size still counts toward progress.
            totalSize += if (progress.totalSize < 10) {
                courseModelList[j].count.toLong()
            } else {
                progress.totalSize
            }
            when (progress.status) {
                Progress.LOADING -> {
                    isDownloading = true
                }
                Progress.WAITING -> {
                    isWaiting = true
                }
                Progress.ERROR, Progress.PAUSE, Progress.NONE -> {
                    isPause = true
                }
            }
            // Each passage that has a record is refreshed in the child list with the "course"
            // payload; nothing is notified if convert has not yet stored an adapter on this item.
            pos.adapter?.let {
                LogUtils.d("DownloadLessonAdapter", "progress: ${progress.status}")
                pos.adapter?.notifyItemChanged(j, "course")
            }
        }
        val textView = helper.getView<TextView>(R.id.percent_progress)
        // Long arithmetic before the cast: 300 of 1200 gives 300 * 100 / 1200 = 25, shown as 25%.
        // The totalSize > 0 check keeps this division from dividing by zero.
        if (isDownloading && totalSize > 0) {
            textView.text = "已下载" + (totalProgress * 100 / totalSize).toInt() + "%"
        } else if (isWaiting) {
            textView.text = "等待中"
        } else if (isPause) {
            textView.text = "暂停"
        } else {
            textView.text = ""
        }
    }

    /**
     * Rebuilds the whole row: swipe layout visibility, status text, title, two-digit index,
     * passage count with summed size, and a new child list.
     */
    override fun convert(helper: BaseViewHolder, item: DownloadCourse) {
        if (isPersonal) {
            helper.getView<SwipeMenuLayout>(R.id.lesson_delete_layout).visibility = View.GONE
        } else {
            helper.getView<SwipeMenuLayout>(R.id.lesson_delete_layout).visibility = View.VISIBLE
        }
        val q = courseDao.queryBuilder()
        val courseModelList: MutableList<DownloadPassage> = q.where(
            Properties.UserName.eq(userName), Properties.ClassId.eq(item.subtitle),
            Properties.LessonId.eq(item.cover)
        ).list()
        if (courseModelList == null) {
            return
        }
        val len = courseModelList.size
        var isDownloading = false
        var isWaiting = false
        var isPause = false
        var totalSize = 0L // 总大小
        var totalProgress = 0L // 总进度
        var progress: Progress
        for (j in 0 until len) {
            // Same aggregation as onBindViewHolder; passages without a download record add neither
            // progress nor size, though they still count in the video total shown below.
            val record = DownloadManager.getInstance().get(courseModelList[j].cover) ?: continue
            progress = OkDownload.restore(record).progress
            totalProgress += progress.currentSize
            totalSize += if (progress.totalSize < 10) {
                courseModelList[j].count.toLong()
            } else {
                progress.totalSize
            }
            when (progress.status) {
                Progress.LOADING -> {
                    isDownloading = true
                }
                Progress.WAITING -> {
                    isWaiting = true
                }
                Progress.ERROR, Progress.PAUSE, Progress.NONE -> {
                    isPause = true
                }
            }
        }
        if (isDownloading && totalSize > 0) {
            helper.setText(
                R.id.percent_progress,
                "已下载" + (totalProgress * 100 / totalSize).toInt() + "%"
            )
        } else if (isWaiting) {
            helper.setText(R.id.percent_progress, "等待中")
        } else if (isPause) {
            helper.setText(R.id.percent_progress, "暂停")
        } else {
            helper.setText(R.id.percent_progress, "")
        }
        helper.setText(R.id.title_name, item.description)
        // Positions below 9 get a leading zero: position 0 shows 01, position 9 shows 10.
        helper.setText(
            R.id.number,
            if (helper.layoutPosition + 1 > 9) "" + (helper.layoutPosition + 1)
            else "0" + (helper.layoutPosition + 1)
        )

        // The count covers every passage the query found, while the size sums only the passages
        // that have records.
        helper.setText(
            R.id.sub_title,
            "${courseModelList.size}个视频 | ${CacheUtils.formatFileSize(totalSize.toDouble())}"
        )
        val check = helper.getView<ImageView>(R.id.check)
        val recyclerView = helper.getView<RecyclerView>(R.id.child_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Change animations are turned off, so the payload updates sent to the child rows redraw
        // without a change animation.
        val itemAnimator = recyclerView.itemAnimator as DefaultItemAnimator?
        itemAnimator?.supportsChangeAnimations = false
        // A new child adapter is created on every full bind and stored on the item, replacing the
        // one that onBindViewHolder would otherwise notify.
        val adapter = DownloadCourseAdapter(R.layout.item_download_lesson, courseModelList)
        recyclerView.adapter = adapter
        item.adapter = adapter
        LogUtils.d("333333", "item.isChoose(): ${item.isCompleted}")
        // Rows are expanded with a down arrow when the item is marked completed or in personal
        // mode; otherwise they are collapsed with a right arrow.
        if (item.isCompleted || isPersonal) {
            recyclerView.visibility = View.VISIBLE
            check.setImageResource(R.drawable.arrow_down)
        } else {
            recyclerView.visibility = View.GONE
            check.setImageResource(R.drawable.arrow_right)
        }
        // The listener captures the same list given to the child adapter, which meets
        // onItemChildClick's requirement that positions index that list.
        adapter.setOnItemChildClickListener { adapter1, view, i ->
            onItemChildClick(
                courseModelList, this, adapter1, view, i
            )
        }
    }
}
