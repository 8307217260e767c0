/*
 * Shows the class schedule of one plan as groups with child items fetched from the API, and reacts
 * to EventBus events that play an item or manage its offline download. Download bookkeeping uses
 * three nested greenDAO records: a class row, a lesson row per group and a course row per child,
 * filtered by user id, class id, group id and child id. These records are created on demand by
 * startDownload and startDownloadSelected, and are removed from the bottom up by a delete event.
 * onCreate must run first, because it reads planModel, caches the class row and registers with
 * EventBus. onViewCreated then builds the adapter that loadSchedule and both subscribers update
 * through the shared scheduleList.
 */
package com.braveren.ielts.ui.course.mine.class_

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.ielts.R
import com.braveren.ielts.adapter.ClassScheduleAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.bean.ClassScheduleListBean
import com.braveren.ielts.bean.PlanModel
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentClassLiveScheduleBinding
import com.braveren.ielts.event.DownloadEvent
import com.braveren.ielts.event.ScheduleClickEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.NewClassModelDao
import com.braveren.ielts.sql.greendao.NewCourseModelDao
import com.braveren.ielts.sql.greendao.NewLessonModelDao
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.course.CourseMaterialActivity
import com.braveren.ielts.ui.course.mine.CoursePlayActivity
import com.braveren.ielts.ui.course.mine.live.LiveBaseActivity
import com.braveren.ielts.ui.course.mine.live.RecordPlayActivity

import app.api.ApiClient
import app.api.NetworkUtils
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadCourse
import app.entity.DownloadLesson
import app.entity.DownloadPassage
import app.util.CacheUtils
import app.util.DefaultDownloadListener
import app.util.PathUtils
import app.util.PrefsHelper
import app.util.ToastUtils

import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File

class ClassLiveScheduleFragment : BaseFragment() {

    /**
     * Read from the arguments in onCreate. When it is null, the string templates below produce the
     * text "null" for the class id, and the plan id falls back to 0.
     */
    private var planModel: PlanModel? = null
    private var param2: String? = null
    /**
     * Read lazily from prefs under the key "uuid". It is the user filter in every DAO query and is
     * written into each new row.
     */
    private val userId by lazy { PrefsHelper.getString("uuid") }
    /**
     * Flipped by both the edit button and the cancel button, then passed to the adapter as its
     * selectable flag.
     */
    private var editMode: Boolean = false
    private lateinit var binding: FragmentClassLiveScheduleBinding
    private lateinit var scheduleAdapter: ClassScheduleAdapter
    /**
     * The adapter is built on this same list instance, so every update clears or mutates it in
     * place and then calls notifyDataSetChanged instead of assigning a new list.
     */
    private val scheduleList = ArrayList<ClassScheduleListBean>()
    /**
     * Each DAO is resolved lazily from the shared daoSession on first use.
     */
    private val classModelDao by lazy { DatabaseManager.daoSession.newClassModelDao }
    private val courseModelDao by lazy { DatabaseManager.daoSession.newCourseModelDao }
    private val lessonModelDao by lazy { DatabaseManager.daoSession.newLessonModelDao }
    /**
     * Holds the class record read in onCreate or inserted on the first download. It is set back to
     * null only when its row is deleted, so the next download inserts a fresh one.
     */
    private var classModel: DownloadLesson? = null
    /**
     * Holds the last lesson record looked up or inserted. Each download or delete pass overwrites
     * it.
     */
    private var lessonModel: DownloadCourse? = null
    /**
     * Holds the last course record looked up or inserted. Each download or delete pass overwrites
     * it.
     */
    private var courseModel: DownloadPassage? = null
    /**
     * Incremented by updateSummary. The edit button refuses to open edit mode while it is below 1.
     */
    private var videoCount: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(model: PlanModel?): ClassLiveScheduleFragment {
            return ClassLiveScheduleFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("planModel", model)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads "param2" as well, but newInstance never puts that key, so it stays null unless
            // other code adds it.
            planModel = it.getParcelable("planModel")
            param2 = it.getString("param2")
        }
        // limit(1) keeps at most one match, so unique() returns that row or null when the user has
        // no saved record for this class.
        classModel = classModelDao.queryBuilder().where(
            NewClassModelDao.Properties.UserName.eq(userId),
            NewClassModelDao.Properties.ClassId.eq("${planModel?.classId}")
        ).limit(1).unique()

        // Paired with the unregister in onDestroy, so both subscriber methods receive events for
        // the whole fragment lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentClassLiveScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from onCreate, so posted events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it starts activities and redraws the list. For a live item
     * (course_mode 1) it enters the room while status is 1, else plays the recording if one
     * exists, else does nothing. Any other item is handed to CoursePlayActivity, and the playing
     * flag is moved. Example: groups 5 with children 10 and 11, and group 6 with child 12. An
     * event with courseId 5 and child 11 leaves only child 11 with isPlay true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scheduleClick(event: ScheduleClickEvent?) {
        event?.let {
            // 直播课：直播中进入房间，已录制则播放回放
            if (it.bean.course_mode == 1) {
                // Status 1 means the session is in progress. The cast yields null when the host is
                // not a LiveBaseActivity, and then nothing happens.
                if (it.bean.status == 1) {
                    (activity as? LiveBaseActivity)?.enterRoom(
                        it.bean.id,
                        it.bean.title,
                        false
                    )
                } else if (it.bean.is_recorded) {
                    // Builds the room description that RecordPlayActivity needs to replay a
                    // finished live session from its video URL.
                    val roomInfo = ChatRoomInfo()
                    roomInfo.roomName = it.bean.title
                    // Missing start and end times become 0 rather than failing.
                    roomInfo.startTime = it.bean.started_at ?: 0L
                    roomInfo.endTime = it.bean.ended_at ?: 0L
                    roomInfo.scheduleId = "${it.bean.id}"
                    // The class id falls back to "0" here, while the DAO queries use "null" when
                    // planModel is missing.
                    roomInfo.classId = "${planModel?.classId ?: 0}"
                    roomInfo.isVideo = true
                    roomInfo.videoUrl = it.bean.video_url
                    RecordPlayActivity.start(context, roomInfo, false)
                }
            } else {
                (activity as? CoursePlayActivity)?.checkNetworkAndPlay(it.bean)
                // Every group is visited, so a child's flag is cleared even when it sits in
                // another group.
                run breaking@{
                    scheduleList.forEach { group ->
                        if (group.id == it.courseId) {
                            group.children.forEach { bean ->
                                bean.isPlay = bean.id == it.bean.id
                            }
                        } else {
                            group.children.forEach { bean ->
                                bean.isPlay = false
                            }
                        }
                    }
                    // One full redraw covers every child whose flag changed.
                    scheduleAdapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Builds the adapter, attaches the empty placeholder and click handling, then wires the
     * buttons and starts the fetch. The adapter must exist before loadSchedule's callback uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyPlaceholderBinding =
            BlankPageLayoutBinding.inflate(layoutInflater)
        // The adapter shows this placeholder whenever scheduleList is empty, including before the
        // request returns.
        emptyPlaceholderBinding.messageText.text = "课程表还没有排好哦"
        emptyPlaceholderBinding.iconImage.setImageResource(R.drawable.ic_schedule_dummy)
        binding.scheduleRecyclerView.layoutManager = LinearLayoutManager(context)
        scheduleAdapter = ClassScheduleAdapter(R.layout.item_schedule_course, scheduleList)
        // Enables item clicks inside the adapter. The schedule item clicks themselves arrive here
        // as ScheduleClickEvent.
        scheduleAdapter.setClickable(true)
        scheduleAdapter.setEmptyView(emptyPlaceholderBinding.root)
        binding.scheduleRecyclerView.adapter = scheduleAdapter
        // A tap flips isChoose on the group at that index of scheduleList and redraws every row.
        scheduleAdapter.setOnItemClickListener { adapter, view, position ->
            scheduleList[position].isChoose = !scheduleList[position].isChoose
            scheduleAdapter.notifyDataSetChanged()
        }
        // Listeners are wired before the load, so the edit button works at once but stays refused
        // until updateSummary has counted videos.
        initListeners()
        loadSchedule()
    }

    /**
     * Without a threadMode it runs on the posting thread. It handles only the first child across
     * all groups whose id matches the event's bean. A delete removes that child's download task
     * and course row, then the group's lesson row if no course rows remain, then the class row if
     * no lesson rows remain. An add only ensures the three rows exist and starts no download.
     */
    @Subscribe
    fun startDownload(event: DownloadEvent?) {
        run breaking@{
            event?.bean?.let { course ->
                scheduleList.forEach {
                    it.children.forEachIndexed { index, bean ->
                        if (bean.id == course.id) {
                            //删除
                            if (event.isDelete) {
                                // Looks up the single course row keyed by user, class, group id
                                // and child id.
                                courseModel = courseModelDao.queryBuilder().where(
                                    NewCourseModelDao.Properties.UserName.eq(userId),
                                    NewCourseModelDao.Properties.ClassId.eq("${planModel?.classId}"),
                                    NewCourseModelDao.Properties.LessonId.eq("${it.id}"),
                                    NewCourseModelDao.Properties.CourseId.eq("${bean.id}")
                                ).limit(1).unique()

                                // Download tasks are tagged with the video URL in
                                // startDownloadSelected, so the same URL finds the saved task. In
                                // OkDownload, remove(true) also deletes the downloaded file.
                                if (DownloadManager.getInstance().get(course.video_url) != null) {
                                    val task =
                                        OkDownload.restore(DownloadManager.getInstance().get(course.video_url))
                                    task.remove(true)
                                }
                                if (courseModel != null) {
                                    courseModelDao.delete(courseModel)
                                }
                                // Counts the remaining course rows of this group for this user and
                                // class, so the lesson row is removed only once its last course is
                                // gone.
                                val list = courseModelDao.queryBuilder().where(
                                    NewCourseModelDao.Properties.UserName.eq(userId),
                                    NewCourseModelDao.Properties.ClassId.eq("${planModel?.classId}"),
                                    NewCourseModelDao.Properties.LessonId.eq("${it.id}")
                                ).list()
                                // Either a null or an empty result counts as no courses left.
                                if (list == null || list.size == 0)
                                //删除课程
                                {
                                    lessonModel = lessonModelDao.queryBuilder()
                                        .where(
                                            NewLessonModelDao.Properties.UserName.eq(userId),
                                            NewLessonModelDao.Properties.ClassId.eq("${planModel?.classId}"),
                                            NewLessonModelDao.Properties.LessonId.eq("${it.id}")
                                        ).limit(1).unique()

                                    if (lessonModel != null) {
                                        lessonModelDao.delete(lessonModel)
                                    }

                                    // Lists the remaining lesson rows for this class to decide
                                    // whether the class row can go.
                                    val select =
                                        lessonModelDao.queryBuilder().where(
                                            NewLessonModelDao.Properties.UserName.eq(userId),
                                            NewLessonModelDao.Properties.ClassId.eq("${planModel?.classId}")
                                        )
                                            .list()
                                    if (select == null || select.size == 0) {
                                        //删除班级
                                        if (classModel != null) {
                                            classModelDao.delete(classModel)
                                            // Cleared so that a later download inserts a new class
                                            // row instead of reusing the deleted one.
                                            classModel = null
                                        }
                                    }
                                }

                            } else {
                                // The class row is inserted only once per fragment. It stores the
                                // user id in url, the class id in title, and the cover, name and
                                // expiry from planModel.
                                if (classModel == null) {
                                    classModel = DownloadLesson()
                                    classModel?.url = userId
                                    classModel?.title = "${planModel?.classId}"
                                    classModel?.position = 1
                                    classModel?.name = planModel?.coverImage
                                    classModel?.path = planModel?.name
                                    // A missing expiry time is stored as 0.
                                    classModel?.duration = planModel?.expireTime ?: 0L
                                    classModelDao.insert(classModel)
                                }

                                lessonModel =
                                    lessonModelDao.queryBuilder()
                                        .where(
                                            NewLessonModelDao.Properties.UserName.eq(userId),
                                            NewLessonModelDao.Properties.ClassId.eq("${planModel?.classId}"),
                                            NewLessonModelDao.Properties.LessonId.eq("${it.id}")
                                        ).limit(1).unique()
                                // Inserts the group's lesson row only when the lookup above found
                                // none, so repeated events add no duplicates.
                                if (lessonModel == null) {
                                    lessonModel = DownloadCourse()
                                    lessonModel?.title = userId
                                    lessonModel?.subtitle = "${planModel?.classId}"
                                    lessonModel?.description = it.title
                                    lessonModel?.cover = "${it.id}"
                                    lessonModelDao.insert(lessonModel)
                                }

                                courseModel =
                                    courseModelDao.queryBuilder()
                                        .where(
                                            NewCourseModelDao.Properties.UserName.eq(userId),
                                            NewCourseModelDao.Properties.ClassId.eq("${planModel?.classId}"),
                                            NewCourseModelDao.Properties.LessonId.eq("${it.id}"),
                                            NewCourseModelDao.Properties.CourseId.eq("${bean.id}")
                                        ).limit(1).unique()

                                // Inserts the child's course row only when none exists. Unlike
                                // startDownloadSelected, this path does not set count.
                                if (courseModel == null) {
                                    courseModel = DownloadPassage()
                                    courseModel?.author = userId
                                    courseModel?.content = "${planModel?.classId}"
                                    courseModel?.category = "${it.id}"
                                    courseModel?.title = "${bean.id}"
                                    courseModel?.source = bean.title
                                    courseModel?.cover = bean.video_url
                                    courseModel?.level = bean.course_mode

                                    courseModelDao.insert(courseModel)
                                }
                            }
                            // Leaves the whole run block, so later groups are not scanned once a
                            // match has been handled.
                            return@breaking
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the edit, cancel, course material and download-all buttons of the embedded course list
     * bar.
     */
    private fun initListeners() {

        binding.courseListBinding.btnEdit.setOnClickListener {
            // videoCount comes from updateSummary, so this stays 0 until the schedule has loaded
            // with at least one counted video.
            if (videoCount < 1) {
                ToastUtils.showToastMessage("暂无视频可下载")
                return@setOnClickListener
            }
            // The permission request is asynchronous, and the mode toggle below does not wait for
            // its result.
            checkStoragePermission()

            // Switching edit mode swaps the normal bar for the edit bar and makes the adapter show
            // selection state.
            editMode = !editMode
            scheduleAdapter.setSelectable(editMode)
            scheduleAdapter.notifyDataSetChanged()
            if (editMode) {
                binding.courseListBinding.normalBar.visibility = View.GONE
                binding.courseListBinding.editBar.visibility = View.VISIBLE
            } else {
                binding.courseListBinding.normalBar.visibility = View.VISIBLE
                binding.courseListBinding.editBar.visibility = View.GONE
            }

        }
        // Cancel flips the same flag and bars as the edit button, so pressing it while in edit
        // mode returns to normal mode.
        binding.courseListBinding.btnCancel.setOnClickListener {
            editMode = !editMode
            scheduleAdapter.setSelectable(editMode)
            scheduleAdapter.notifyDataSetChanged()
            if (editMode) {
                binding.courseListBinding.normalBar.visibility = View.GONE
                binding.courseListBinding.editBar.visibility = View.VISIBLE
            } else {
                binding.courseListBinding.normalBar.visibility = View.VISIBLE
                binding.courseListBinding.editBar.visibility = View.GONE
            }
        }
        binding.courseListBinding.btnCourseMaterial.setOnClickListener {
            // The material screen opens with plan id 0 when planModel is missing.
            CourseMaterialActivity.start(context, planModel?.planId ?: 0)
        }

        // With no connection it only shows a toast. On a non-wifi connection it asks first, unless
        // the user already chose to continue once. On wifi it downloads directly.
        binding.courseListBinding.btnDownloadAll.setOnClickListener {
            if (!NetworkUtils.isNetworkConnected(context)) {
                ToastUtils.showToastMessage(getString(R.string.noNetWork))
            } else {
                // showTipsFlag is shared app config, so choosing "continue" once suppresses this
                // dialog for later taps.
                if (!AppConfig.showTipsFlag && !NetworkUtils.isWifiConnected(context)) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("提示")
                        .setMessage("当前网络不是wifi状态，是否下载？")
                        .setCancelable(false)
                        .setNegativeButton("取消") { dialog, which ->
                            AppConfig.showTipsFlag = false
                        }
                        .setPositiveButton("继续下载") { dialog, which ->
                            AppConfig.showTipsFlag = true
                            // Starts the downloads only after the user confirms the mobile-data
                            // warning.
                            startDownloadSelected()
                        }
                        .show()
                } else {
                    startDownloadSelected()
                }
            }

        }
    }

    /**
     * When the permission is already granted, the RxPermissions request resolves without a prompt.
     * Otherwise a dialog explains the need first, and the request runs only if the user confirms.
     * The subscription result is ignored, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private fun checkStoragePermission() {

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe()
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle("示例应用权限申请")
                .setMessage("当前功能需要外部存储读写权限，请授权")
                .setPositiveButton("授权") { dialog, which ->
                    requestStoragePermission(dialog, which)
                }
                .setNegativeButton("取消", null)
                .create().show()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission(dialog: DialogInterface, which: Int) {
        // The dialog and which arguments are unused. The method just issues the same storage
        // permission request.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe()
    }

    /**
     * Walks every child of every group, whatever its isChoose state. It skips live items and blank
     * URLs. For each remaining child it ensures the class, lesson and course rows exist, then
     * resumes the saved OkDownload task or creates a new one. The toast and redraw run once after
     * the loop, even if nothing was queued.
     */
    private fun startDownloadSelected() {
        scheduleList.forEach {
            for (i in 0 until it.children.size) {
                // 直播课不在此下载
                if (it.children[i].course_mode != 1) {
                    val downloadUrl = it.children[i].video_url
                    if (!downloadUrl.isNullOrBlank()) {
                        // Inserts the class row the same way startDownload does, but with "0" and
                        // empty-string fallbacks when planModel is missing.
                        if (classModel == null) {
                            classModel = DownloadLesson()
                            classModel?.url = userId
                            classModel?.title = "${planModel?.classId ?: 0}"
                            classModel?.position = 1
                            classModel?.name = planModel?.coverImage ?: ""
                            classModel?.path = planModel?.name ?: ""
                            classModel?.duration = planModel?.expireTime ?: 0L
                            classModelDao.insert(classModel)
                        }

                        lessonModel =
                            lessonModelDao.queryBuilder()
                                .where(
                                    NewLessonModelDao.Properties.UserName.eq(userId),
                                    NewLessonModelDao.Properties.ClassId.eq("${planModel?.classId}"),
                                    NewLessonModelDao.Properties.LessonId.eq("${it.id}")
                                ).limit(1).unique()
                        // A group's lesson row is inserted only with its first downloadable child.
                        // Later children find it through the lookup above.
                        if (lessonModel == null) {
                            lessonModel = DownloadCourse()
                            lessonModel?.title = userId
                            lessonModel?.subtitle = "${planModel?.classId ?: 0}"
                            lessonModel?.description = it.title
                            lessonModel?.cover = "${it.id}"
                            lessonModelDao.insert(lessonModel)
                        }

                        courseModel =
                            courseModelDao.queryBuilder()
                                .where(
                                    NewCourseModelDao.Properties.UserName.eq(userId),
                                    NewCourseModelDao.Properties.ClassId.eq("${planModel?.classId}"),
                                    NewCourseModelDao.Properties.LessonId.eq("${it.id}"),
                                    NewCourseModelDao.Properties.CourseId.eq("${it.children[i].id}")
                                ).limit(1).unique()

                        if (courseModel == null) {
                            courseModel = DownloadPassage()
                            courseModel?.author = userId
                            courseModel?.content = "${planModel?.classId}"
                            courseModel?.category = "${it.id}"
                            courseModel?.title = "${it.children[i].id}"
                            courseModel?.source = it.children[i].title
                            courseModel?.cover = it.children[i].video_url
                            // Stores the child's video size in count, converted to Int.
                            courseModel?.count = it.children[i].video_size.toInt()
                            courseModel?.level = it.children[i].course_mode

                            courseModelDao.insert(courseModel)
                        }

                        // A task is already saved under this URL tag from an earlier download.
                        if (DownloadManager.getInstance().get(it.children[i].video_url) != null) {
                            var task =
                                OkDownload.restore(DownloadManager.getInstance().get(it.children[i].video_url))
                            if (task != null) {
                                // Finished tasks are left alone. Any other status, such as paused
                                // or failed, is started again.
                                if (task.progress.status != Progress.FINISH) {
                                    task.start()
                                }
                            }
                        } else {
                            val request = OkGo.get<File>(it.children[i].video_url)
                            // The URL doubles as the task tag, which is what the DownloadManager
                            // lookups use. The file name is the current time in milliseconds, an
                            // underscore and the child id, followed by the suffix PathUtils
                            // derives from the URL. save() persists the task so it can be restored
                            // later, and extra1 keeps the child id on it.
                            OkDownload.request(it.children[i].video_url, request)
                                .priority(10)
                                .fileName(
                                    System.currentTimeMillis()
                                        .toString() + "_" + it.children[i].id + PathUtils.getFileSuffix(it.children[i].video_url)
                                )
                                .save()
                                .extra1(it.children[i].id)
                                .register(DefaultDownloadListener())
                                .start()
                        }
                    }
                }
            }
        }
        // Shown unconditionally once the loop has queued or resumed tasks.
        ToastUtils.showToastMessage("开始下载中")
        scheduleAdapter.notifyDataSetChanged()
    }

    /**
     * Fetches the schedule on the io scheduler and handles it on the main thread, using plan id 0
     * when planModel is missing. Null data leaves the current list untouched.
     */
    private fun loadSchedule() {
        ApiClient.getInstance().getApiService().getPlanSchedules(planModel?.planId ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<ClassScheduleListBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<ClassScheduleListBean>>?) {
                    val list = bean?.data
                    if (list != null) {
                        // Replaced in place because the adapter holds this list instance.
                        scheduleList.clear()
                        scheduleList.addAll(list)
                        // The first child of the first group starts out as the playing item. Empty
                        // data skips this step.
                        if (scheduleList.isNotEmpty() && scheduleList[0].children.isNotEmpty()) {
                            scheduleList[0].children[0].isPlay = true
                        }
                        scheduleAdapter.notifyDataSetChanged()
                        // Tells the host player which item is current, only when the host is a
                        // CoursePlayActivity.
                        if (scheduleList.isNotEmpty() && scheduleList[0].children.isNotEmpty()) {
                            (activity as? CoursePlayActivity)?.setSchedule(scheduleList[0].children[0])
                        }
                        // Summary counts come from the fresh data.
                        updateSummary(list)
                    }
                }
            })
    }

    /**
     * Counts recorded live items and all items with course_mode above 1, and sums their
     * video_size. Live items without a recording, and modes below 1, are skipped. Example: a
     * recorded live item of 100 bytes, an unrecorded live item, and a mode-2 item of 50 bytes add
     * 2 to videoCount and give a total of 150. videoCount is the field, so it is added to rather
     * than reset here.
     */
    private fun updateSummary(list: List<ClassScheduleListBean>) {
        var totalFileCount: Long = 0L
        for (index in 0 until list.size) {
            for (item in list[index].children) {
                if (item.course_mode > 1 || (item.course_mode == 1 && item.is_recorded)) {
                    videoCount++
                    totalFileCount += item.video_size
                }
            }
        }
        // Shows, for example, "(2 个视频，共" followed by the formatted total size and ")".
        binding.courseListBinding.summaryText.text =
            "(" + videoCount + " 个视频，共" + CacheUtils.formatFileSize(totalFileCount.toDouble()) + ")"
    }

}
