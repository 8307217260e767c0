/*
 * Lists the user's downloaded albums and keeps their rows in step with the download engine.
 * onCreate loads the current user's album rows from the database. For every track in each album's
 * cached detail JSON, followDownloads finds the stored download record keyed by track url plus
 * user id, and hooks a listener that redraws that album's row. An album's delete view is handled
 * here. Chapter deletes, track deletes and track taps arrive as EventBus events. Every removal
 * goes through removeDownloads.
 */
package com.braveren.ielts.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.DatabaseManager
import app.entity.DownloadChapter
import app.util.FileCache
import app.util.PrefsHelper
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import com.braveren.ielts.R
import com.braveren.ielts.adapter.DownloadAlbumAdapter
import com.braveren.ielts.bean.AlbumInfoBean
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.bean.DownloadChapterModel
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentRadioDownloadBinding
import com.braveren.ielts.sql.greendao.AlbumModelDao
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.event.SingleClickEvent
import com.braveren.ielts.ui.exercise.radio.SingleDetailActivity
import com.squareup.moshi.Moshi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * 音频下载：the albums this user downloaded audio from (AlbumModelDao), each expandable to its
 * chapters and their tracks. A track plays in the radio player; delete removes the album's downloads.
 */
class RadioDownloadFragment : BaseFragment() {

    private lateinit var binding: FragmentRadioDownloadBinding
    /**
     * Read once on first use. Both the album query and the download keys depend on it.
     */
    private val userId by lazy { PrefsHelper.getString("uuid") }
    private val albumDao by lazy { DatabaseManager.daoSession.albumModelDao }
    /**
     * Backing list of the adapter. It is filled in onCreate, before the adapter is built, and is
     * edited in place so the adapter sees each change.
     */
    private val albumList = arrayListOf<DownloadChapter>()
    private lateinit var downloadAlbumAdapter: DownloadAlbumAdapter
    /** The stored audio tasks this screen follows; the album screen and its rows listen under url + user id. */
    private val listenerTag = "RadioDownloadFragment"
    /**
     * Tasks given a listener in followDownloads, kept so that onDestroy can unregister them.
     */
    private val followedTasks = arrayListOf<DownloadTask>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An album row's title holds the album id and its url the user id (see AlbumModelDao).
        albumList.addAll(
            albumDao.queryBuilder().where(AlbumModelDao.Properties.UserId.eq(userId)).list()
        )
        // Registered for the whole fragment lifetime and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRadioDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes this screen's listener from each followed task. The tasks are neither stopped
        // nor removed here.
        followedTasks.forEach { it.unRegister(listenerTag) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter shows this blank page whenever the album list is empty, including after the
        // last album is deleted.
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.iconImage.setImageResource(R.mipmap.ic_default_container)
        blankBinding.messageText.text = "你还没有下载音频哦~"
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false

        downloadAlbumAdapter = DownloadAlbumAdapter(R.layout.item_download_album, albumList)
        downloadAlbumAdapter.setEmptyView(blankBinding.root)
        binding.recyclerView.adapter = downloadAlbumAdapter
        // Listeners are attached once, only for the albums loaded in onCreate.
        followDownloads()

        downloadAlbumAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.delete_rl) {
                // The album's audio urls come from its cached detail; each task is keyed by the
                // audio url followed by the user id.
                removeDownloads(readAudios(albumList[position].title))
                // The downloads are removed first, while position still points at the album. Then
                // the row leaves both the list and the database.
                albumDao.delete(albumList.removeAt(position))
                // A full refresh, because every position after the removed row shifts by one.
                downloadAlbumAdapter.notifyDataSetChanged()
            } else {
                // Any other child tap toggles isSelected and redraws that row alone.
                albumList[position].isSelected = !albumList[position].isSelected
                downloadAlbumAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Returns every track of every chapter in the album's cached detail. The result is empty when
     * nothing is cached, when the JSON parses to null, or when the detail has no chapters. For
     * example, album 42 is read from the cache key v1/exercise/listen_channel_albums/42.
     */
    private fun readAudios(albumId: String): List<AudiosBean> {
        val data = FileCache.getInstance().readCache("v1/exercise/listen_channel_albums/$albumId")
        if (TextUtils.isEmpty(data)) return emptyList()
        val albumInfo = Moshi.Builder().build().adapter(AlbumInfoBean::class.java).fromJson(data)
        return albumInfo?.chapters?.flatMap { it.audios } ?: emptyList()
    }

    /**
     * Each stored audio task of an album redraws that album's row on progress, finish and error,
     * with a payload, so only its sizes, ring and status (and its chapters' and tracks') are
     * recomputed.
     */
    private fun followDownloads() {
        // An album with no cached detail gets no listeners, and a track with no stored record is
        // skipped, so only tracks that were queued are followed.
        for (album in albumList) {
            for (audio in readAudios(album.title)) {
                val progress = DownloadManager.getInstance()[audio.url + userId] ?: continue
                val task = OkDownload.restore(progress)
                task.register(object : DownloadListener(listenerTag) {
                    override fun onStart(progress: Progress) {}
                    // Progress, error and finish all redraw the album row; start and remove change
                    // nothing.
                    override fun onProgress(progress: Progress) = albumChanged(album)
                    override fun onError(progress: Progress) = albumChanged(album)
                    override fun onFinish(file: File, progress: Progress) = albumChanged(album)
                    override fun onRemove(progress: Progress) {}
                })
                followedTasks.add(task)
            }
        }
    }

    /**
     * Looks the album up again at call time because deletes shift positions after the listeners
     * were attached. An album already removed gives -1 and is ignored.
     */
    private fun albumChanged(album: DownloadChapter) {
        val i = albumList.indexOf(album)
        if (i >= 0) downloadAlbumAdapter.notifyItemChanged(i, "album")
    }

    /**
     * Tracks without a stored record are skipped, and an empty list does nothing.
     */
    private fun removeDownloads(audios: List<AudiosBean>) {
        for (audio in audios) {
            val progress = DownloadManager.getInstance()[audio.url + userId]
            if (progress != null) {
                // Passing true also deletes the downloaded file along with the task.
                OkDownload.restore(progress).remove(true)
            }
        }
    }

    /**
     * Posted by the album row's chapter list when a chapter's delete is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteChapter(event: DownloadChapterModel?) {
        // Removes the chapter's downloads, then redraws the first album row whose title equals the
        // event's album id. The album itself stays in the list and the database, even when this
        // was its last chapter.
        if (event == null) return
        removeDownloads(event.chaptersBean.audios)
        for (i in albumList.indices) {
            if (TextUtils.equals(albumList[i].title, event.albumId)) {
                downloadAlbumAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Posted by a downloaded track's row: the radio player plays the track's chapter from the
     * tapped track on, finished downloads from their files.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playSingle(event: SingleClickEvent?) {
        // Track taps whose event is not marked as a download are ignored here.
        if (event == null || !event.isDownload) return
        // Only the tapped track's chapter is passed, wrapped in a one-item list.
        SingleDetailActivity.start4(requireContext(), event.albumId, arrayListOf(event.chaptersBean), true)
    }

    /**
     * Posted by a downloaded track's delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteSingle(event: AudiosBean?) {
        // Removes just that one track's download. The whole list is redrawn because the album
        // holding the track is not looked up.
        if (event == null) return
        removeDownloads(listOf(event))
        downloadAlbumAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Stores both strings, nulls included, in the arguments bundle under param1 and param2.
         */
        fun newInstance(param1: String?, param2: String?) =
            RadioDownloadFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
