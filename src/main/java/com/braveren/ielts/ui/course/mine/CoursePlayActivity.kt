/*
 * Plays the lessons of a course plan, passed in the launching intent, in an embedded video player
 * and keeps their watch progress. A schedule fragment fills the lower container, and a chosen
 * lesson goes through network checks in checkNetworkAndPlay, then playSchedule, and then the
 * player callbacks. The fields schedule, videoId, startTime and lastPosition are shared by these
 * steps: onPrepared starts the watch timer, updateProgress saves the position to the local
 * bookmark table, and reportWatchDuration sends the elapsed seconds when the lesson is switched,
 * finished or the screen is destroyed. An orientation sensor listener switches between window and
 * fullscreen modes as the device turns.
 */
package com.braveren.ielts.ui.course.mine

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.EncryptVideoBean
import com.braveren.ielts.bean.PersonalScheduleListBean
import com.braveren.ielts.bean.PlanModel
import com.braveren.ielts.databinding.ActivityCoursePlayBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.VideoPlayTimeModelDao
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.WebActivity
import com.braveren.ielts.ui.course.mine.class_.ClassLiveScheduleFragment
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import app.api.ApiClient
import app.api.NetworkUtils
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadBookmark
import app.ui.span.dialog.LoadingDialog
import app.util.PrefsHelper
import app.util.ScreenUtil
import app.util.StatusBarUtils
import app.util.ToastUtils
import app.util.LogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.abs

class CoursePlayActivity : BaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {

    private lateinit var binding: ActivityCoursePlayBinding
    override fun setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, 0, null)
    }
    /**
     * Bookmark row for the current lesson. updateProgress creates it lazily on the first positive
     * progress and then updates it on every tick.
     */
    private var playRecord: DownloadBookmark? = null
    private val timeModelDao: VideoPlayTimeModelDao by lazy {
        DatabaseManager.daoSession.videoPlayTimeModelDao
    }
    /**
     * Course plan read from the "planModel" extra. It feeds the title, cover and fragment, and its
     * isPublic flag can send a lesson to the web viewer.
     */
    private var plan: PlanModel? = null
    /**
     * Last sensor angle that was acted on. The landscape branches compare against it so that small
     * wobbles do not switch modes again.
     */
    private var orientation = 0
    /**
     * Lesson currently selected. Its last_second and is_finished fields are changed here while it
     * plays.
     */
    private var schedule: PersonalScheduleListBean? = null

    // ---- 埋点状态 ----
    private var videoId: Int = 0
    /**
     * Wall-clock milliseconds when playback was prepared. A value of 0 means no timing is running,
     * and reportWatchDuration then sends nothing.
     */
    private var startTime: Long = 0L
    private var lastPosition: Int = 0
    private var orientationListener: OrientationEventListener? = null

    /**
     * Records the id for later duration reports and sends a start event. The result is ignored.
     */
    private fun reportVideoStart(id: Int) {
        videoId = id
        ApiClient.getInstance().getApiService().reportPlayStart(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this, true) {
                override fun onSuccess(bean: BaseBean<Any>?) {}
            })
    }

    /**
     * Sends whole seconds since startTime with the last position. For example, prepared at t=10
     * 000 ms and called at t=55 400 ms gives 45 s. Nothing is sent if no timer runs or under 2
     * seconds passed.
     */
    private fun reportWatchDuration() {
        val now = System.currentTimeMillis()
        val duration = (now - startTime) / 1000
        if (startTime == 0L || duration < 2) return
        ApiClient.getInstance().getApiService().reportCourseWatch(videoId, duration.toInt(), lastPosition)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this, true) {
                override fun onSuccess(bean: BaseBean<Any>?) {}
            })
    }

    /**
     * True while the next onPrepared should jump to the saved resume point. playSchedule sets it,
     * and onPrepared clears it so later prepares do not seek.
     */
    private var seekOnPrepare: Boolean = true
    public override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        // Reported before the player is released, while lastPosition still holds the final
        // position.
        reportWatchDuration()
        // 退出时重置并释放播放器
        binding.superPlayerView.resetPlayer()
        binding.superPlayerView.release()
    }

    /**
     * Only stores the lesson. It does not start playback.
     */
    fun setSchedule(schedule: PersonalScheduleListBean?) {
        this.schedule = schedule
    }

    override fun onPrepared() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (seekOnPrepare) {
            // Resumes from last_second unless that is within 2 of the end. With duration 600,
            // last_second 100 seeks to 100, but 599 (not < 598) restarts at 0.
            binding.superPlayerView.seek(if (schedule?.last_second ?: 0 < (schedule?.video_duration ?: 0) - 2) schedule?.last_second ?: 0 else 0)
        }
        seekOnPrepare = false
        // 记录实际开始计时的时间
        startTime = System.currentTimeMillis()
    }

    override fun onCompletion() {}

    override fun onPlayBegin(name: String?) {}

    /**
     * Called on each progress tick. It mirrors the position into the lesson and the bookmark and
     * detects completion.
     */
    override fun updateProgress(currentPosition: Long, duration: Long) {
        LogUtils.d("InterceptorUtil111111111", "currentPosition: $currentPosition")
        LogUtils.d("InterceptorUtil111111111", "duration: $duration")
        // 记录当前播放移位
        lastPosition = currentPosition.toInt()
        // 更新播放现场
        if (currentPosition > 0)
        {
            schedule?.last_second = lastPosition
            if (playRecord == null) {
                playRecord = DownloadBookmark()
                playRecord?.label = (schedule?.id ?: 0).toString()
                timeModelDao.insert(playRecord)
            }
            // Near the end the bookmark is reset to 0, so a finished lesson replays from the start
            // next time.
            if (kotlin.math.abs(currentPosition - duration) < 2) {
                playRecord?.position = 0
            } else {
                playRecord?.position = currentPosition.toInt()
            }
            timeModelDao.update(playRecord)
        }
        // 播放到结尾前2秒即视为观看完成
        if (lastPosition >= duration.toInt() - 2  && lastPosition > 0 && schedule?.is_finished != true) {
            schedule?.is_finished = true;
            reportWatchDuration()
            startTime = 0L
        }
    }

    override fun onStartFullScreenPlay() {
        StatusBarUtils.setStatusBarColor(this, 0, null)
    }

    override fun onStopFullScreenPlay() {
        ScreenUtil.setStatusbarColor(this)
    }

    override fun onClickFloatCloseBtn() {}

    override fun onClickSmallReturnBtn() {
        finish()
    }

    override fun onStartFloatWindowPlay() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoursePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        plan = intent.getParcelableExtra("planModel")
        init()
        setupOrientationListener()
    }

    override fun onBackPressed() {
        // In fullscreen, Back first returns to the window mode and only a second press leaves the
        // screen.
        if (binding.superPlayerView.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            return
        }
        super.onBackPressed()
    }

    /**
     * Asks the server for encrypted video content and opens it in WebActivity under a fixed
     * origin. The loading dialog is dismissed on success and on both error paths.
     */
    private fun openWebVideo(bean: PersonalScheduleListBean) {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getEncryptedVideo(bean.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<EncryptVideoBean>(this) {
                override fun onSuccess(data: BaseBean<EncryptVideoBean>?) {
                    LoadingDialog.dismiss()
                    val origin = "https://video.example/"
                    data?.data?.let {
                        val url = origin + it.content
                        WebActivity.start(this@CoursePlayActivity, url, 9)
                    }
                }

                override fun onApiError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }
            })
    }

    /**
     * Switches to a lesson. The steps run in this order: save and report the outgoing lesson's
     * time (videoId still names it), reset position, pause, then load the new source and send the
     * start report, which updates videoId.
     */
    private fun playSchedule(schedule: PersonalScheduleListBean) {
        // Tapping the lesson that is already playing does nothing.
        if (schedule.id == videoId && binding.superPlayerView.playerState == SuperPlayerDef.PlayerState.PLAYING) return
        if (lastPosition > 0){
            this.schedule?.last_second = lastPosition
            reportWatchDuration() // 自动提交秒数、进度
        }
        setSchedule(schedule)
        lastPosition = 0
        binding.superPlayerView.onPause()
        // Public plans with no local path go to the web viewer when the saved preference is set,
        // and the player is left paused.
        if (plan?.isPublic == true && schedule.path.isNullOrBlank() && PrefsHelper.getBoolean("is_video_web", false)) {
            openWebVideo(schedule)
            return
        }
        try {
            // unique() can throw when the query matches more than one row. The exception is caught
            // and playRecord keeps its previous value.
            playRecord = timeModelDao.queryBuilder()
                .where(VideoPlayTimeModelDao.Properties.VideoId.eq(schedule.id.toString()))
                .limit(1).unique()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        seekOnPrepare = true
        binding.controlLayout.visibility = View.GONE
        binding.pauseImage.visibility = View.GONE
        binding.placeholderView.visibility = View.GONE
        binding.coverImage.visibility = View.GONE
        val theModel = SuperPlayerModel()
        // A non-blank local path is preferred over the remote video_url.
        theModel.url = if (schedule.path.isNullOrBlank()) schedule.video_url else schedule.path
        theModel.title = schedule.title
        // 使用SuperPlayerModel播放视频
        binding.superPlayerView.playWithModel(theModel)

        // 上报开始播放埋点
        reportVideoStart(schedule.id)
    }

    /**
     * Checks run in this order: a missing video_url blocks playback, then no network blocks
     * non-local lessons, then a non-wifi connection asks for confirmation unless the user has
     * already agreed.
     */
    fun checkNetworkAndPlay(schedule: PersonalScheduleListBean) {
        if (schedule.video_url.isNullOrBlank()) {
            ToastUtils.showToastMessage("视频无法播放")
            return
        }
        if (schedule.path.isNullOrBlank() && !NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToastMessage(getString(R.string.network_error_tip))
            return
        }
        // The dialog is not cancelable, so one of its two buttons always decides.
        if (!NetworkUtils.isWifiConnected(this) && !AppConfig.showGuideFlag && schedule.path.isNullOrBlank()) {
            AlertDialog.Builder(this).setTitle("提示").setMessage("当前网络不是wifi状态，是否播放？").setCancelable(false)
                .setNegativeButton("取消") { dialog, which -> onCancelMobilePlay(dialog, which) }
                .setPositiveButton("继续播放") { dialog, which -> onConfirmMobilePlay(schedule, dialog, which) }.show()
            return
        }
        playSchedule(schedule)
    }

    private fun onCancelMobilePlay(dialog: DialogInterface?, which: Int) {
        // Cleared so the next non-wifi play asks again.
        AppConfig.showGuideFlag = false
    }

    private fun onConfirmMobilePlay(schedule: PersonalScheduleListBean, dialog: DialogInterface?, which: Int) {
        // Kept in the global AppConfig, so later lessons on mobile data play without the dialog.
        AppConfig.showGuideFlag = true
        playSchedule(schedule)
    }

    private fun finishOnClick(view: View?) { finish() }

    private fun onPlayClick(view: View?) {
        // The cover tap needs a selected lesson. With none chosen yet, only a toast is shown.
        if (schedule == null) {
            ToastUtils.showToastMessage("视频不存在")

            return
        }
        checkNetworkAndPlay(schedule!!)
    }

    private fun init() {
        binding.fullscreenImage.setOnClickListener(::finishOnClick)
        binding.titleText.text = plan?.name
        binding.timeText.text = plan?.name
        Glide.with(MyApplication.context).load(plan?.coverImage).apply(
            MyApplication.centerCropAltOptions
            ).into(binding.pauseImage)
        // The fragment gets the same plan. commitAllowingStateLoss lets the replace go through
        // even after state was saved.
        val scheduleListFragment = ClassLiveScheduleFragment.newInstance(plan)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.adContainer.id, scheduleListFragment)
        transaction.commitAllowingStateLoss()
        // 设置播放器回调
        binding.superPlayerView.setPlayerViewCallback(this)
        binding.coverImage.setOnClickListener(::onPlayClick)
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context?, planModel: PlanModel) {
            // A null context does nothing.
            context?.startActivity(Intent(context, CoursePlayActivity::class.java).putExtra("planModel", planModel))
        }
    }

    // 监听横竖屏切换
    private fun setupOrientationListener() {
        // Angles are in degrees. Portrait is 0..10 or above 350, and landscape is 80..100 or
        // 260..280. Other readings, including unknown ones, change nothing.
        val orientationEventListener: OrientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                LogUtils.d("mOrientationListener", "orientation: $orientation")
                LogUtils.d("mOrientationListener", "orientation playerState: ${binding.superPlayerView.playerState}")
                // 判断自动旋转是否打开
                if (ScreenUtil.isAutoRotateOn()) {
                    if (binding.superPlayerView.isLockScreen()) {
                        return
                    }
                    // Turns are ignored while the screen is locked or the player is still
                    // preparing.
                    if (binding.superPlayerView.playerState == SuperPlayerDef.PlayerState.PREPARE) {
                        return
                    }
                    if ((orientation in 0..10) || orientation > 350) { // 竖屏判定
                        this@CoursePlayActivity.orientation = orientation
                        if (binding.superPlayerView.playerMode != SuperPlayerDef.PlayerMode.WINDOW) {
                            binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
                        }
                    } else if (orientation in 80..100) { // 横屏判定
                        // A 15-degree hysteresis applies: after a reading of 5, a reading of 90
                        // (difference 85) goes fullscreen, and a later 95 (difference 5) is
                        // ignored.
                        if (abs(orientation - this@CoursePlayActivity.orientation) > 15) {
                            this@CoursePlayActivity.orientation = orientation
                            if (binding.superPlayerView.playerMode != SuperPlayerDef.PlayerMode.FULLSCREEN
                                || this@CoursePlayActivity.requestedOrientation != 8) {
                                binding.superPlayerView.setScreenRotation(1)
                                binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
                            }
                        }
                    } else if (orientation in 260..280) { // 横屏判定
                        if (abs(orientation - this@CoursePlayActivity.orientation) > 15) {
                            this@CoursePlayActivity.orientation = orientation
                            if (binding.superPlayerView.playerMode != SuperPlayerDef.PlayerMode.FULLSCREEN
                                || this@CoursePlayActivity.requestedOrientation != 0) {
                                binding.superPlayerView.setScreenRotation(3)
                                binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
                            }
                        }
                    }
                }
            }
        }
        // On devices without a usable sensor the listener stays disabled. It is still stored so
        // that onDestroy can disable it.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
        } else {
            orientationEventListener.disable()
        }
        orientationListener = orientationEventListener
    }
}
