/*
 * Shows a screen that fetches the video items for one material part from the API, lists them as
 * horizontal tabs, and plays the selected item's content URL in an embedded SuperPlayerView.
 * onCreate binds the layout and wires the tabs before loadParts runs, because the success callback
 * refills partAds, the list the adapter was built on, and then notifies the adapter. showPart
 * fills in the title and summary, then checks the network and may ask before playVideo starts
 * playback. The answer to that prompt is kept in AppConfig.showGuideFlag, so later items can skip
 * the prompt. The activity also serves as the player's callback and frees the player in onDestroy.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braveren.ielts.R
import com.braveren.ielts.adapter.PartDetailAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.PartAdsBean
import com.braveren.ielts.databinding.ActivityPartDetailBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import app.api.ApiClient
import app.api.NetworkUtils
import app.config.AppConfig
import app.ui.span.dialog.LoadingDialog
import app.util.ScreenUtil
import app.util.StatusBarUtils
import app.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class PartDetailActivity : ExerciseBaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {
    private lateinit var binding: ActivityPartDetailBinding
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned, and the
     * adapter must be notified after each change.
     */
    private val partAds: ArrayList<PartAdsBean> = ArrayList()
    private lateinit var detailAdapter: PartDetailAdapter

    override fun setStatusBarColor() {
        StatusBarUtils.setColor(this, Color.TRANSPARENT, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // Must run after init, because the success callback uses detailAdapter, which init
        // assigns.
        loadParts()
    }

    private fun loadParts() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getPartAds(materialId, partId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<PartAdsBean>>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetworkError: Boolean) {
                    // Network failures are handled like API errors: only the loading dialog is
                    // dismissed, no message is shown and the tabs stay empty.
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<PartAdsBean>>?) {
                    LoadingDialog.dismiss()
                    partAds.clear()
                    bean?.data?.let { partAds.addAll(it) }
                    // Shows the first item at once; with an empty or null response showPart(0)
                    // returns early, since 0 > -1.
                    showPart(0)
                    detailAdapter.notifyDataSetChanged()
                }

            })
    }

    private fun showPart(position: Int) {
        // Ignores out-of-range positions; for example, position 3 with 3 items (3 > 2) returns
        // without touching the views.
        if (position > partAds.size - 1) return

        binding.partTitle.text = partAds[position].title
        binding.summary.text = partAds[position].subtitle
        var videoUrl = partAds[position].content

        // The title and summary are set before this check, so when offline the text changes but
        // nothing plays.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToastMessage(getString(R.string.network_unavailable))
            return
        }

        // Plays without asking on wifi or when AppConfig.showGuideFlag is set.
        if (NetworkUtils.isWifiConnected(this) || AppConfig.showGuideFlag) {
            playVideo(videoUrl)
        } else {
            // Ask before streaming a remote video over a non-wifi connection
            if (videoUrl.contains("http:") || videoUrl.contains("https:")) {
                AlertDialog.Builder(this).also {
                    it.setTitle("\u63d0\u793a")
                    it.setMessage("\u5f53\u524d\u7f51\u7edc\u4e0d\u662fwifi\u72b6\u6001\uff0c\u662f\u5426\u64ad\u653e\uff1f")
                    it.setCancelable(false)
                    // Cancelling clears the flag, so the next remote item on a non-wifi connection
                    // asks again.
                    it.setNegativeButton("\u53d6\u6d88") { _, _ ->
                        AppConfig.showGuideFlag = false
                    }
                    // Confirming sets the flag, which lets later showPart calls play without the
                    // dialog.
                    it.setPositiveButton("\u7ee7\u7eed\u64ad\u653e") { _, _ ->
                        AppConfig.showGuideFlag = true
                        playVideo(videoUrl)
                    }
                    it.show()
                }
            } else {
                // Content without an http: or https: marker plays without a prompt, even on a
                // non-wifi connection.
                playVideo(videoUrl)
            }
        }
    }

    private fun init() {
        binding.closeButton.setOnClickListener { finish() }
        binding.player.setPlayerViewCallback(this)
        // Replays the first item and leaves the tab highlight unchanged.
        binding.fullscreenButton.setOnClickListener { showPart(0) }
        binding.partTabs.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        detailAdapter = PartDetailAdapter(R.layout.part_detail_tab_item, partAds)
        binding.partTabs.adapter = detailAdapter
        // A tap moves the highlight by setting selectedPosition, redraws every tab, and then loads
        // that item.
        detailAdapter.setOnItemClickListener { _, _, position ->
            detailAdapter.selectedPosition = position
            detailAdapter.notifyDataSetChanged()
            showPart(position)
        }
    }

    private fun playVideo(videoUrl: String) {
        binding.player.setWindowTopVisible(false)
        // Keeps the display on once playback starts; nothing in this class clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val model = SuperPlayerModel().apply { url = videoUrl }
        binding.player.playWithModel(model)
    }

    override fun updateProgress(currentPosition: Long, duration: Long) {}

    /**
     * Full-screen playback uses a transparent status bar, and onStopFullScreenPlay restores the
     * dark status bar mode.
     */
    override fun onStartFullScreenPlay() {
        StatusBarUtils.setColor(this, Color.TRANSPARENT, null)
    }

    override fun onStopFullScreenPlay() {
        ScreenUtil.setStatusBarDarkMode(this)
    }

    override fun onClickFloatCloseBtn() {}

    override fun onClickSmallReturnBtn() {
        finish()
    }

    override fun onStartFloatWindowPlay() {}

    override fun onPlayBegin(name: String?) {}

    override fun onPrepared() {}

    override fun onCompletion() {}

    override fun onDestroy() {
        super.onDestroy()
        // The player is reset first and then released, after the activity's own teardown.
        binding.player.resetPlayer()
        binding.player.release()
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, materialId: Int, partId: Int) {
            // A null context does nothing. The ids travel as the extras "materialId" and "partId".
            if (context != null) {
                context.startActivity(Intent(context, PartDetailActivity::class.java)
                    .putExtra("materialId", materialId)
                    .putExtra("partId", partId)
                )
            }
        }
    }
}
