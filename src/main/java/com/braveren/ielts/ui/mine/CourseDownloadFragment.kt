/*
 * Shows the current user's downloaded classes as a list and keeps that list in step with the
 * background downloader and the local database. In onCreate it loads the class rows for the user
 * id stored in preferences and registers with EventBus. Once the view exists, it builds the
 * adapter and walks class, then lesson, then course rows to attach progress listeners to the
 * stored download tasks. Those listeners refresh the matching row. Deletes come from the row's
 * check icon for a whole class, and from DownloadPassage and DownloadCourse events for a single
 * course or lesson; these cascade upward when a parent is left empty. classModelList backs the
 * adapter, so each removal from it is followed by a notify call.
 */
package com.braveren.ielts.ui.mine

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.DatabaseManager
import app.entity.DownloadCourse
import app.entity.DownloadLesson
import app.entity.DownloadPassage
import app.util.LogUtils
import app.util.PrefsHelper
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import com.braveren.ielts.R
import com.braveren.ielts.adapter.DownloadClassAdapter
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentCourseDownloadBinding
import com.braveren.ielts.event.DownloadEvent
import com.braveren.ielts.sql.greendao.NewClassModelDao
import com.braveren.ielts.sql.greendao.NewCourseModelDao
import com.braveren.ielts.sql.greendao.NewLessonModelDao
import com.braveren.ielts.ui.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class CourseDownloadFragment : BaseFragment() {

    lateinit var binding: FragmentCourseDownloadBinding
    private val tag = "ClassDownloadFragment"
    /**
     * Read once on first use. Every query below filters on it, so rows saved under another id
     * never show here.
     */
    private val userName by lazy { PrefsHelper.getString("uuid") }
    private val classDao by lazy { DatabaseManager.daoSession.newClassModelDao }
    private val lessonDao by lazy { DatabaseManager.daoSession.newLessonModelDao }
    private val courseDao by lazy { DatabaseManager.daoSession.newCourseModelDao }
    /**
     * This is the same list the adapter holds, so its indices are adapter positions. It is filled
     * only in onCreate; after that it only shrinks.
     */
    private val classModelList = arrayListOf<DownloadLesson>()
    /**
     * Each pair holds a restored task and the tag its listener was registered under, which is the
     * course row's cover. Each run of startDownloads appends to this list, and onDestroy
     * unregisters everything in it.
     */
    private val registeredTasks = arrayListOf<Pair<DownloadTask, String>>()
    private lateinit var downloadClassAdapter: DownloadClassAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null result leaves the list empty, and the adapter then shows its empty view.
        val classModels = classDao.queryBuilder()
            .where(NewClassModelDao.Properties.UserName.eq(userName))
            .list()
        if (classModels != null)
            classModelList.addAll(classModels)
        // Registered here and unregistered in onDestroy, so the subscription spans the fragment's
        // whole life rather than just its view.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Unregistering by tag detaches only this fragment's listeners, so the tasks stop calling
        // back into it.
        for ((task, listenerTag) in registeredTasks) task.unRegister(listenerTag)
        registeredTasks.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.iconImage.setImageResource(R.mipmap.ic_default_container)
        blankBinding.messageText.text = "你还没有下载视频哦~"
        binding.downloadRecyclerView.layoutManager = LinearLayoutManager(context)

        (binding.downloadRecyclerView.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations =
            false

        downloadClassAdapter = DownloadClassAdapter(R.layout.item_download_layout, classModelList)
        downloadClassAdapter.setEmptyView(blankBinding.root)
        binding.downloadRecyclerView.adapter = downloadClassAdapter

        LogUtils.d(tag, "classModelList: ${classModelList.size}")
        // This must run after the adapter is assigned, because the listeners it registers call
        // methods on downloadClassAdapter.
        startDownloads()

        // The check icon deletes the whole class: its lessons, its courses with their downloads,
        // and the class row. Any other child view only toggles isCompleted in memory and redraws
        // that row.
        downloadClassAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_class_check) {
                // Lesson and course rows point to their class through ClassId, and the class row's
                // title holds that value.
                val newLessonModels = lessonDao.queryBuilder()
                    .where(
                        NewLessonModelDao.Properties.UserName.eq(userName),
                        NewLessonModelDao.Properties.ClassId.eq(classModelList[position].title)
                    ).list()
                // A null result returns before anything is deleted. A null course list at the next
                // step leaves the lessons already deleted.
                if (newLessonModels == null)
                    return@setOnItemChildClickListener

                lessonDao.deleteInTx(newLessonModels)

                val courseModels = courseDao.queryBuilder()
                    .where(
                        NewCourseModelDao.Properties.UserName.eq(userName),
                        NewCourseModelDao.Properties.ClassId.eq(classModelList[position].title)
                    ).list()
                if (courseModels == null)
                    return@setOnItemChildClickListener

                courseDao.deleteInTx(courseModels)

                for (courseModel in courseModels) {
                    // The course's cover is the key into OkDownload's DownloadManager.
                    // remove(true) drops the task and its downloaded file.
                    if (DownloadManager.getInstance().get(courseModel.cover) != null) {
                        OkDownload.restore(
                            DownloadManager.getInstance().get(courseModel.cover)
                        ).remove(true)
                    }
                }

                // removeAt hands the removed entity straight to classDao, so the list and the
                // table lose the same row. A full refresh is used because later positions shift.
                classDao.delete(classModelList.removeAt(position))
                downloadClassAdapter.notifyDataSetChanged()

            } else {
                classModelList[position].isCompleted = !classModelList[position].isCompleted
                downloadClassAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Course rows are matched by class title and by the lesson's cover as LessonId. For example,
     * class "A" with lessons whose covers are "L1" and "L2" gives two course queries: (A, L1) and
     * (A, L2).
     */
    private fun startDownloads() {
        for (i in classModelList.indices) {
            val lessonModels = lessonDao.queryBuilder()
                .where(
                    NewLessonModelDao.Properties.UserName.eq(userName),
                    NewLessonModelDao.Properties.ClassId.eq(classModelList[i].title)
                )
                .list()
            // A null lesson list ends the whole walk, not just this class.
            if (lessonModels == null)
                return
            for (j in lessonModels.indices) {
                val courseModels = courseDao.queryBuilder()
                    .where(
                        NewCourseModelDao.Properties.UserName.eq(userName),
                        NewCourseModelDao.Properties.ClassId.eq(classModelList[i].title),
                        NewCourseModelDao.Properties.LessonId.eq(lessonModels[j].cover)
                    )
                    .list()
                if (courseModels != null) {
                    // Attach listeners to the stored downloads, stopping at the first one that has no record
                    var k = 0
                    // The loop stops at the first course without a stored record. For courses [c1,
                    // c2, c3] where only c2 has none, c1 gets a listener and c3 does not.
                    while (k < courseModels.size &&
                        DownloadManager.getInstance().get(courseModels[k].cover) != null
                    ) {
                        val downloadTask = OkDownload.restore(
                            DownloadManager.getInstance().get(courseModels[k].cover)
                        )
                        // The pair is recorded before registering, so onDestroy can undo every
                        // registration made here.
                        registeredTasks.add(downloadTask to courseModels[k].cover)
                        downloadTask.register(object :
                            DownloadListener(
                                courseModels[k].cover
                            ) {
                            override fun onProgress(progress: Progress) {
                                // The label points at the fragment's log tag rather than anything
                                // named tag inside the listener object.
                                LogUtils.d(this@CourseDownloadFragment.tag, "onProgress: ")
                                // Refresh the list at most once every two seconds
                                if (System.currentTimeMillis() - lastUpdateTime > 2000 &&
                                    progress.extra1 != null
                                ) {
                                    // lastUpdateTime is one field shared by every listener, so the
                                    // limit applies across tasks. If task A refreshes at 0 ms,
                                    // task B's progress at 1500 ms is skipped, and the next
                                    // refresh can happen only after 2000 ms. extra1 carries the
                                    // course id that notifyVideoChanged needs.
                                    lastUpdateTime = System.currentTimeMillis()
                                    notifyVideoChanged(progress.url, progress.extra1 as Int)
                                }
                            }

                            override fun onStart(progress: Progress) {
                            }

                            // onRemove, onError and onFinish are not throttled. If extra1 is null
                            // or not an Int, the cast throws, and the catch falls back to
                            // refreshing the whole list.
                            override fun onRemove(progress: Progress) {
                                try {
                                    notifyVideoChanged(progress.url, progress.extra1 as Int)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    downloadClassAdapter.notifyDataSetChanged()
                                }
                            }

                            override fun onError(progress: Progress) {
                                try {
                                    notifyVideoChanged(progress.url, progress.extra1 as Int)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    downloadClassAdapter.notifyDataSetChanged()
                                }
                            }

                            // Because this call is not throttled, the finished state still shows
                            // even if the last progress refresh was skipped.
                            override fun onFinish(file: File, progress: Progress) {
                                try {
                                    notifyVideoChanged(progress.url, progress.extra1 as Int)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    downloadClassAdapter.notifyDataSetChanged()
                                }
                            }

                        })
                        k++
                    }
                }
            }
        }
    }

    /**
     * Starting at 0 lets the first progress callback refresh at once.
     */
    private var lastUpdateTime: Long = 0

    /**
     * Maps a download back to its row. URL plus course id finds the course row, whose content is
     * matched against class titles. That one row is then refreshed with the payload "class".
     */
    private fun notifyVideoChanged(videoUrl: String, courseId: Int) {
        if (classModelList.isEmpty()) return

        var item: DownloadPassage? = null
        // A positive course id narrows the match. Zero or less matches by URL alone, and limit(1)
        // keeps unique() from seeing more than one row.
        if (courseId > 0) {
            item = courseDao.queryBuilder()
                .where(
                    NewCourseModelDao.Properties.UserName.eq(userName),
                    NewCourseModelDao.Properties.VideoUrl.eq(videoUrl),
                    NewCourseModelDao.Properties.CourseId.eq(courseId)
                )
                .limit(1)
                .unique()
        } else {
            item = courseDao.queryBuilder()
                .where(
                    NewCourseModelDao.Properties.UserName.eq(userName),
                    NewCourseModelDao.Properties.VideoUrl.eq(videoUrl)
                )
                .limit(1)
                .unique()
        }

        var i = 0
        // If no course row matched, item is null and nothing is refreshed. Otherwise only the
        // first class with a matching title is refreshed.
        while (i < classModelList.size && classModelList[i] != null
            && item != null
        ) {
            if (TextUtils.equals(classModelList[i].title, item.content)) {
                downloadClassAdapter.notifyItemChanged(i, "class")
                break
            }
            i++
        }
    }

    /**
     * With the default thread mode, this runs on the thread that posts the DownloadEvent. Each
     * event walks all rows again and registers more listeners.
     */
    @Subscribe
    fun startDownload(download: DownloadEvent?) {
        startDownloads()
    }

    /**
     * The event is a course entity: content is its class id, title is compared with CourseId, and
     * category is its lesson id. The lesson is deleted when it has no courses left, and the class
     * when it has no lessons left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteCourse(event: DownloadPassage?) {
        if (event == null) return
        // True means the class row left the list, which needs a full refresh. False refreshes only
        // the class's row at indexY.
        var isRemoved = true
        val courseModel: DownloadPassage = courseDao.queryBuilder()
            .where(
                NewCourseModelDao.Properties.UserName.eq(userName),
                NewCourseModelDao.Properties.ClassId.eq(event.content),
                NewCourseModelDao.Properties.CourseId.eq(event.title)
            ).limit(1).unique()
        courseDao.delete(courseModel)
        if (DownloadManager.getInstance().get(courseModel.cover) != null) {
            OkDownload.restore(DownloadManager.getInstance().get(event.cover)).remove(true)
        }
        // indexY stays -1 when no class title matches, so no row is refreshed or removed.
        var indexY = -1
        // If several titles match, the loop keeps the last one.
        for (i in 0 until classModelList.size) {
            if (TextUtils.equals(event.content, classModelList[i].title)) {
                indexY = i
            }
        }

        // Courses left in the lesson are counted by LessonId alone. A null list returns with no
        // adapter refresh at all.
        val courseModels = courseDao.queryBuilder()
            .where(
                NewCourseModelDao.Properties.UserName.eq(userName),
                NewCourseModelDao.Properties.LessonId.eq(event.category)
            )
            .list()
        if (courseModels == null)
            return
        // For example, take a lesson with two courses. Deleting one leaves one, so only row indexY
        // is redrawn. Deleting the last one also deletes the lesson, and the class too if it has
        // no other lessons.
        if (courseModels.isEmpty()) {
            val newLessonModel: DownloadCourse = lessonDao.queryBuilder()
                .where(
                    NewLessonModelDao.Properties.UserName.eq(userName),
                    NewLessonModelDao.Properties.LessonId.eq(event.category)
                ).limit(1).unique()
            lessonDao.delete(newLessonModel)
            val lessonModels = lessonDao.queryBuilder()
                .where(
                    NewLessonModelDao.Properties.UserName.eq(userName),
                    NewLessonModelDao.Properties.ClassId.eq(event.content)
                )
                .list()
            if (lessonModels.isNullOrEmpty()) {
                val newClassModel: DownloadLesson = classDao.queryBuilder()
                    .where(
                        NewClassModelDao.Properties.UserName.eq(userName),
                        NewClassModelDao.Properties.ClassId.eq(event.content)
                    ).limit(1).unique()
                classDao.delete(newClassModel)
                if (indexY >= 0) classModelList.removeAt(indexY)
                isRemoved = true
            } else {
                isRemoved = false
            }
        } else {
            isRemoved = false
        }

        if (isRemoved) {
            downloadClassAdapter.notifyDataSetChanged()
        } else if (indexY >= 0) {
            downloadClassAdapter.notifyItemChanged(indexY)
        }
    }

    /**
     * Deletes the lesson, every course row under it along with its download, and the class if this
     * was its last lesson. The method always ends with a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteLesson(event: DownloadCourse?) {
        if (event == null) return

        // Here the event is the lesson entity itself. Its subtitle is the class id and its
        // cover is the lesson id.
        lessonDao.delete(event)

        val courseModels = courseDao.queryBuilder()
            .where(
                NewCourseModelDao.Properties.UserName.eq(userName),
                NewCourseModelDao.Properties.ClassId.eq(event.subtitle),
                NewCourseModelDao.Properties.LessonId.eq(event.cover)
            )
            .list()
        if (courseModels == null)
            return

        for (courseModel in courseModels) {
            if (DownloadManager.getInstance().get(courseModel.cover) != null) {
                OkDownload.restore(DownloadManager.getInstance().get(courseModel.cover)).remove(true)
            }
            courseDao.delete(courseModel)
        }

        // This query runs after the lesson row is deleted, so that lesson is no longer counted.
        val lessonModels: List<DownloadCourse> = lessonDao.queryBuilder()
            .where(
                NewLessonModelDao.Properties.UserName.eq(userName),
                NewLessonModelDao.Properties.ClassId.eq(event.subtitle)
            )
            .list()
        LogUtils.d("deleteLesson", "-------list------ ${lessonModels.size}")

        // The class goes too once its last lesson is deleted
        if (lessonModels.isEmpty()) {
            for (i in 0 until classModelList.size) {
                if (TextUtils.equals(classModelList[i].title, event.subtitle)) {
                    // The break matters here. The loop range was fixed at the old size, so going
                    // on after removeAt would skip an element and could run past the end.
                    classDao.delete(classModelList.removeAt(i))
                    LogUtils.d("deleteLesson", "-------------")
                    break
                }
            }
        }

        downloadClassAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The two values are only stored in arguments under "param1" and "param2".
         */
        fun newInstance(param1: String?, param2: String?) =
            CourseDownloadFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
