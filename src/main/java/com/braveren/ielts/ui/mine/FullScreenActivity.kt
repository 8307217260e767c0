/*
 * Plays one video full screen from a path or URL passed in the intent, and remembers how far
 * playback got. On create it loads a saved bookmark for the video id and checks the path. Remote
 * paths go through network checks before the player starts. Player callbacks then seek to the
 * saved position once the video is prepared, and write the current position back to the database
 * on every progress update.
 */
package com.braveren.ielts.ui.mine

import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.braveren.ielts.R
import com.braveren.ielts.databinding.ActivityFullScreenBinding
import com.braveren.ielts.sql.greendao.VideoPlayTimeModelDao
import com.braveren.ielts.ui.BaseActivity
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView

import app.api.NetworkUtils
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadBookmark
import app.util.PrefsHelper
import app.util.StatusBarUtils
import app.util.ToastUtils

import kotlin.math.abs

class FullScreenActivity : BaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {

    private lateinit var binding: ActivityFullScreenBinding
    private var timeModel: DownloadBookmark? = null
    private var filePath: String = ""
    private var videoName: String = ""
    private var videoId: String = ""
    /**
     * Both are lazy, so the prefs read and the DAO lookup happen only on first use.
     */
    private val userId by lazy { PrefsHelper.getString("uuid") }
    private val timeModelDao by lazy { DatabaseManager.daoSession.videoPlayTimeModelDao }

    override fun setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, 0x0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Missing extras become empty strings, so the later checks never see null.
        filePath = intent.getStringExtra("filePath") ?: ""
        videoName = intent.getStringExtra("videoName") ?: ""
        videoId = intent.getStringExtra("videoId") ?: ""

        // Only the first record whose VideoId matches is loaded. If the query throws, timeModel
        // stays null, playback starts at the beginning, and the first progress update creates a
        // new record.
        try {
            timeModel =
                timeModelDao.queryBuilder().apply {
                    where(VideoPlayTimeModelDao.Properties.VideoId.eq(videoId))
                    limit(1)
                }.unique()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.playerView.setPlayerViewCallback(this)

        // With a blank path, only a toast is shown and the player is never started.
        if (filePath.isNullOrBlank()) {
            ToastUtils.showToastMessage("播放错误，请重试")
        } else {
            checkAndPlay()
        }
    }

    private fun checkAndPlay() {
        // Only a path that contains http: or https: counts as remote. Local files skip both
        // network checks.
        if (!NetworkUtils.isNetworkConnected(this) && (filePath.contains("http:") || filePath.contains(
                "https:"
            ))
        ) {
            ToastUtils.showToastMessage(getString(R.string.check_network))
            return
        }
        // On a non-Wi-Fi connection the dialog shows unless the shared flag is already true.
        // Choosing continue sets the flag, so later remote plays skip the dialog while it stays
        // true. Choosing cancel leaves the player idle.
        if (!NetworkUtils.isWifiConnected(this) && !AppConfig.showGuideFlag && (filePath.contains("http:") || filePath.contains(
                "https:"
            ))
        ) {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前网络不是wifi状态，是否播放？")
                .setCancelable(false)
                .setNegativeButton("取消") { _: DialogInterface?, _: Int ->
                    AppConfig.showGuideFlag = false
                }
                .setPositiveButton("继续播放") { _: DialogInterface?, _: Int ->
                    AppConfig.showGuideFlag = true
                    playVideo()
                }.show()
        } else {
            playVideo()
        }
    }

    private fun playVideo() {
        SuperPlayerModel().apply {
            url = filePath
            title = videoName
        }.also {
            binding.playerView.playWithModel(it)
        }
    }

    override fun onClickFloatCloseBtn() {

    }

    override fun onClickSmallReturnBtn() {
        finish()
    }

    override fun onStartFullScreenPlay() {

    }

    override fun onStopFullScreenPlay() {

    }

    override fun onStartFloatWindowPlay() {

    }

    override fun onPlayBegin(name: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is reset before it is released when the screen is destroyed.
        binding.playerView.resetPlayer()
        binding.playerView.release()
    }

    override fun onPrepared() {
        this.timeModel?.apply {
            // Playback resumes at the saved position only when a bookmark was loaded in onCreate.
            binding.playerView.seek(position)
        }
    }

    override fun updateProgress(currentPosition: Long, duration: Long) {
        // Zero positions are ignored, so an early update at the start cannot overwrite a saved
        // position.
        if (currentPosition > 0) {
            // The first positive update without a bookmark creates one, labels it with the video
            // id and inserts it before its position is set. Later writes go through
            // insertOrReplaceInTx.
            val timeModel = this.timeModel ?: DownloadBookmark().also { this.timeModel = it }.apply {
                this.label = videoId
                timeModelDao.insert(this)
            }

            // At the end of the video the saved position starts over
            if (abs(currentPosition - duration) < 2){
                timeModel.position = 0
            }else {
                timeModel.position = currentPosition.toInt()
            }
            timeModelDao.insertOrReplaceInTx(timeModel)
        }
    }

    override fun onCompletion() {

    }

}
