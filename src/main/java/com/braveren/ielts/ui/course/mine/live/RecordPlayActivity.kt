/*
 * Plays back a recorded class and keeps a message panel in step with the video. On creation it
 * reads the room from the intent and looks for a finished local download for the current user.
 * Without one it falls back to the room's own video URL or asks the server for playback info. Each
 * path fills videoUrl, imRecordUrl and the segment list. Playback starts only when the play image
 * is tapped; from then on, progress callbacks map the playing second onto the message timeline,
 * and rotation and fullscreen callbacks move the message frame between layouts.
 */
package com.braveren.ielts.ui.course.mine.live

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.api.ApiClient
import app.api.NetworkUtils
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadPassage
import app.ui.span.dialog.LoadingDialog
import app.util.DateUtils
import app.util.LogUtils
import app.util.PrefsHelper
import app.util.ScreenUtil
import app.util.StatusBarUtils
import app.util.ToastUtils
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.ielts.R
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.bean.PlaybackBean
import com.braveren.ielts.bean.VideoStartedBean
import com.braveren.ielts.databinding.ActivityRecordPlayBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.NewCourseModelDao
import com.braveren.ielts.ui.BaseActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import kotlin.math.abs

class RecordPlayActivity : BaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {

    private lateinit var binding: ActivityRecordPlayBinding
    private var roomInfo: ChatRoomInfo? = null
    /**
     * Picks which playback endpoint requestPlaybackInfo calls: the task one when true, the class
     * one otherwise.
     */
    private var isPersonal = false
    /**
     * Local download row for this user, class and schedule; stays null when none exists or the
     * query throws, which sends init to the URL or server fallbacks.
     */
    private var courseModel: DownloadPassage? = null

    /** Start time of the current segment */
    private var segmentStartTime = 0L
    /** Playback second at which the current segment ends */
    private var segmentDuration = 0
    /** Current segment index in videoStartedList */
    private var segmentIndex = 0
    /**
     * True only when the segment list came from the local record's stored JSON. It is passed to
     * the message fragment with the record URL; the server path leaves it false.
     */
    private var recordReady = false

    /**
     * Created and attached in init before any player callback can reach updateProgress or the
     * fullscreen handlers, which all use it.
     */
    lateinit var messageFragment: RecordMessageFragment
    /**
     * Last orientation angle that triggered a layout check. It damps repeated landscape switches
     * within 15 degrees of it.
     */
    private var lastOrientation = 0
    private var orientationListener: OrientationEventListener? = null

    private val userId: String by lazy { PrefsHelper.getString("uuid") }

    private val courseModelDao: NewCourseModelDao by lazy {
        DatabaseManager.daoSession.newCourseModelDao
    }

    /**
     * Ordered segments of the recording. Each one's duration is summed in order in updateProgress
     * to find which segment holds the current playback second.
     */
    private val videoStartedList = arrayListOf<VideoStartedBean>()
    private var videoUrl = ""
    private var imRecordUrl = ""
    /**
     * Raw JSON of the local record's segment list, copied from the stored row's thumbnail field.
     */
    var imRecordJson = ""

    companion object {
        @JvmStatic
        fun start(context: Context?, roomInfo: ChatRoomInfo, isPersonal: Boolean) {
            val intent = Intent(context, RecordPlayActivity::class.java)
                .putExtra("roomInfo", roomInfo)
                .putExtra("isPersonal", isPersonal)
            context?.startActivity(intent)
        }
    }

    /**
     * init must run after the extras are read, since every branch in it depends on roomInfo and
     * isPersonal.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        roomInfo = intent.getParcelableExtra("roomInfo")
        isPersonal = intent.getBooleanExtra("isPersonal", false)
        init()
        setupOrientationListener()
    }

    private fun init() {
        // Registers this activity for the player's mode, progress and button callbacks handled
        // further down.
        binding.superPlayerView.setPlayerViewCallback(this)

        roomInfo?.let {
            binding.firstText.text = it.roomName
            binding.secondText.text = DateUtils.formatTimestampInShanghai("MM月dd日 HH:mm", it.startTime) +
                " - " + DateUtils.formatTimestampInShanghai("HH:mm", it.endTime)
        }

        messageFragment = RecordMessageFragment.newInstance("", "")
        supportFragmentManager.beginTransaction()
            .replace(binding.firstFrame.id, messageFragment)
            .commit()

        // Find the matching downloaded record
        try {
            // Matches on user, class id and schedule id; limit(1) keeps unique() from throwing
            // when several rows match.
            courseModel = courseModelDao.queryBuilder()
                .where(NewCourseModelDao.Properties.UserName.eq(userId),
                    NewCourseModelDao.Properties.ClassId.eq(roomInfo?.classId),
                    NewCourseModelDao.Properties.CourseId.eq(roomInfo?.scheduleId)
                )
                .limit(1)
                .unique()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val model = courseModel
        // A row alone is not enough; a download entry keyed by the row's cover field must also
        // exist before local playback is considered.
        if (model != null && DownloadManager.getInstance().get(model.cover) != null) {
            val downloadManager = DownloadManager.getInstance()
            val progress = OkDownload.restore(downloadManager.get(model.cover)).progress
            LogUtils.d("9999999999999", "progress.status: ${progress.status}")
            LogUtils.d("9999999999999", "progress.fraction: ${(progress.fraction * 100).toInt()}")
            // Only a finished download is played from disk; an unfinished one is treated as if no
            // download existed.
            if (progress.status == Progress.FINISH) {
                videoUrl = progress.filePath
                roomInfo?.let { room ->
                    if (!room.isVideo) {
                        imRecordUrl = model.audio ?: ""
                        imRecordJson = model.thumbnail ?: ""
                        videoStartedList.clear()

                        if (imRecordJson.isNotBlank()) {
                            // Builds the List<VideoStartedBean> type so Moshi parses the stored
                            // JSON as an array; a null result leaves the list empty.
                            val type: ParameterizedType = Types.newParameterizedType(
                                List::class.java, VideoStartedBean::class.java
                            )
                            val moshiAdapter = Moshi.Builder().build().adapter<List<VideoStartedBean>>(type)
                            val list: List<VideoStartedBean>? = moshiAdapter.fromJson(imRecordJson)
                            list?.let { videoStartedList.addAll(it) }
                        }

                        // Stored segments let messages load at once; with none stored, the server
                        // is asked for the record URL and segments instead.
                        if (videoStartedList.isNotEmpty()) {
                            recordReady = true
                            syncMessages()
                        } else {
                            requestPlaybackInfo()
                        }
                    }
                }
            } else if (roomInfo?.isVideo == true) {
                videoUrl = roomInfo?.videoUrl ?: ""
            } else {
                requestPlaybackInfo()
            }
        } else if (roomInfo?.isVideo == true) {
            videoUrl = roomInfo?.videoUrl ?: ""
        } else {
            requestPlaybackInfo()
        }

        binding.fourthImage.setOnClickListener { checkNetworkAndPlay() }

        // Toggles the message frame and swaps the fold icon to match the new visibility.
        binding.secondImage.setOnClickListener {
            binding.firstFrame.visibility = if (binding.firstFrame.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.secondImage.setImageResource(if (binding.firstFrame.visibility == View.VISIBLE) {
                R.drawable.player_fold_up
            } else {
                R.drawable.player_fold_rollback
            })
        }
    }

    private fun requestPlaybackInfo() {
        // Chooses the endpoint by isPersonal; both take the schedule id, sent as an empty string
        // when the room is missing.
        val request = if (isPersonal) {
            ApiClient.getInstance().getApiService().getTaskPlayback(roomInfo?.scheduleId ?: "")
        } else {
            ApiClient.getInstance().getApiService().getClassPlayback(roomInfo?.scheduleId ?: "")
        }
        LoadingDialog.show(this, "")
        // Runs the request on the IO scheduler and delivers results on the main thread, where
        // views and fields are updated.
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PlaybackBean>(this) {
                override fun onSuccess(bean: BaseBean<PlaybackBean>?) {
                    LoadingDialog.dismiss()
                    // Replaces the video URL, record URL and segments together, then resets the
                    // segment cursor and loads messages.
                    bean?.data?.let { data ->
                        videoUrl = data.video_url
                        imRecordUrl = data.im_record_url
                        videoStartedList.clear()
                        data.video_started_at?.let { videoStartedList.addAll(it) }
                        syncMessages()
                    }
                }

                // Errors only close the loading dialog; videoUrl keeps whatever value it had, so
                // tapping play still calls the player with it.
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                // Network failures are handled exactly like API errors.
                override fun onNetworkError(e: Throwable?, showToast: Boolean) {
                    onApiError(0, "")
                }
            })
    }

    /**
     * Puts the segment cursor back on the first segment so the message timeline starts at its
     * start time.
     */
    private fun syncMessages() {
        if (videoStartedList.isNotEmpty()) {
            segmentStartTime = videoStartedList[0].time
            segmentDuration = videoStartedList[0].duration
            segmentIndex = 0
        }
        // Messages load only when a record URL is known; recordReady tells the fragment whether
        // segments came from local data.
        if (!TextUtils.isEmpty(imRecordUrl)) {
            messageFragment.loadMessages(imRecordUrl, recordReady)
        }
    }

    /**
     * Hides the play overlay, starts the player with videoUrl and keeps the screen on for the rest
     * of the activity's life.
     */
    private fun startPlayback() {
        binding.separatorView.visibility = View.GONE
        binding.fourthImage.visibility = View.GONE
        binding.superPlayerView.setWindowTopVisible(false)

        val model = SuperPlayerModel()
        model.url = videoUrl
        binding.superPlayerView.playWithModel(model)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun setupOrientationListener() {
        val listener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                LogUtils.d("mOrientationListener", "orientation: $orientation")
                LogUtils.d("mOrientationListener", "orientation playerState: ${binding.superPlayerView.playerState}")
                // No rotation handling while auto-rotate is off, the player is locked, or it is
                // still preparing.
                if (!ScreenUtil.isAutoRotateOn() || binding.superPlayerView.isLockScreen ||
                    binding.superPlayerView.playerState == SuperPlayerDef.PlayerState.PREPARE) {
                    return
                }
                when (orientation) {
                    in 0..10, in 351..360 -> {
                        lastOrientation = orientation
                        if (binding.superPlayerView.playerMode != SuperPlayerDef.PlayerMode.WINDOW) {
                            binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
                        }
                    }
                    in 80..100 -> {
                        if (abs(orientation - lastOrientation) <= 15) return
                        lastOrientation = orientation
                        if (binding.superPlayerView.playerMode != SuperPlayerDef.PlayerMode.FULLSCREEN ||
                            requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                            binding.superPlayerView.setScreenRotation(1)
                            binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
                        }
                    }
                    in 260..280 -> {
                        if (abs(orientation - lastOrientation) <= 15) return
                        lastOrientation = orientation
                        if (binding.superPlayerView.playerMode != SuperPlayerDef.PlayerMode.FULLSCREEN ||
                            requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            binding.superPlayerView.setScreenRotation(3)
                            binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN)
                        }
                    }
                }
            }
        }
        orientationListener = listener
        // Devices without a usable orientation sensor leave the listener off, so rotation never
        // changes the layout.
        if (listener.canDetectOrientation()) {
            listener.enable()
        } else {
            listener.disable()
        }
    }

    private fun checkNetworkAndPlay() {
        // The URL is treated as remote when it contains http: or https:; any other value, such as
        // a downloaded file path, skips both network checks.
        if (!NetworkUtils.isNetworkConnected(this)
            && (videoUrl.contains("http:") || videoUrl.contains("https:"))) {
            ToastUtils.showToastMessage(getString(R.string.toast_no_network))
        } else if (!NetworkUtils.isWifiConnected(this)
            && !AppConfig.showGuideFlag && (videoUrl.contains("http:") || videoUrl.contains("https:"))) {
            // Asks before streaming off Wi-Fi. Confirming sets showGuideFlag so later off-Wi-Fi
            // plays skip the dialog; cancelling clears it.
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前网络不是wifi状态，是否播放？")
                .setCancelable(false)
                .setNegativeButton("取消") { _, _ ->
                    AppConfig.showGuideFlag = false
                }
                .setPositiveButton("继续播放") { _, _ ->
                    AppConfig.showGuideFlag = true
                    startPlayback()
                }
                .show()
        } else {
            startPlayback()
        }
    }

    override fun onBackPressed() {
        // Back first leaves fullscreen and only closes the activity from window mode.
        if (binding.superPlayerView.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            return
        }
        super.onBackPressed()
    }

    override fun onClickSmallReturnBtn() {
        finish()
    }

    override fun onClickFloatCloseBtn() {}

    override fun onStartFloatWindowPlay() {}

    override fun onStop() {
        super.onStop()
        // Pauses only an actively playing video; other states are left untouched.
        if (binding.superPlayerView.playerState == SuperPlayerDef.PlayerState.PLAYING) {
            binding.superPlayerView.onPause()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Resumes whenever the player is paused on return, including a pause made before the
        // activity stopped.
        if (binding.superPlayerView.playerState == SuperPlayerDef.PlayerState.PAUSE) {
            binding.superPlayerView.onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets and releases the player, and disables the listener so it stops receiving
        // orientation events.
        binding.superPlayerView.resetPlayer()
        binding.superPlayerView.release()
        orientationListener?.disable()
    }

    override fun onStartFullScreenPlay() {
        binding.relativeLayout.visibility = View.GONE
        binding.firstLinearLayout.visibility = View.VISIBLE
        binding.secondImage.setImageResource(R.drawable.player_fold_up)
        StatusBarUtils.setStatusBarColor(this, 0, null)

        // A view can have only one parent, so the message frame is detached before being added to
        // the fullscreen container.
        if (binding.firstFrame.parent != null) {
            (binding.firstFrame.parent as? ViewGroup)?.removeView(binding.firstFrame)
        }
        // Sizes the frame to 70% of screen width at 16:9; a 1080 width gives 756 by 425.
        val width = ScreenUtil.screenWidth
        val params = ViewGroup.LayoutParams((width * 0.7f).toInt(),
            (width * 0.7f * 9 / 16).toInt())
        binding.firstLinearLayout.addView(binding.firstFrame, params)
        messageFragment.updateEmptyState(true)
    }

    /**
     * Mirror of onStartFullScreenPlay: moves the frame back into secondLinearLayout at full size
     * and forces it visible even if it was folded.
     */
    override fun onStopFullScreenPlay() {
        ScreenUtil.setStatusBarDarkMode(this)
        binding.relativeLayout.visibility = View.VISIBLE
        binding.firstLinearLayout.visibility = View.GONE
        binding.firstFrame.visibility = View.VISIBLE

        if (binding.firstFrame.parent != null) {
            (binding.firstFrame.parent as ViewGroup).removeView(binding.firstFrame)
        }
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        binding.secondLinearLayout.addView(binding.firstFrame, params)
        messageFragment.updateEmptyState(false)
    }

    override fun onPlayBegin(name: String?) {}

    override fun onCompletion() {}

    /**
     * ended is true only when the position equals the duration exactly; the first second and an
     * empty segment list are skipped.
     */
    override fun updateProgress(currentPosition: Long, duration: Long) {
        val ended = currentPosition == duration
        LogUtils.d("updateProgress", "currentPosition: $currentPosition")
        val currentSecond = currentPosition / 1000
        if (currentSecond < 1) return
        if (videoStartedList.isEmpty()) return

        // Find the segment containing the current second and map it onto the message timeline
        segmentDuration = 0
        // Adds durations until the running total passes the current second. With durations 60 and
        // 120 at second 90, the total reaches 180 at index 1.
        for (i in 0 until videoStartedList.size) {
            segmentDuration += videoStartedList[i].duration
            if (currentSecond < segmentDuration) {
                segmentIndex = i
                segmentStartTime = videoStartedList[i].time
                break
            }
        }
        // Start time of the found segment plus seconds into it. In the example: time of segment 1
        // + 90 − 180 + 120, that is 30 past its start. Past the last segment no break occurs, and
        // the previous index and start time are kept.
        messageFragment.updateMessages(
            segmentStartTime + currentSecond - segmentDuration + videoStartedList[segmentIndex].duration,
            ended
        )
    }

    override fun onPrepared() {}
}
