/*
 * Shows the schedule of a personal live course as a list sorted by start time, and lets the user
 * join live sessions, replay recorded ones and download their videos. The course bean comes in
 * through the fragment arguments. When the bean is present, onViewCreated wires the list and
 * buttons, loads the schedule from the server, sorts it and counts the downloadable videos. Every
 * download start or removal goes through updateDownloadRecord. It keeps three greenDAO tables (a
 * class row, a lesson row and one row per schedule item) in step with the OkDownload task keyed by
 * the video URL. The non-wifi prompt keeps its answer in the shared AppConfig.showTipsFlag, so
 * once the user confirms, later downloads skip the prompt while the flag stays true.
 */
package com.braveren.ielts.ui.course.mine.personal

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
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
import com.braveren.ielts.adapter.PersonalScheduleAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.bean.MyClassCourseListBean
import com.braveren.ielts.bean.PersonalScheduleListBean
import com.braveren.ielts.bean.VideoStartedBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentPersonalLiveScheduleBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.NewClassModelDao
import com.braveren.ielts.sql.greendao.NewCourseModelDao
import com.braveren.ielts.sql.greendao.NewLessonModelDao
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.course.CourseMaterialActivity
import com.braveren.ielts.ui.course.mine.live.LiveBaseActivity
import com.braveren.ielts.ui.course.mine.live.RecordPlayActivity
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadCourse
import app.entity.DownloadLesson
import app.entity.DownloadPassage
import app.api.ApiClient
import app.api.NetworkUtils
import app.util.AppUtils
import app.util.CacheUtils
import app.util.DateUtils
import app.util.DefaultDownloadListener
import app.util.FileCache
import app.util.LogUtils
import app.util.PathUtils
import app.util.PrefsHelper
import app.util.ToastUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File

class PersonalLiveScheduleFragment : BaseFragment() {
    /**
     * Course passed in through the arguments. Its course id keys every download row. When the bean
     * or its course is null, that id falls back to 0, and without the bean the schedule is never
     * loaded.
     */
    private var dataBean: MyClassCourseListBean? = null
    private var extraParam: String? = null
    private lateinit var binding: FragmentPersonalLiveScheduleBinding
    private lateinit var scheduleAdapter: PersonalScheduleAdapter
    /**
     * Toggled by the edit button. While it is true, the adapter's hideStatus is set and the edit
     * bar replaces the normal bar.
     */
    private var editMode = false
    /**
     * Download rows kept across calls of updateDownloadRecord. The class row is created once and
     * then updated in place. The other two rows are queried again on each call.
     */
    private var classModel: DownloadLesson? = null
    private var lessonModel: DownloadCourse? = null
    private var courseModel: DownloadPassage? = null

    /**
     * Number of downloadable items in the last loaded list, set by updateHeaderCount. The edit
     * button refuses to enter edit mode while this is below 1.
     */
    private var videoCount = 0L

    /**
     * Read from preferences once, on first use. Every download row this fragment writes or queries
     * is stored under this value.
     */
    private val userId: String by lazy { PrefsHelper.getString("uuid") }
    private val classModelDao: NewClassModelDao by lazy { DatabaseManager.daoSession.newClassModelDao }
    private val courseModelDao: NewCourseModelDao by lazy { DatabaseManager.daoSession.newCourseModelDao }
    private val lessonModelDao: NewLessonModelDao by lazy { DatabaseManager.daoSession.newLessonModelDao }

    /**
     * Adds (removeFlag false) or removes (removeFlag true) the download of one schedule item. Rows
     * are keyed by the user id, the course id (used for both the class and lesson keys) and the
     * item id. For example, course 12 and item 305 give "12", "12", "305"; with no course the id
     * becomes "0". Removal works bottom-up and deletes a parent row only once it has no children
     * left. Adding works top-down, so the parent rows exist before the item row is written and the
     * download starts.
     */
    private fun updateDownloadRecord(bean: PersonalScheduleListBean, removeFlag: Boolean) {
        if (removeFlag) {
            // Finds this item's row before the file is removed, so the row can be deleted
            // afterwards.
            courseModel = courseModelDao.queryBuilder().where(
                NewCourseModelDao.Properties.UserName.eq(userId),
                NewCourseModelDao.Properties.ClassId.eq((dataBean?.course?.id ?: 0).toString()),
                NewCourseModelDao.Properties.LessonId.eq((dataBean?.course?.id ?: 0).toString()),
                NewCourseModelDao.Properties.CourseId.eq(bean.id.toString())
            ).limit(1).unique()

            // 删除实际文件，否则文件仍然存在
            DownloadManager.getInstance().get(bean.video_url)?.let {
                // remove(true) deletes the downloaded file as well as the task.
                OkDownload.restore(it).remove(true)
            }
            courseModel?.let {
                courseModelDao.delete(it)
            }
            // Any item rows still left under this course keep the lesson row alive.
            val courseModelList = courseModelDao.queryBuilder().where(
                NewCourseModelDao.Properties.UserName.eq(userId),
                NewCourseModelDao.Properties.ClassId.eq((dataBean?.course?.id ?: 0).toString()),
                NewCourseModelDao.Properties.LessonId.eq((dataBean?.course?.id ?: 0).toString())
            ).list()

            if (courseModelList.isEmpty()) {
                lessonModel = lessonModelDao.queryBuilder().where(
                    NewLessonModelDao.Properties.UserName.eq(userId),
                    NewLessonModelDao.Properties.ClassId.eq((dataBean?.course?.id ?: 0).toString()),
                    NewLessonModelDao.Properties.LessonId.eq((dataBean?.course?.id ?: 0).toString())
                ).limit(1).unique()
                lessonModel?.let {
                    lessonModelDao.delete(it)
                }
                // Lesson rows of this class still left for the user. The class row is dropped only
                // when none remain.
                val lessonModelList = lessonModelDao.queryBuilder().where(
                    NewLessonModelDao.Properties.UserName.eq(userId),
                    NewLessonModelDao.Properties.ClassId.eq((dataBean?.course?.id ?: 0).toString())
                ).list()

                if (lessonModelList.isEmpty())
                    // Uses the class row held by this fragment, or else looks it up by the user and
                    // the class id.
                    (classModel ?: classModelDao.loadAll().firstOrNull {
                        it.url == userId && it.title == (dataBean?.course?.id ?: 0).toString()
                    })?.let {
                        classModelDao.delete(it)
                    }
            }
        } else {
            // The class row is built once per fragment. Later calls only refresh its fields from
            // the course before insertOrReplace.
            if (classModel == null) {
                classModel = DownloadLesson()
                classModel?.url = userId
                classModel?.title = (dataBean?.course?.id ?: 0).toString()
            }
            classModel?.position = 1
            classModel?.name = dataBean?.course?.cover_image_url.orEmpty()
            classModel?.selected = true
            classModel?.path = dataBean?.course?.name
            // Stores the course's expired_at, or 0 when the course has none.
            classModel?.duration = dataBean?.expired_at ?: 0L
            classModelDao.insertOrReplace(classModel)

            // Looked up again on each call, so an existing lesson row is updated rather than
            // duplicated.
            lessonModel = lessonModelDao.queryBuilder().where(
                NewLessonModelDao.Properties.UserName.eq(userId),
                NewLessonModelDao.Properties.ClassId.eq((dataBean?.course?.id ?: 0).toString()),
                NewLessonModelDao.Properties.LessonId.eq((dataBean?.course?.id ?: 0).toString())
            ).limit(1).unique()

            if (lessonModel == null) {
                lessonModel = DownloadCourse()
                lessonModel?.title = userId
                lessonModel?.subtitle = (dataBean?.course?.id ?: 0).toString()
            }
            lessonModel?.description = dataBean?.course?.name
            lessonModel?.cover = (dataBean?.course?.id ?: 0).toString()
            lessonModelDao.insertOrReplace(lessonModel)

            courseModel = courseModelDao.queryBuilder().where(
                NewCourseModelDao.Properties.UserName.eq(userId),
                NewCourseModelDao.Properties.ClassId.eq((dataBean?.course?.id ?: 0).toString()),
                NewCourseModelDao.Properties.LessonId.eq((dataBean?.course?.id ?: 0).toString()),
                NewCourseModelDao.Properties.CourseId.eq(bean.id.toString())
            ).limit(1).unique()

            // Only a new item row gets its fields filled and its chat record fetched. An existing
            // row is left as stored, but the download below still starts.
            if (courseModel == null) {
                courseModel = DownloadPassage()
                courseModel?.author = userId
                courseModel?.content = (dataBean?.course?.id ?: 0).toString()
                courseModel?.category = (dataBean?.course?.id ?: 0).toString()
                courseModel?.title = bean.id.toString()
                // Display label of the form MM月dd日 HH:mm - HH:mm, built by
                // DateUtils.formatTimestampInShanghai from the start and end times. A missing time
                // counts as 0.
                courseModel?.source =
                    DateUtils.formatTimestampInShanghai("MM月dd日 HH:mm", bean.started_at ?: 0) +
                            " - " + DateUtils.formatTimestampInShanghai("HH:mm", bean.ended_at ?: 0)
                courseModel?.cover = bean.video_url
                courseModel?.audio = bean.im_record_url
                if (!bean.video_started_at.isNullOrEmpty()) {
                    // The video start marks are stored as a JSON array so they fit in one string
                    // field. The field is left unset when the list is null or empty.
                    courseModel?.thumbnail = Moshi.Builder().build().adapter<List<VideoStartedBean>>(
                        Types.newParameterizedType(List::class.java, VideoStartedBean::class.java)
                    ).toJson(bean.video_started_at)
                }

                courseModelDao.insertOrReplace(courseModel)
                // Fetches and caches the text at im_record_url unless FileCache already holds it.
                fetchCourseInfo(bean.im_record_url)
            }

            // Runs for new and existing rows alike. The task tag is the video URL, which is how
            // DownloadManager and OkDownload find the task again in the item click handlers. The
            // file name is the current time in milliseconds plus the URL's suffix, and extra1
            // carries the item id.
            val getRequest = OkGo.get<File>(bean.video_url)
            OkDownload.request(bean.video_url, getRequest)
                .priority(10)
                .save()
                .fileName(System.currentTimeMillis().toString() + PathUtils.getFileSuffix(bean.video_url))
                .extra1(bean.id)
                .register(DefaultDownloadListener())
                .start()
        }

    }

    /**
     * When the permission is already granted, the request is made directly. Otherwise a dialog
     * explains it first, and the request is made only when the user confirms. The result is never
     * observed, so the caller carries on whether or not the permission is granted.
     */
    private fun checkStoragePermission() {
        val permission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe()
        } else {
            AlertDialog.Builder(requireContext()).setTitle("趴趴雅思权限申请")
                .setMessage("当前功能需要外部存储读写权限，请授权")
                .setPositiveButton("授权") { _, _ ->
                    RxPermissions(this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe()
                }.setNegativeButton("取消", null)
                    .create().show()
        }
    }

    /**
     * Reads the arguments that newInstance writes, under the same keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dataBean = it.getParcelable("dataBean")
            extraParam = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Shared with the adapter by reference, so it is refilled in place and never reassigned.
     */
    private val scheduleList = arrayListOf<PersonalScheduleListBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonalLiveScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty view shows while scheduleList is empty, which includes the time before the
        // first load returns.
        val emptyBlankPageLayout = BlankPageLayoutBinding.inflate(layoutInflater)
        with(emptyBlankPageLayout) {
            iconImage.setImageResource(R.drawable.load_fail)
            messageText.text = "课程表还没有排好哦"
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        scheduleAdapter = PersonalScheduleAdapter(R.layout.item_schedule_adapter, scheduleList)
        scheduleAdapter.setEmptyView(emptyBlankPageLayout.root)
        binding.recyclerView.adapter = scheduleAdapter

        // Without a course bean, the hours text, the material button and the schedule load are all
        // skipped, and the list stays empty.
        dataBean?.let {
            // The remaining-hours line shows only for a positive usable_period, formatted with the
            // pattern #####.#; otherwise the text view is hidden.
            if (it.usable_period > 0f) {
                binding.textView.text =
                    "你还有${AppUtils.formatNumber(it.usable_period, "#####.#")}课时待预约"
            } else {
                binding.textView.visibility = View.GONE
            }
            binding.bottomMyCourseLayout.btnCourseMaterial.setOnClickListener { _ ->
                CourseMaterialActivity.start(context, it.id)
            }

            loadScheduleList()
        }

        // Works only after a completed load, since videoCount stays 0 until updateHeaderCount
        // runs. Each press flips editMode and redraws every row with the new hideStatus.
        binding.bottomMyCourseLayout.btnEdit.setOnClickListener {
            if (videoCount < 1) {
                ToastUtils.showToast("暂无视频可下载")
                return@setOnClickListener
            }

            checkStoragePermission()
            editMode = !editMode
            scheduleAdapter.hideStatus = editMode
            scheduleAdapter.notifyDataSetChanged()
            if (editMode) {
                binding.bottomMyCourseLayout.normalBar.visibility = View.GONE
                binding.bottomMyCourseLayout.editBar.visibility = View.VISIBLE
            } else {
                binding.bottomMyCourseLayout.normalBar.visibility = View.VISIBLE
                binding.bottomMyCourseLayout.editBar.visibility = View.GONE
            }
        }
        // Leaves edit mode unconditionally, unlike the edit button, which toggles it.
        binding.bottomMyCourseLayout.btnCancel.setOnClickListener {
            editMode = false
            scheduleAdapter.hideStatus = editMode
            scheduleAdapter.notifyDataSetChanged()

            binding.bottomMyCourseLayout.normalBar.visibility = View.VISIBLE
            binding.bottomMyCourseLayout.editBar.visibility = View.GONE
        }
        // Checks run in order. With no network, a toast is shown and nothing else happens. On a
        // non-wifi network the user must confirm, unless showTipsFlag is already true. Confirming
        // sets the flag so later downloads skip the prompt; cancelling clears it.
        binding.bottomMyCourseLayout.btnDownloadAll.setOnClickListener {
            if (!NetworkUtils.isNetworkConnected(mContext)) {
                ToastUtils.showToast(getString(R.string.net_error_tip))
                return@setOnClickListener
            }

            if (!AppConfig.showTipsFlag && !NetworkUtils.isWifiConnected(mContext)) {
                AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("当前网络不是wifi状态，是否下载？")
                    .setCancelable(false)
                    .setNegativeButton("取消") { _, _ ->
                        AppConfig.showTipsFlag = false
                    }
                    .setPositiveButton("继续下载", { _, _ ->
                        AppConfig.showTipsFlag = true
                        downloadAllSchedules()
                    })
                    .show()
            } else {
                downloadAllSchedules()
            }
        }
        // Status 1 items enter the live room, but only when the host activity is a
        // LiveBaseActivity. Other items open recorded playback when is_recorded is true, and do
        // nothing otherwise.
        scheduleAdapter.setOnItemClickListener { adapter, view, position ->

            if (scheduleList[position].status == 1) {
                (activity as? LiveBaseActivity)?.enterRoom(
                    scheduleList[position].id,
                    scheduleList[position].course_subject,
                    true
                )
            } else {
                if (scheduleList[position].is_recorded) {
                    // Playback details come from both the item and the course. A missing start or
                    // end time becomes 0.
                    val detail = ChatRoomInfo().apply {
                        scheduleId = scheduleList[position].id.toString()
                        roomName = dataBean?.course_subject
                        classId = (dataBean?.course?.id ?: 0).toString()
                        startTime = scheduleList[position].started_at ?: 0
                        endTime = scheduleList[position].ended_at ?: 0
                        videoUrl = scheduleList[position].video_url
                    }

                    RecordPlayActivity.start(mContext, detail, true)
                }
            }
        }
        scheduleAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Works as a toggle. A stored progress for the video URL means the item is queued
                // or downloaded, so the task, its file and its rows are removed. Otherwise a new
                // download starts after the URL, network and wifi checks.
                R.id.dlA -> {
                    val progress = DownloadManager.getInstance().get(scheduleList[position].video_url)
                    if (progress != null) {
                        OkDownload.getInstance().getTask(scheduleList[position].video_url).remove(true)

                        updateDownloadRecord(scheduleList[position], true)
                        scheduleAdapter.notifyDataSetChanged()
                    } else {
                        val videoUrl = scheduleList[position].video_url
                        if (videoUrl.isNullOrBlank()) {
                            ToastUtils.showToast("视频地址不能为空")
                            return@setOnItemChildClickListener
                        }

                        if (!NetworkUtils.isNetworkConnected(mContext)) {
                            ToastUtils.showToast(getString(R.string.net_error_tip))
                            return@setOnItemChildClickListener
                        }

                        if (!NetworkUtils.isWifiConnected(mContext) && !AppConfig.showTipsFlag) {
                            AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage("当前网络不是wifi状态，是否下载？")
                                    .setCancelable(false)
                                    .setNegativeButton("取消") { _, _ ->
                                        AppConfig.showTipsFlag = false
                                    }
                                    .setPositiveButton("继续下载") { _, _ ->
                                        AppConfig.showTipsFlag = true
                                        updateDownloadRecord(scheduleList[position], false)
                                        scheduleAdapter.notifyDataSetChanged()
                                    }
                                    .show()
                        } else {
                            updateDownloadRecord(scheduleList[position], false)
                            scheduleAdapter.notifyDataSetChanged()
                        }
                    }
                }
                // Pauses or resumes an existing task. It expects a progress row for the URL, so it
                // suits only items already queued through updateDownloadRecord.
                R.id.flA -> {
                    val task = OkDownload.restore(
                        DownloadManager.getInstance().get(scheduleList[position].video_url)
                    )
                    when (task.progress.status) {
                        // Tasks that are not started, paused or failed are started again after the
                        // same network and wifi checks as a new download.
                        Progress.NONE, Progress.PAUSE, Progress.ERROR -> {
                            if (!NetworkUtils.isNetworkConnected(mContext)) {
                                ToastUtils.showToast(getString(R.string.net_error_tip))
                                return@setOnItemChildClickListener
                            }

                            if (!AppConfig.showTipsFlag && !NetworkUtils.isWifiConnected(mContext)) {
                                AlertDialog.Builder(mContext)
                                        .setTitle("提示")
                                        .setMessage("当前网络不是wifi状态，是否下载？")
                                        .setCancelable(false)
                                        .setNegativeButton("取消") { _, _ ->
                                            AppConfig.showTipsFlag = false
                                        }
                                        .setPositiveButton("继续下载") { _, _ ->
                                            AppConfig.showTipsFlag = true
                                            task.start()
                                        }
                                        .show()
                            } else {
                                task.start()
                            }
                        }
                        // A running task is paused. Any other status leaves the task unchanged,
                        // but the list is still redrawn.
                        Progress.LOADING -> task.pause()
                    }

                    scheduleAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Bubble sort by started_at, ascending and in place. A null start counts as 0 and sorts first.
     * Equal starts keep their order, since only a strict greater-than swaps. Example: starts 300,
     * null, 200 become null, 300, 200 after the first swap and null, 200, 300 after the second.
     */
    private fun sortScheduleList() {
        if (scheduleList.size < 2) {
            return
        }
        for (i in scheduleList.indices) {
            for (j in 0 until scheduleList.size - 1 - i) {
                if ((scheduleList[j].started_at ?: 0) > (scheduleList[j + 1].started_at ?: 0)) {
                    val item = scheduleList[j]
                    scheduleList[j] = scheduleList[j + 1]
                    scheduleList[j + 1] = item
                }
            }
        }
    }

    /**
     * Downloads the text at the given URL once and stores it in FileCache under that URL. Nothing
     * happens for a null or empty URL, or when the cache already holds text. Network errors are
     * ignored, and an empty body is not cached, so a later call tries again.
     */
    private fun fetchCourseInfo(videoImUrl: String?) {
        if (videoImUrl.isNullOrEmpty()) {
            return
        }

        val courseInfo = FileCache.getInstance().readCache(videoImUrl)

        if (!TextUtils.isEmpty(courseInfo)) {
            return
        }

        ApiClient.getInstance().getApiService().fetchUrl(videoImUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(value: ResponseBody) {
                    value?.let {
                        try {
                            val responseBody = value.string()
                            LogUtils.d("getCourseInfo", "responseBody: $responseBody")
                            if (responseBody.isNullOrEmpty()) return

                            FileCache.getInstance().writeCache(responseBody, videoImUrl)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * Queues every downloadable item that has a video URL, through the same path as a single
     * download. The toast appears even when nothing was queued.
     */
    private fun downloadAllSchedules() {
        for (scheduleItem in scheduleList) {
            if (isDownloadable(scheduleItem) && !TextUtils.isEmpty(scheduleItem.video_url)) {
                updateDownloadRecord(scheduleItem, false)
            }
        }

        ToastUtils.showToast("开始下载中")

        scheduleAdapter.notifyDataSetChanged()
    }

    /**
     * Fetches the items for the course id, or 0 without a course. On success with data, it
     * replaces the list, sorts it, redraws and recounts. A null data field leaves the current list
     * as it was.
     */
    private fun loadScheduleList() {
        ApiClient.getInstance().getApiService().getPersonalTasks(dataBean?.id ?: 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<PersonalScheduleListBean>>(
                        context){

                    override fun onSuccess(getPersonalTaskResponse: BaseBean<List<PersonalScheduleListBean>>?) {
                        getPersonalTaskResponse?.let {
                            getPersonalTaskResponse.data?.let {
                                scheduleList.clear()
                                scheduleList.addAll(it)
                                sortScheduleList()
                                scheduleAdapter.notifyDataSetChanged()
                                updateHeaderCount(it)
                            }
                        }
                    }
                })
    }

    /**
     * The parameter shadows the field. The count includes items accepted by isDownloadable that
     * have no video URL, although downloadAllSchedules skips those. Example: a status 1 item, a
     * recorded status 2 item of size 100 and a status 4 item of size 50 give 2 videos with a total
     * size of 150.
     */
    private fun updateHeaderCount(scheduleList: List<PersonalScheduleListBean>) {
        // Counted anew for every loaded list, like the total size
        videoCount = 0L
        var totalSize = 0L
        for (i in scheduleList.indices) {
            val schedule = scheduleList[i]
            if (isDownloadable(schedule)) {
                videoCount++
                totalSize += schedule.video_size
            }
        }

        binding.bottomMyCourseLayout.summaryText.text = "(${videoCount}个视频，共${CacheUtils.formatFileSize(totalSize.toDouble())})"
    }

    /**
     * Status 1 is never downloadable. Status 2 or 3 is downloadable only when is_recorded is true,
     * and every other status always is.
     */
    private fun isDownloadable(scheduleItem: PersonalScheduleListBean): Boolean {
        return if (scheduleItem.status == 1) {
            false
        } else if ((scheduleItem.status == 2 || scheduleItem.status == 3) && !scheduleItem.is_recorded) {
            false
        } else {
            true
        }
    }

    companion object {
        private const val ARG_PARAM2 = "param2"

        /**
         * Creates the fragment for the given course and extra parameter.
         */
        @JvmStatic
        fun newInstance(
            dataBean: MyClassCourseListBean,
            param2: String
        ) =
            PersonalLiveScheduleFragment().apply {
                // Stores the course under "dataBean" and param2 under ARG_PARAM2, the keys that
                // onCreate reads back.
                arguments = Bundle().apply {
                    putParcelable("dataBean", dataBean)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
