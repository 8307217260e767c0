/*
 * Shows one audio album, loads and plays its chapters through the shared radio play service, and
 * starts per-audio downloads. `onCreate` reads the album from the file cache when the cached
 * version matches the launch version, or else fetches it. Either way `renderAlbum` fills
 * `chapterList`, builds the `audioList` play queue and hands it to `playService`. Taps arrive from
 * the adapter's child-click listener and from `SingleClickEvent` on the EventBus. Both rebuild the
 * queue and change the repeat mode. Downloads are keyed by audio URL plus `uuid`, and their
 * listeners refresh `albumAdapter` as progress arrives.
 */
package com.braveren.ielts.ui.exercise.radio

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.ielts.R
import com.braveren.ielts.adapter.AlbumAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AlbumInfoBean
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.ChaptersBean
import com.braveren.ielts.databinding.ActivityAlbumBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.PopSingleDetailBinding
import com.braveren.ielts.event.SingleClickEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.sql.greendao.AlbumModelDao
import com.braveren.ielts.ui.BaseActivity
import app.api.ApiClient
import app.api.NetworkUtils
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadChapter
import app.radio.RadioServiceManager
import app.ui.span.dialog.LoadingDialog
import app.util.DefaultDownloadListener
import app.util.FileCache
import app.util.FontSizePopup
import app.util.LogUtils
import app.util.PathUtils
import app.util.PrefsHelper
import app.util.StatusBarUtils
import app.util.ToastUtils
import com.squareup.moshi.Moshi
import com.google.android.exoplayer2.Timeline
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.EventBus
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumActivity : BaseActivity() {
    private lateinit var binding: ActivityAlbumBinding
    /**
     * Album version passed in the launch intent; a cached album is reused only when its `version`
     * equals this value.
     */
    private var version2: Int = 0
    /**
     * When true, `renderAlbum` leaves `chapterList` empty, so the list shows only the adapter's
     * empty view.
     */
    private var isDownload: Boolean = false
    private var albumInfo: AlbumInfoBean? = null
    private var playService: RadioPlayService? = null
    private lateinit var albumAdapter: AlbumAdapter
    private lateinit var albumModelDao: AlbumModelDao
    /**
     * Index of the last tapped audio inside its chapter, set by `singleClick` and read by
     * `downloadCurrent`.
     */
    private var position = 0
    /**
     * Chapter of the last tapped audio; together with `position` it identifies what the bottom
     * sheet's download button fetches.
     */
    private var chapter: ChaptersBean? = null
    private var bottomSheet: BottomSheetDialog? = null
    private lateinit var singlePopBinding: PopSingleDetailBinding
    /**
     * Empty until `onCreate` reads the intent extra; it is used in the cache key, the album DAO
     * query and the download task's `extra1`.
     */
    private var albumId: String = ""
    /**
     * Play queue handed to `playService`; it is rebuilt from `chapterList` whenever the whole
     * album is played.
     */
    private val audioList = arrayListOf<AudiosBean>()
    /**
     * Backing list shared with `albumAdapter`, so changing it and then calling
     * `notifyDataSetChanged` updates the screen.
     */
    private val chapterList = arrayListOf<ChaptersBean>()
    /**
     * Doubles as the request path and the `FileCache` key, so the fetched JSON is read back under
     * the same key on the next launch.
     */
    private var albumUrl: String = ""
    /**
     * Stored user id; it is appended to every audio URL to form download tags, so tasks for
     * different users stay apart.
     */
    private var uuid: String = ""
    private val audioFolder: String by lazy { PathUtils.getAudioFolder() }

    override fun setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, 0, null)
    }

    /**
     * Keeps the header icons, the playing animation and each audio's `isPlay` flag in step with
     * the service whenever playback state changes.
     */
    private val playerListener = object : RadioPlayService.PlayerListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            LogUtils.d("Album", "onPlayerStateChanged: $playbackState")
            if (playService?.isPlaying() == true) {
                binding.moreImage.setImageResource(R.drawable.ic_exercise_play)
                Glide.with(MyApplication.context).asGif().load(R.drawable.listen_playing)
                    .into(binding.backImage)
            } else {
                binding.moreImage.setImageResource(R.drawable.ic_exercise_pause)
                binding.backImage.setImageResource(R.drawable.listen_play)
            }
            albumAdapter.notifyDataSetChanged()
            // Marks the audio whose id matches the service's current queue entry as playing. For
            // example, if the current index is 2 and that entry's id equals chapter 1's audio 0,
            // only that row is set true and refreshed. Other rows are refreshed only if they were
            // flagged before, which avoids needless item updates.
            chapterList.indices.forEach { i ->
                val audios = chapterList[i].audios
                if (audios != null && audios.isNotEmpty()) {
                    audios.indices.forEach { j ->
                        val index = playService?.getCurrentIndex()
                        if (index != null && audios[j].id == playService?.getAudioList()?.get(index)?.id) {
                            audios[j].isPlay = true
                            chapterList[i].singleAdapter?.notifyItemChanged(j)
                        } else {
                            if (audios[j].isPlay == true) {
                                audios[j].isPlay = false
                                chapterList[i].singleAdapter?.notifyItemChanged(j)
                            }
                        }
                    }
                }
            }
            // Guarded so that `get(it)` is reached only when the service queue has entries.
            if (!playService?.getAudioList().isNullOrEmpty()) {
                binding.headerText.text =
                    playService?.getCurrentIndex()?.let { playService?.getAudioList()?.get(it)?.name }
            }
        }

        override fun onPositionChanged() {

        }

        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {

        }
    }

    private fun dismissSheet(view: View) {
        bottomSheet?.dismiss()
    }

    /**
     * Acts only after `singleClick` has stored a chapter, so the sheet's button downloads the
     * audio that opened it.
     */
    private fun downloadCurrent(view: View) {
        if (chapter != null) {
            downloadAudio(chapter!!, position)
            bottomSheet?.dismiss()
        }
    }

    /**
     * Ignores out-of-range positions. A task is (re)started unless its restored status is already
     * FINISH, WAITING or LOADING. Whatever the outcome, a restored task also gets a listener that
     * refreshes the list on progress and completion.
     */
    fun downloadAudio(chaptersBean: ChaptersBean, position: Int) {
        if (!chaptersBean.audios.isNullOrEmpty() && chaptersBean.audios.size > position) {
            val progress = DownloadManager.getInstance().get(chaptersBean.audios[position].url + uuid)
            // `progress` is the saved record for tag URL+`uuid`; when it is null, or the task
            // cannot be restored, a new download is created.
            if (progress == null || OkDownload.restore(progress) == null || (OkDownload.restore(
                    progress
                ).progress.status != Progress.FINISH && OkDownload.restore(progress).progress.status != Progress.WAITING && OkDownload.restore(
                    progress
                ).progress.status != Progress.LOADING)
            ) {
                // The mobile-data prompt appears only while `AppConfig.showTipsFlag` is false.
                // Choosing to continue sets it true, so later downloads skip the prompt;
                // cancelling keeps it false and starts nothing.
                if (!NetworkUtils.isWifiConnected(this) && !AppConfig.showTipsFlag) {
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("当前网络不是wifi状态，是否下载？")
                        .setCancelable(false)
                        .setNegativeButton("取消") { dialog: DialogInterface?, _: Int ->
                            AppConfig.showTipsFlag = false
                        }
                        .setPositiveButton(
                            "继续下载"
                        ) { _: DialogInterface?, _: Int ->
                            AppConfig.showTipsFlag = true
                            startTask(progress, chaptersBean, position)
                        }
                        .show()
                } else {
                    startTask(progress, chaptersBean, position)
                }
            }
            // Reached even when a new task was just started; a null `progress` skips this block,
            // because `startDownloadTask` registers its own listener.
            if (progress != null && OkDownload.restore(progress) != null) {
                OkDownload.restore(progress).register(object : DownloadListener(chaptersBean.audios[position].url + uuid) {
                    override fun onFinish(file: File, progress: Progress) {
                        albumAdapter.notifyDataSetChanged()
                    }

                    override fun onProgress(progress: Progress) {
                        albumAdapter.notifyDataSetChanged()
                    }

                    override fun onError(progress: Progress) {

                    }

                    override fun onStart(progress: Progress) {
                    }

                    override fun onRemove(progress: Progress) {
                    }
                })
            }
        }
    }

    /**
     * Resumes an existing task when its restored status is anything other than NONE; a missing
     * record or a NONE task falls back to a fresh request.
     */
    private fun startTask(progress: Progress?, chaptersBean: ChaptersBean, position: Int) {
        if (progress == null) {
            startDownloadTask(chaptersBean, position)
        } else {
            val task = OkDownload.restore(progress)
            if (task != null && task.progress.status != Progress.NONE) {
                task.start()
            } else {
                startDownloadTask(chaptersBean, position)
            }
        }
    }

    /**
     * Records the album once per user in the album table, then queues the audio with OkDownload
     * under the same URL+`uuid` tag that `downloadAudio` looks up.
     */
    private fun startDownloadTask(it: ChaptersBean, pos: Int) {

        //当前不存在正在下载的专辑
        if (albumModelDao.queryBuilder().where(
                AlbumModelDao.Properties.UserId.eq(
                    uuid
                ), AlbumModelDao.Properties.AlbumId.eq(albumId)
            ).limit(1).unique() == null
        ) {
            val downloadChapter = DownloadChapter()
            downloadChapter.url = uuid
            downloadChapter.title = albumId
            downloadChapter.fileName = albumInfo?.cover_image_url
            downloadChapter.filePath = albumInfo?.name
            downloadChapter.position = albumInfo?.version ?: 0
            downloadChapter.checksum = albumInfo?.speaker
            albumModelDao.insert(downloadChapter)
        }

        val audioUrl = it.audios[pos].url
        val request = OkGo.get<String>(audioUrl)
        // The file name is the current time in milliseconds plus the URL's suffix, so repeated
        // downloads of one URL get distinct files. The three extras carry the album id, chapter id
        // and audio id for whoever reads the task later.
        OkDownload.request(audioUrl + uuid, request)
            .priority(10)
            .save()
            .fileName(System.currentTimeMillis().toString() + PathUtils.getFileSuffix(audioUrl))
            .folder(audioFolder)
            .extra1(albumId)
            .extra2(it.id)
            .extra3(it.audios[pos].id)
            .register(DefaultDownloadListener())
            .register(object : DownloadListener(audioUrl + uuid) {
                override fun onFinish(file: File, progress: Progress) {
                    albumAdapter.notifyDataSetChanged()
                }

                override fun onProgress(progress: Progress) {
                    albumAdapter.notifyDataSetChanged()
                }

                override fun onError(progress: Progress) {

                }

                override fun onStart(progress: Progress) {
                }

                override fun onRemove(progress: Progress) {
                }
            })
            .start()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, albumId: String, version: Int, isDownload: Boolean) {
            val isBind = RadioServiceManager.getInstance().bindRadioService()

            LogUtils.d("Album", "dataStr isBind: $isBind")
            if (!isBind) return
            context.startActivity(
                Intent(
                    context,
                    AlbumActivity::class.java
                ).putExtra("albumId", albumId).putExtra("version", version)
                    .putExtra("isDownload", isDownload)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The service may still be null here; `renderAlbum` asks for it again and closes the
        // screen if it is still missing.
        playService = RadioServiceManager.getInstance().getPlayService()
        version2 = intent.getIntExtra("version", 0)
        albumId = intent.getStringExtra("albumId").orEmpty()
        isDownload = intent.getBooleanExtra("isDownload", false)
        albumUrl = "v1/exercise/listen_channel_albums/$albumId"
        val dataStr = FileCache.getInstance().readCache(albumUrl)
        LogUtils.d("TAG", "dataStr url: $dataStr")
        uuid = PrefsHelper.getString("uuid")
        albumModelDao = DatabaseManager.daoSession.albumModelDao
        // `init` must run before any `renderAlbum` call, because rendering calls
        // `albumAdapter.notifyDataSetChanged` on the lateinit adapter.
        init()
        if (dataStr.isNullOrBlank()) {
            loadAlbumInfo()
        } else {
            val albumInfoAdapter =
                Moshi.Builder().build().adapter(AlbumInfoBean::class.java)
            albumInfo = albumInfoAdapter.fromJson(dataStr)
            // A blank cache, unparsable JSON or a version different from the launch `version`
            // causes a fresh network load. Otherwise the cached album is rendered at once, with no
            // loading dialog.
            if (albumInfo == null || albumInfo!!.version != version2) {
                loadAlbumInfo()
            } else {
                albumInfo?.let {
                    renderAlbum(it)
                }
            }
        }
        // Registered last, so `singleClick` events are received only after the adapter and the
        // album data path are set up.
        EventBus.getDefault().register(this)
    }

    /**
     * Shows a loading dialog, requests the album on the IO scheduler and handles the result on the
     * main thread; every outcome dismisses the dialog.
     */
    private fun loadAlbumInfo() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getAlbumInfo(albumId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AlbumInfoBean>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                // Network failures go through the same path as API errors, so the dialog is closed
                // and the screen stays empty.
                override fun onNetworkError(throwable: Throwable?, isNetWorkError: Boolean) {
                    onApiError(0, "")
                }

                override fun onSuccess(t: BaseBean<AlbumInfoBean>?) {
                    LoadingDialog.dismiss()
                    t?.let {
                        // 处理获取到的数据
                        it.data?.apply {
                            val responseAdapter =
                                Moshi.Builder().build().adapter(AlbumInfoBean::class.java)
                            // Writes the response as JSON under `albumUrl` before rendering, so
                            // the next launch with the same version reads it from cache.
                            FileCache.getInstance().writeCache(responseAdapter.toJson(this), albumUrl)
                            renderAlbum(this)
                        }
                    }
                }
            })
    }

    /**
     * Fills the header from the album, then, if there are chapters, loads them into the list and
     * starts playing queue index 0 with `playerListener` attached.
     */
    private fun renderAlbum(it: AlbumInfoBean) {
        albumInfo = it
        Glide.with(MyApplication.context).load(it.cover_image_url)
            .apply(MyApplication.centerCropAltOptions)
            .apply(
                RequestOptions.bitmapTransform(
                    BlurTransformation(
                        25, 15
                    )
                )
            )
            .into(binding.backgroundImage)
        Glide.with(MyApplication.context).load(it.cover_image_url)
            .apply(MyApplication.centerCropOptions).into(binding.avatarImage)
        binding.subtitleText.text = it.name
        binding.artistText.text = "主讲人：${it.speaker}"
        if (!TextUtils.isEmpty(it.description)) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = it.description
        } else {
            binding.titleText.visibility = View.GONE
        }
        // An album without chapters keeps its header but leaves the list, the queue and the player
        // untouched.
        if (it.chapters == null || it.chapters!!.isEmpty()) return
        if (playService == null) {
            playService = RadioServiceManager.getInstance().getPlayService()
        }
        if (playService == null) {
            finish()
            return
        }
        chapterList.clear()
        if (!isDownload) {
            chapterList.addAll(it.chapters!!)
            // In repeat mode 3, the single-chapter mode set by the chapter play button, only the
            // first chapter is queued; otherwise every chapter's audios are queued in order.
            if (playService?.getRepeatMode() == 3) {
                audioList.addAll(chapterList[0].audios)
            } else {
                chapterList.indices.forEach { i ->
                    audioList.addAll(chapterList[i].audios)
                }
            }
            // The count always covers all chapters, even when only the first is queued. For
            // example, chapters with 3 and 4 audios give a total of 7.
            var count = 0
            chapterList.indices.forEach {
                count += chapterList[it].audios.size
            }

            binding.playListBinding.playAllText.text = "全部播放($count)"
        }

        if (chapterList.size > 0 && chapterList[0].audios.isNotEmpty()) {
            binding.headerText.text = chapterList[0].audios[0].name
        }
        albumAdapter.notifyDataSetChanged()
        playService?.setAudioList(audioList)
        playService?.playIndex(0)
        playService?.addListener(playerListener)
    }

    /**
     * Wires every click and scroll listener and attaches `albumAdapter` to `chapterList`; it must
     * run before data is rendered.
     */
    private fun init() {
        binding.playImage.setOnClickListener {
            onBackClick(it)
        }
        binding.backImage.setImageResource(R.drawable.listen_play)
        binding.titleText.setOnClickListener { openIntroduction(it) }
        // The empty-state view is shown by the adapter whenever `chapterList` is empty, including
        // in download mode.
        val blankBinding = BlankPageLayoutBinding.bind(layoutInflater.inflate(R.layout.blank_page_layout, null))
        blankBinding.messageText.text = "暂无音频"
        binding.playListBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        albumAdapter = AlbumAdapter(R.layout.item_single, chapterList, albumId)
        albumAdapter.setEmptyView(blankBinding.root)
        binding.playListBinding.recyclerView.adapter = albumAdapter


        albumAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_title -> {
                    // Toggles the chapter's expanded flag; a null `isChoose` counts as false, so
                    // the first tap sets it true.
                    chapterList[position].isChoose = chapterList[position].isChoose != true
                    albumAdapter.notifyDataSetChanged()
                }
                // Replaces the queue with just this chapter's audios and uses repeat mode 3, which
                // `singleClick` and `renderAlbum` later read to keep playback inside one chapter.
                R.id.chapterPlayImage -> {
                    if (chapterList[position].audios.isEmpty()) return@setOnItemChildClickListener
                    playService?.setAudioList(chapterList[position].audios)

                    playService?.playIndex(0)
                    playService?.setPlaying(true)
                    // 仅播放当前章节
                    playService?.setRepeatMode(3)
                    albumAdapter.notifyDataSetChanged()
                }
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            LogUtils.d("Album", "onOffsetChanged verticalOffset: $verticalOffset")

            // Past an offset of -250 the bar is treated as collapsed: it shows a dark close icon
            // and the album name, and otherwise a white icon and a fixed label.
            if (verticalOffset < -250) {
                binding.playImage.setImageResource(R.drawable.ic_close_black)
                binding.durationText.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_33
                    )
                )
                albumInfo?.let {
                    binding.durationText.text = it.name
                }

            } else {
                binding.playImage.setImageResource(R.drawable.ic_close_white)
                binding.durationText.setTextColor(Color.WHITE)
                binding.durationText.text = "专辑"
            }
        })

        // Rebuilds `audioList` from every chapter, so a queue narrowed by chapter play is widened
        // again, and switches to repeat mode 1.
        binding.playListBinding.playAllText.setOnClickListener {
            audioList.clear()
            chapterList.indices.forEach { i ->
                audioList.addAll(chapterList[i].audios)
            }

            playService?.setAudioList(audioList)
            playService?.playIndex(0)
            playService?.setPlaying(true)
            // 播放整张专辑
            playService?.setRepeatMode(1)
            albumAdapter.notifyDataSetChanged()
        }
        binding.moreImage.setOnClickListener {
            // Flips the service's play state and then reads it back to pick the icon, so the icon
            // follows the service rather than the requested state.
            playService?.setPlaying(!(playService?.isPlaying() ?: false))
            if (playService?.isPlaying() == true) {
                binding.moreImage.setImageResource(R.drawable.ic_exercise_play)
            } else binding.moreImage.setImageResource(R.drawable.ic_exercise_pause)
        }

        binding.actionText.setOnClickListener {
            val fontSizePopup1 = FontSizePopup.getInstance()
            fontSizePopup1.showPopup(this, binding.actionText, binding.contentLayout, Gravity.END)
        }
        binding.headerText.setOnClickListener { openAlbumDetail(it) }
        binding.playListBinding.downloadAllText.setOnClickListener { openDownloadAll(it) }
    }

    private fun onBackClick(view: View) {
        this@AlbumActivity.finish()
    }

    /**
     * Copies the chapters into a new list before launching, so the detail screen never gets this
     * screen's list object.
     */
    private fun openAlbumDetail(view: View) {
        albumInfo?.let {
            val chaptersBeans = arrayListOf<ChaptersBean>()
            chaptersBeans.addAll(it.chapters.orEmpty())
            SingleDetailActivity.start4(this, albumId, chaptersBeans)
        }
    }

    private fun openIntroduction(view: View) {
        albumInfo?.let {
            AlbumIntroductionActivity.start(this, it.name, it.description, it.cover_image_url)
        }
    }

    /**
     * Stops the player and unbinds the service before leaving, then unregisters from EventBus so
     * no `singleClick` reaches a destroyed activity.
     */
    override fun onDestroy() {
        playService?.getPlayer()?.stop()
        RadioServiceManager.getInstance().unbindRadioService()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Handles audio taps posted on the EventBus, on the main thread. A play event queues and
     * starts that audio; any other event opens the bottom sheet for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun singleClick(singleEvent: SingleClickEvent?) {
        if (singleEvent != null) {
            position = singleEvent.position
            if (singleEvent.isPlay) {
                // In single-chapter mode, the event's chapter becomes the queue and `position`
                // indexes it directly.
                if (playService?.getRepeatMode() == 3) {
                    playService?.setAudioList(singleEvent.chaptersBean.audios)
                    playService?.playIndex(position)
                } else {
                    // Otherwise the full album is queued and the tapped audio is found by id. For
                    // example, with chapters A of 3 and B of 2 audios, tapping B's audio at
                    // position 1 plays queue index 4. If no id matches, nothing new is played, but
                    // playing is still set true.
                    audioList.clear()
                    chapterList.indices.forEach { i ->
                        audioList.addAll(chapterList[i].audios)
                    }

                    playService?.setAudioList(audioList)
                    playService?.let {
                        for (i in it.getAudioList().indices) {
                            if (it.getAudioList()[i].id == singleEvent.chaptersBean.audios[position].id) {
                                playService?.playIndex(i)
                                break
                            }
                        }
                    }
                }
                playService?.setPlaying(true)
                binding.headerText.text = playService?.getCurrentName()
                albumAdapter.notifyDataSetChanged()
            } else {
                // The sheet is built lazily on first use and then reused; the stored chapter and
                // position decide what its download button fetches.
                if (bottomSheet == null) {
                    initBottomSheet()
                }
                chapter = singleEvent.chaptersBean
                val chapterBean = singleEvent.chaptersBean.audios[position]

                singlePopBinding.noteText.text = chapterBean?.name
                bottomSheet?.show()
            }
        }
    }

    /**
     * Builds the bottom sheet from the album currently loaded, so the cover and name reflect
     * `albumInfo` as it was at first use.
     */
    private fun initBottomSheet() {
        singlePopBinding = PopSingleDetailBinding.bind(layoutInflater.inflate(R.layout.pop_single_detail, null))
        Glide.with(MyApplication.context)
            .load(albumInfo?.cover_image_url)
            .apply(MyApplication.centerCropOptions).into(singlePopBinding.avatarImage)
        singlePopBinding.titleText.text = albumInfo?.name
        bottomSheet = BottomSheetDialog(this)
        bottomSheet?.setContentView(singlePopBinding.root)


        // One view closes the sheet and the other downloads the stored chapter audio.
        singlePopBinding.dateText.setOnClickListener { dismissSheet(it) }
        singlePopBinding.scoreText.setOnClickListener { downloadCurrent(it) }
    }

    /**
     * Passes a copy of all chapters to the bulk download screen; nothing happens before an album
     * has loaded.
     */
    private fun openDownloadAll(view: View) {
        albumInfo?.let {
            val chaptersBeans = arrayListOf<ChaptersBean>()
            chaptersBeans.addAll(it.chapters!!)
            RadioDownAllActivity.start(this, chaptersBeans)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful return with request code 109. It expects a `downloadList` of
        // chapters whose audios carry `isCheck` flags.
        if (resultCode == Activity.RESULT_OK && requestCode == 109) {
            data?.let { intent ->
                intent.getParcelableArrayListExtra<ChaptersBean>("downloadList")?.let { list ->
                    if (!NetworkUtils.isNetworkConnected(this)) {
                        ToastUtils.showToastMessage(getString(R.string.check_net))
                        return
                    }
                    // Each checked audio goes through `downloadAudio`, so the status checks and
                    // the mobile-data prompt apply to each one.
                    list.indices.forEach { i ->
                        list[i].audios.indices.forEach { j ->
                            if (list[i].audios[j].isCheck == true) {
                                downloadAudio(list[i], j)
                            }
                        }
                    }
                }
            }
        }
    }
}
