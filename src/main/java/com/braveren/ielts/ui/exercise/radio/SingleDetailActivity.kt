/*
 * Shows the detail screen for one radio album: the cover, the speaker, the current episode's title
 * and content, and the player controls, all driven by a shared RadioPlayService. Album info comes
 * from a file cache keyed by album id, or from the API when the cache is missing, and bindAlbum
 * then fills audioList and builds the view pager. Playlist and event-bus handlers keep the
 * service's queue, audioList and the isPlay flags on chapterList in step by matching audio ids.
 * Tapping an item either plays it or opens a sheet that queues an OkDownload task tagged with the
 * audio URL plus the user uuid. onCreate has to set playService and albumModelDao before any album
 * is bound or any download starts.
 */
package com.braveren.ielts.ui.exercise.radio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.braveren.ielts.R
import com.braveren.ielts.adapter.AlbumAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AlbumInfoBean
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.ChaptersBean
import com.braveren.ielts.databinding.ActivitySingleDetailBinding
import com.braveren.ielts.databinding.PopRadioPlayListBinding
import com.braveren.ielts.databinding.PopSingleDetailBinding
import com.braveren.ielts.event.RadioRepeatEvent
import com.braveren.ielts.event.SingleClickEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.sql.greendao.AlbumModelDao
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.BaseFragment
import com.google.android.exoplayer2.Timeline
import com.squareup.moshi.Moshi
import app.api.ApiClient
import app.api.NetworkUtils
import app.util.StatusBarUtils
import app.util.ToastUtils
import app.util.PathUtils
import app.util.DefaultDownloadListener
import app.util.PrefsHelper
import app.util.FileCache
import app.util.ScreenUtils
import app.util.LogUtils
import app.ui.span.dialog.LoadingDialog
import app.radio.RadioServiceManager
import app.database.DatabaseManager
import app.entity.DownloadChapter
import app.config.AppConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class SingleDetailActivity : BaseActivity() {

    private lateinit var singlePopBinding: PopSingleDetailBinding
    private lateinit var binding: ActivitySingleDetailBinding
    /**
     * True when started from downloaded chapters; bindAlbum then builds the queue from
     * chapterList, and onDestroy stops the player and unbinds the service that start4 bound.
     */
    private var isDownload = false
    /**
     * Chapters passed in the intent, or an empty list if the extra is absent; the adapter reads
     * the isPlay and isChoose flags on these beans, so changing them changes what the list shows.
     */
    private lateinit var chapterList: ArrayList<ChaptersBean>
    private lateinit var albumModelDao: AlbumModelDao
    private var playService: RadioPlayService? = null
    private var albumInfo: AlbumInfoBean? = null
    private var currentIndex = 0
    private var playListDialog: BottomSheetDialog? = null
    private lateinit var listPopBinding: PopRadioPlayListBinding
    private lateinit var albumAdapter: AlbumAdapter
    /**
     * Index of the audio inside its chapter, taken from the last SingleClickEvent; the download
     * sheet uses it to pick the audio within selectedChapter.
     */
    private var clickedPosition: Int = 0
    private var selectedChapter: ChaptersBean? = null
    private var singlePopDialog: BottomSheetDialog? = null
    private var albumId: String = ""
    private var cacheKey: String = ""
    /**
     * Local queue that is handed to the service; bindAlbum appends to it without clearing it
     * first, while the play-all button and repeatEvent clear it before rebuilding it.
     */
    private val audioList = arrayListOf<AudiosBean>()
    /**
     * User id read from prefs; it is appended to each audio URL to form the download tag, so the
     * same audio gets a separate task and progress record for each user.
     */
    private var uuid: String = ""
    private val audioFolder by lazy {
        PathUtils.getAudioFolder()
    }
    /**
     * Refreshes the subtitle on every player state change, but recomputes the playlist flags only
     * while the playlist sheet is showing, because at other times the list is refreshed when the
     * sheet is opened.
     */
    private val playServiceListener = object : RadioPlayService.PlayerListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            binding.subtitleText.text = playService?.getCurrentName()
            if (playListDialog != null && playListDialog!!.isShowing) {
                LogUtils.d("TAG", "onPlayerStateChanged: $playbackState")
                for (i in chapterList.indices) {
                    // An audio is flagged as playing only if its id equals the id of the service's
                    // current audio; the trailing == true turns a null result (no service or no
                    // queue) into false.
                    chapterList[i].audios.forEachIndexed { index, audiosBean ->
                        audiosBean.isPlay = playService?.getAudioList()?.get(playService?.getCurrentIndex() ?: 0)
                            ?.let {
                                audiosBean.id == it.id
                            } == true
                    }
                }
                albumAdapter.notifyDataSetChanged()
            }
        }

        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {

        }

        override fun onPositionChanged() {
        }

    }

    /**
     * Stores the album, makes sure a play service exists (finishing the activity if there is none)
     * and subscribes the listener. It then builds audioList in one of two ways: from chapterList
     * for downloaded albums, or as a copy of the service's current queue otherwise.
     */
    private fun bindAlbum(p: AlbumInfoBean) {
        albumInfo = p
        if (playService == null) {
            playService = RadioServiceManager.getInstance()?.playService
        }
        if (playService == null) {
            finish()
            return
        }
        playService?.addListener(playServiceListener)
        if (isDownload) {
            //是否单集循环
            if (playService?.getRepeatMode() == 3) {
                //如果是单集循环，则将列表只赋值为正在播放的那一集
                var isContinue = false
                // Queues only the first chapter that holds an audio flagged isPlay; the flag
                // breaks the outer loop too. The playIndex(index2) call runs before setAudioList
                // below, so it acts on whatever queue the service held at that moment.
                for (index in chapterList.indices) {
                    for (index2 in chapterList[index].audios.indices) {
                        if (chapterList[index].audios[index2].isPlay == true) {
                            playService?.playIndex(index2)
                            audioList.addAll(chapterList[index].audios)
                            isContinue = true
                            break
                        }
                    }
                    if (isContinue) {
                        break
                    }
                }

            } else {
                for (index in chapterList.indices) {
                    audioList.addAll(chapterList[index].audios)
                }
            }
            playService?.setAudioList(audioList)
            // After the queue is set, each flagged audio triggers playIndex at its position in
            // audioList; for example, if chapter 1 has 3 audios and the second audio of chapter 2
            // is flagged, position 4 plays. If several audios are flagged, the last one wins.
            for (o in audioList.indices) {
                if (audioList[o].isPlay == true) {
                    playService?.playIndex(o)
                }
            }
        } else {
            playService?.let { audioList.addAll(it.getAudioList()) }
        }
        // Falls back to 0 when there is no service; setupViewPager reads this value to choose the
        // content page.
        currentIndex = playService?.getCurrentIndex() ?: 0
        // The guard checks that currentIndex lies inside audioList, because when the queue came
        // from the player audioList may still be empty here.
        if (currentIndex in audioList.indices) {
            binding.subtitleText.text = audioList[currentIndex].name
        }
        //加载tab上的ActionBar图片
        MyApplication.run {
            // Loads the cover into the header icon, center-cropped and blurred.
            Glide.with(context)
                .load(p.cover_image_url)
                .apply(centerCropOptions)
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(
                            25,
                            15
                        )
                    )
                )
                .into(binding.actionIcon)
        }
        binding.titleText.text = p.speaker
        // Runs last because the content fragment reads audioList and currentIndex, which are only
        // filled in above.
        setupViewPager()
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setColor(this, 0, null)
    }

    /**
     * Accepts only RESULT_OK for request 109 with data present. Every audio marked isCheck in the
     * returned "downloadList" is passed to downloadAudio as a chapter plus index, after a single
     * network check that aborts all of them at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 109 && data != null) {
            val downloadList: ArrayList<ChaptersBean>? =
                data.getParcelableArrayListExtra("downloadList")
            if (downloadList != null) {
                if (!NetworkUtils.isNetworkConnected(this)) {
                    ToastUtils.showToast(getString(R.string.network_unconnected))
                    return
                }
                for (index in downloadList.indices) {
                    for (index2 in downloadList[index].audios.indices) {
                        if (downloadList[index].audios[index2].isCheck == true) {
                            downloadAudio(downloadList[index], index2)
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up any saved progress by the tag url + uuid and restores its task. A new download is
     * started, or a stored one resumed, only when there is no task or its status is PAUSE, NONE or
     * ERROR; a task that is waiting, loading or finished is left as it is.
     */
    private fun downloadAudio(bean: ChaptersBean, i: Int) {
        if (!bean.audios.isNullOrEmpty() && bean.audios.size >= i) {
            val progress: Progress? =
                DownloadManager.getInstance().get(bean.audios[i].url + uuid)
            val task = progress?.let { OkDownload.restore(it) }
            if (task == null
                || task.progress.status == Progress.PAUSE
                || task.progress.status == Progress.NONE
                || task.progress.status == Progress.ERROR
            ) {
                // Off wifi, the user is asked once. Choosing to continue sets
                // AppConfig.showTipsFlag so later downloads skip the dialog, and cancelling clears
                // it; nothing starts until the positive button is pressed.
                if (!NetworkUtils.isWifiConnected(this@SingleDetailActivity)
                    && !AppConfig.showTipsFlag
                ) {
                    AlertDialog.Builder(this@SingleDetailActivity)
                        .setTitle("提示")
                        .setMessage("当前网络不是wifi状态，是否下载？")
                        .setCancelable(false)
                        .setNegativeButton(
                            "取消"
                        ) { _, _ -> AppConfig.showTipsFlag = false }
                        .setPositiveButton(
                            "继续下载"
                        ) { _, _ ->
                            AppConfig.showTipsFlag = true
                            // The same choice is used in both branches: with no saved record a
                            // fresh task is built; a restored task whose status is not NONE is
                            // resumed with start(); otherwise a fresh task replaces it.
                            if (progress == null) {
                                startDownload(bean, i)
                            } else {
                                if (task != null && task.progress.status != Progress.NONE) {
                                    task.start()
                                } else {
                                    startDownload(bean, i)
                                }
                            }
                        }
                        .show()
                } else {
                    if (progress == null) {
                        startDownload(bean, i)
                    } else {
                        if (task != null && task.progress.status != Progress.NONE) {
                            task.start()
                        } else {
                            startDownload(bean, i)
                        }
                    }
                }

            }
            // For an existing record, a listener under the same tag is registered so the adapter
            // redraws on progress and finish. New tasks get their listener inside startDownload
            // instead.
            if (progress != null && OkDownload.restore(progress) != null) {
                OkDownload.restore(progress)
                    .register(object :
                        DownloadListener(bean.audios[i].url + uuid) {
                        override fun onFinish(file: File, progress: Progress) {
                            albumAdapter.notifyDataSetChanged()
                        }

                        override fun onProgress(progress: Progress) {
                            albumAdapter.notifyDataSetChanged()
                        }

                        override fun onError(progress: Progress) {

                        }

                        override fun onRemove(progress: Progress) {

                        }

                        override fun onStart(progress: Progress) {

                        }
                    })
            }
        }
    }

    /**
     * Inserts one DownloadChapter row for the (uuid, albumId) pair only if none exists yet,
     * filling it from albumInfo. It then creates a saved, priority-10 OkDownload task tagged url +
     * uuid and registers two listeners before starting it.
     */
    private fun startDownload(bean: ChaptersBean, i: Int) {
        if (albumModelDao.queryBuilder().where(
                AlbumModelDao.Properties.UserId.eq(uuid),
                AlbumModelDao.Properties.AlbumId.eq(albumId)
            ).limit(1)
                .unique() == null
        ) {
            val albumModel = DownloadChapter()
            albumModel.url = uuid
            albumModel.title = albumId
            albumModel.fileName = albumInfo?.cover_image_url
            albumModel.filePath = albumInfo?.name
            albumModel.position = albumInfo?.version ?: 0
            albumModel.checksum = albumInfo?.speaker
            albumModelDao.insertOrReplace(albumModel)
        }

        // The file name is the current time in milliseconds plus the suffix taken from the URL, so
        // downloads started in different milliseconds never share a name inside audioFolder.
        val request: GetRequest<File> =
            OkGo.get(bean.audios[i].url)
        // extra1, extra2 and extra3 record the album id, the chapter id and the audio id on the
        // task's progress, so a stored task can be traced back to its album and episode.
        OkDownload.request(
            bean.audios[i].url + uuid,
            request
        )
            .priority(10)
            .save()
            .fileName(
                System.currentTimeMillis().toString() + PathUtils.getFileSuffix(
                    bean.audios[i].url
                )
            )
            .folder(audioFolder)
            .extra1(albumId)
            .extra2(bean.id)
            .extra3(bean.audios[i].id)
            .register(DefaultDownloadListener())
            .register(object :
                DownloadListener(bean.audios[i].url + uuid) {
                override fun onFinish(file: File, progress: Progress) {
                    albumAdapter.notifyDataSetChanged()
                }

                override fun onProgress(progress: Progress) {
                    albumAdapter.notifyDataSetChanged()
                }

                override fun onError(progress: Progress) {

                }

                override fun onRemove(progress: Progress) {

                }

                override fun onStart(progress: Progress) {

                }
            }).start()
    }

    /**
     * Fetches the album on the io scheduler and handles the result on the main thread; the loading
     * dialog is dismissed on success and on every error path.
     */
    private fun loadAlbumInfo() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getAlbumInfo(albumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AlbumInfoBean>(this@SingleDetailActivity) {
                override fun onApiError(code: Int, s: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, z: Boolean) {
                    // Network failures are sent through onApiError, so both failure kinds share
                    // one place that closes the loading dialog.
                    onApiError(0, "")
                }

                override fun onSuccess(t: BaseBean<AlbumInfoBean>?) {
                    LoadingDialog.dismiss()
                    t?.run {
                        data?.apply {
                            // Serializes the received bean back to JSON and writes it under
                            // cacheKey, so the next onCreate can bind from the cache without a
                            // request; bindAlbum runs only when data is non-null.
                            val moshi = Moshi.Builder().build()
                            val json =
                                moshi.adapter(
                                    AlbumInfoBean::class.java
                                )
                                    .toJson(this)
                            FileCache.getInstance().writeCache(json, cacheKey)
                            bindAlbum(this)
                        }
                    }

                }
            })
    }

    /**
     * Builds two fixed pages: an animation page fed with the cover URL, and a content page fed
     * with the current audio's content, or an empty string when currentIndex falls outside
     * audioList.
     */
    private fun setupViewPager() {
        val audioInfo = albumInfo?.cover_image_url ?: ""
        val fragments = listOf(
            SinglePlayAnimFragment.newInstance(audioInfo, ""), SingleContentFragment.newInstance(
                audioList.getOrNull(currentIndex)?.content ?: "",
                ""
            )
        )
        binding.viewPager.adapter = SingleDetailAdapter(supportFragmentManager, fragments)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Mirrors the selected page on the radio group by child index; this relies on child N
            // of the group being a RadioButton for page N.
            override fun onPageSelected(position: Int) {
                binding.radioGroup.clearCheck()
                val radioButton = binding.radioGroup.getChildAt(position) as RadioButton
                radioButton.isChecked = true
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Built lazily the first time the list button is pressed. The adapter shares chapterList, so
     * any flag change on those beans shows up after a notify call.
     */
    private fun initPlayListDialog() {
        //播放列表弹窗
        listPopBinding = PopRadioPlayListBinding.inflate(layoutInflater)
        listPopBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        albumAdapter = AlbumAdapter(R.layout.item_tab_album_list, chapterList, albumId)
        listPopBinding.recyclerView.adapter = albumAdapter
        playListDialog = BottomSheetDialog(this)
        playListDialog!!.setContentView(listPopBinding.root)
        val mDialogBehavior = BottomSheetBehavior.from(listPopBinding.root.parent as View)
        // The sheet first opens at four fifths of the screen height; for example, a 2000 px screen
        // gives 1600 px.
        mDialogBehavior.peekHeight = ScreenUtils.getScreenHeight(this) * 4 / 5
        listPopBinding.footer.visibility = View.VISIBLE
        // While the list can still scroll up, the touch stays with the list and the sheet does not
        // drag; at the top, the sheet may take the gesture. Returning false lets the RecyclerView
        // still handle the event itself.
        listPopBinding.recyclerView.setOnTouchListener { _, _ ->
            //解决列表和BottomSheet滑动冲突问题
            if (listPopBinding.recyclerView.canScrollVertically(-1)) {
                listPopBinding.recyclerView.requestDisallowInterceptTouchEvent(true)
            } else {
                listPopBinding.recyclerView.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        albumAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_title -> {
                    //下载
                    chapterList[position].isChoose = chapterList[position].isChoose != true
                    albumAdapter.notifyDataSetChanged()
                }
                R.id.start_download -> {
                    //开始播放该专辑
                    if (chapterList.isNotEmpty()) {
                        // Replaces the service queue with just this chapter's audios and plays
                        // from its first audio; audioList is not touched here.
                        playService?.setAudioList(chapterList[position].audios)
                        playService?.playIndex(0)
                        albumAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
        listPopBinding.playAllText.setOnClickListener {
            //开始播放全部
            audioList.clear()
            for (index in chapterList.indices) {
                audioList.addAll(chapterList[index].audios)
            }
            playService?.setAudioList(audioList)
            playService?.playIndex(0)//播放，将第一集设置为正在播放audios
            playService?.setPlaying(true)
            chapterList[0].audios[0].isPlay = true
            albumAdapter.notifyItemChanged(0)

        }
        listPopBinding.downloadAllText.setOnClickListener {
            RadioDownAllActivity.start(this, chapterList)
        }
        listPopBinding.footer.setOnClickListener {
            playListDialog?.dismiss()
        }
    }

    /**
     * Every finish, including the early exits from onCreate and bindAlbum, plays the same exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.translate_do_nothing, R.anim.activity_out)
    }

    /**
     * The order matters: the binding and intent extras come first, then the service check, which
     * may exit early. albumModelDao is set before any download can start, and init runs before
     * album info is bound from the cache or the network.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.translate_do_nothing, R.anim.activity_out)

        binding = ActivitySingleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        albumId = intent.getStringExtra("albumId") ?: ""
        isDownload = intent.getBooleanExtra("isDownload", false)
        chapterList = intent.getParcelableArrayListExtra("chapters") ?: arrayListOf()
        uuid = PrefsHelper.getString("uuid")
        playService = RadioServiceManager.getInstance()?.playService
        if (playService == null) {
            ToastUtils.showToast("播放器加载失败，请重试")
            finish()
            return
        }
        albumModelDao = DatabaseManager.daoSession.albumModelDao
        init()
        cacheKey = "v1/exercise/listen_channel_albums/$albumId"
        val cache = FileCache.getInstance().readCache(cacheKey)
        // A missing or blank cache goes to the network. A cache that parses to null also falls
        // back to the network.
        if (cache == null || cache.isBlank()) {
            loadAlbumInfo()
        } else {
            val moshi = Moshi.Builder().build()
            val jsonAdapter =
                moshi.adapter(AlbumInfoBean::class.java)
            albumInfo = jsonAdapter.fromJson(cache)
            if (albumInfo != null) {
                bindAlbum(albumInfo!!)
            } else {
                loadAlbumInfo()
            }
        }

        // EventBus registration comes last, so item events are only received once the screen is
        // fully set up.
        EventBus.getDefault()
            .register(this)
    }

    /**
     * The listener is always removed; the player is stopped and the service unbound only for
     * downloaded albums, matching the bind done in start4.
     */
    override fun onDestroy() {
        playService?.removeListener(playServiceListener)
        if (isDownload) {
            playService?.getPlayer()?.stop()
            RadioServiceManager.getInstance()?.unbindRadioService()
        }
        super.onDestroy()
        EventBus.getDefault()
            .unregister(this)
    }

    /**
     * Wires the control view: the cover closes the screen, and the previous and next buttons go
     * straight to the service.
     */
    private fun init() {
        binding.coverImage.setOnClickListener {
            finish()
        }
        binding.audioControlView.setPrevClickListener {
            playService?.playPrevious()
        }
        binding.audioControlView.setNextClickListener {
            playService?.playNext()
        }
        binding.audioControlView.setListClickListener {
            if (playListDialog == null) {
                initPlayListDialog()
            }
            //获取最新的播放中的index，更新list
            for (index in chapterList.indices) {
                val audios = chapterList[index].audios
                if (!audios.isNullOrEmpty()) {
                    audios.forEach {
                        LogUtils.d("TAG", "getAudioList: ${playService?.getAudioList()?.size}")
                        it.isPlay = playService?.getAudioList()?.get(
                            playService?.getCurrentIndex()
                                ?: 0
                        )
                            ?.let { it2 -> it.id == it2.id } == true
                    }
                }
            }
            albumAdapter.notifyDataSetChanged()
            playListDialog?.show()
        }
        // Connects the control view to the service and its player so its buttons and progress
        // follow playback.
        playService?.attachControlView(binding.audioControlView)
        binding.audioControlView.setPlayer(playService?.getPlayer())
    }

    /**
     * Built lazily on the first download tap. The dateText view closes the sheet, and scoreText
     * starts downloading the audio at clickedPosition in selectedChapter, doing nothing while
     * selectedChapter is null.
     */
    private fun initSinglePopDialog() {
        singlePopBinding = PopSingleDetailBinding.bind(
            layoutInflater.inflate(
                R.layout.pop_single_detail,
                null
            )
        )
        MyApplication.run {
            Glide.with(context)
                .load(albumInfo?.cover_image_url)
                .apply(centerCropOptions)
                .into(singlePopBinding.avatarImage)
        }
        singlePopBinding.titleText.text = albumInfo?.name
        singlePopDialog = BottomSheetDialog(this)
        singlePopDialog!!.setContentView(singlePopBinding.root)
        singlePopBinding.dateText.setOnClickListener {
            singlePopDialog?.dismiss()
        }
        singlePopBinding.scoreText.setOnClickListener {
            if (selectedChapter != null) {
                downloadAudio(selectedChapter!!, clickedPosition)
                singlePopDialog?.dismiss()
            }
        }
    }

    /**
     * Serves a fixed list of fragments; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
     * visible page reach the resumed state.
     */
    class SingleDetailAdapter(manager: FragmentManager, list: List<BaseFragment>) :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragments = list
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * 播放或下载音频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun singleClick(event: SingleClickEvent?) {
        // A play event looks up the tapped audio in the service queue, or swaps the queue when in
        // repeat mode 3. A download event fills and opens the download sheet for that audio.
        event?.let {
            clickedPosition = event.position
            if (event.isPlay) {
                //播放
                if (playService?.getRepeatMode() != 3) {
                    playService?.getAudioList()?.let { audioList ->
                        for (i in audioList.indices) {
                            if (audioList[i].id == event.chaptersBean.audios[clickedPosition].id) {
                                playService!!.playIndex(i)
                                break
                            }
                        }
                    }
                    for (chapterList in chapterList) {
                        if (chapterList.id == event.chaptersBean.id) {
                            chapterList.audios[clickedPosition].isPlay = true
                            break
                        }
                    }
                } else {
                    // In repeat mode 3 the queue becomes only the tapped chapter, so
                    // clickedPosition can be used directly as the queue index.
                    playService?.setAudioList(it.chaptersBean.audios)
                    playService?.playIndex(clickedPosition)
                }
                playService?.setPlaying(true)
                binding.subtitleText.text = playService?.getCurrentName()
                albumAdapter.notifyDataSetChanged()
            } else {
                //下载
                if (singlePopDialog == null) {
                    initSinglePopDialog()
                }
                // selectedChapter and clickedPosition are stored here for the sheet's download
                // button to read later.
                selectedChapter = event.chaptersBean
                singlePopBinding.detailText.text = event.chaptersBean.audios[clickedPosition]?.name
                singlePopDialog?.show()
            }

            return
        }
    }

    /**
     * Reshapes the queue when the repeat mode changes, without calling playIndex. In mode 3 the
     * queue becomes the chapter that holds the current audio. In mode 1 it becomes the whole
     * album, with the current index moved to that audio's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun repeatEvent(event: RadioRepeatEvent?) {
        LogUtils.d("SingleEvent", "RepeatMode: ${playService?.getRepeatMode()}")
        if (playService?.getRepeatMode() == 3) {
            //如果是单集循环，则将列表只赋值为正在播放的那一集
            audioList.clear()
            for (index in chapterList.indices) {
                for (index2 in chapterList[index].audios.indices) {
                    // The current audio is compared by id with each chapter's audios; a match
                    // copies that chapter into audioList and sets the service index to the audio's
                    // position within the chapter.
                    if (playService?.getAudioList()?.get(
                            playService?.getCurrentIndex()
                                ?: 0
                        )?.let { it.id == chapterList[index].audios[index2].id } == true
                    ) {
                        audioList.addAll(chapterList[index].audios)
                        playService?.setAudioList(audioList)
                        playService?.setCurrentIndex(index2)
                        break
                    }
                }
            }
        } else if (playService?.getRepeatMode() == 1) {
            //重新选中
            audioList.clear()
            for (index in chapterList.indices) {
                audioList.addAll(chapterList[index].audios)
            }
            // Stays 0 if the current audio is not found. For example, if chapter 1 has 5 audios
            // and the current one is the third of chapter 2, the index becomes 7.
            var index = 0;
            for (i in audioList.indices) {
                if (playService?.getAudioList()?.get(playService?.getCurrentIndex() ?: 0)
                        ?.let { it.id == audioList[i].id } == true
                ) {
                    index = i;
                    break
                }
            }
            playService?.setAudioList(audioList)
            playService?.setCurrentIndex(index)
        }
    }

    /**
     * Opens the screen with the album id, chapters and isDownload flag. For downloaded albums it
     * first binds the radio service, and it does not start the activity if the bind call returns
     * false.
     */
    companion object {
        @JvmStatic
        fun start4(
            context: Context,
            albumId: String,
            chapters: ArrayList<ChaptersBean>,
            isDownload: Boolean = false
        ) {
            var isBind = true
            if (isDownload) {
                isBind = RadioServiceManager.getInstance()!!.bindRadioService()
                LogUtils.d("SingleDetail", "isBind: $isBind")
            }
            if (isBind) {
                context.startActivity(
                    Intent(
                        context,
                        SingleDetailActivity::class.java
                    ).putExtra("albumId", albumId).putExtra("isDownload", isDownload)
                        .putParcelableArrayListExtra("chapters", chapters)
                )
            }
        }
    }
}
