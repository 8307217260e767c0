/*
 * Shows one row per downloaded album, rebuilding its chapters from the cached album JSON and
 * totalling the OkDownload tasks stored under the key audio url plus user id. A full bind
 * (convert) parses the cache, builds the nested chapter adapter and saves it on the row item. A
 * payload bind (onBindViewHolder with payloads) reuses that saved adapter, so it only works after
 * the row has been fully bound once. Both paths reduce the tasks to a total size, a percent and
 * one status, shown as speed, waiting, paused or nothing. Chapter taps either toggle expansion or
 * post the chapter over EventBus.
 */
package com.braveren.ielts.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.entity.DownloadChapter
import app.util.CacheUtils
import app.util.FileCache
import app.util.LogUtils
import app.util.PrefsHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AlbumInfoBean
import com.braveren.ielts.bean.ChaptersBean
import com.braveren.ielts.bean.DownloadChapterModel
import com.braveren.ielts.view.CompletedView
import com.squareup.moshi.Moshi
import org.greenrobot.eventbus.EventBus

class DownloadAlbumAdapter(@LayoutRes layoutResId: Int, data: MutableList<DownloadChapter>) :
    BaseQuickAdapter<DownloadChapter, BaseViewHolder>(layoutResId, data) {
    /**
     * Read on first use and appended to every audio url to form the download key, so each user's
     * tasks are separate records in the DownloadManager.
     */
    private val userId: String by lazy { PrefsHelper.getString("uuid") }

    init {
        // Taps on these views go to the outer item-child click listener registered by whoever owns
        // this adapter.
        addChildClickViewIds(R.id.album_expand_layout, R.id.delete_rl)
    }

    override fun onBindViewHolder(
        helper: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload the base class does a full rebind through convert; any payload takes the
        // cheaper path below, which only updates progress views.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads)
            return
        }

        // Partial refresh: recompute the album's download state and refresh its chapter rows
        val adapter = data[position]
        // Walks the chapter models held by the nested adapter that convert saved on this item,
        // rather than parsing the cache again.
        val audioAdapter = adapter.adapter.data
        val count = audioAdapter.size
        var isDownloading = false
        var isWaiting = false
        var isPaused = false
        var normalSpeed = 0L
        var downloadedSize = 0L
        var totalSize = 0L
        for (i in 0 until count) {
            // A chapter without a bean or audio list exits the whole method, so none of this row's
            // views are updated on that pass.
            val audiosBeans = audioAdapter[i].chaptersBean ?: return
            val audiosBeanList = audiosBeans.audios ?: return
            val nums = audiosBeanList.size
            for (j in 0 until nums) {
                // Audios with no stored record are skipped and add nothing to either size total.
                val storage = DownloadManager.getInstance()[audiosBeanList[j].url + userId]
                if (null != storage) {
                    val task = OkDownload.restore(DownloadManager.getInstance()[audiosBeanList[j].url + userId])
                    task?.let {
                        val progress = it.progress
                        downloadedSize += progress.currentSize
                        // A task total under 10, such as 0 before the length is known, is replaced
                        // by the audio's own size. For example, 0 and 5,000,000 from the bean add
                        // 5,000,000.
                        if (progress.totalSize < 10) {
                            totalSize += audiosBeanList[j].size
                        } else {
                            totalSize += progress.totalSize
                        }

                        when {
                            progress.status == Progress.LOADING -> {
                                isDownloading = true
                                normalSpeed += progress.speed
                            }
                            progress.status == Progress.WAITING -> {
                                isWaiting = true
                            }
                            progress.status == Progress.PAUSE || progress.status == Progress.ERROR || progress.status == Progress.NONE -> {
                                isPaused = true
                            }
                        }
                    }
                }
            }
            // Passes a non-null payload, so the chapter row normally rebinds through
            // DownloadChapterAdapter's partial path instead of rebuilding its nested list.
            adapter.adapter?.notifyItemChanged(i, arrayListOf<Any>().add("chapter"))
        }

        // The count here is the nested adapter's chapter list, which only holds chapters with at
        // least one stored task.
        helper.setText(R.id.number_tv, "共" + audioAdapter.size + "节" + " | " + CacheUtils.formatFileSize(totalSize.toDouble()))
        helper.getView<View>(R.id.speed_layout).visibility = View.VISIBLE
        var percent = 0
        // Guards the division; the result is capped because a downloaded size can exceed a
        // bean-estimated total. For example, 30 MB of 120 MB gives 25.
        if (totalSize != 0L) {
            percent = (downloadedSize * 100 / totalSize).toInt()
            if (percent > 100) {
                percent = 100
            }
        }
        helper.getView<CompletedView>(R.id.completed_view).progress = percent
        // Speed is the sum of all loading tasks' speeds. For example, 200 KB/s and 300 KB/s show
        // as 500 KB/s.
        if (isDownloading) {
            helper.setText(
                R.id.speed_tv,
                String.format("%s/s", CacheUtils.formatFileSize(normalSpeed.toDouble()))
            )
        } else if (isWaiting) {
            helper.setText(R.id.speed_tv, "等待中")
        } else if (isPaused) {
            helper.setText(R.id.speed_tv, "暂停")
        } else {
            helper.setText(R.id.speed_tv, "")
            // Hidden only when no stored task is loading, waiting, paused, failed or idle.
            helper.getView<View>(R.id.speed_layout).visibility = View.GONE
        }
    }

    /**
     * Each full bind rebuilds the chapter list and the nested adapter from scratch, discarding any
     * adapter this item held before.
     */
    override fun convert(helper: BaseViewHolder, item: DownloadChapter) {
        // The album's JSON is looked up in the file cache under this path plus the item's title,
        // which also serves as the album id.
        val url = "v1/exercise/listen_channel_albums/" + item.title
        val data = FileCache.getInstance().readCache(url)
        // With no cached JSON the row's views are left as they were.
        if (TextUtils.isEmpty(data)) {
            return
        }
        LogUtils.debug("albumAdapter", "url: $url")
        LogUtils.debug(
            "albumAdapter",
            "getCacheData: " + FileCache.getInstance().readCache(url)
        )
        var albumInfoBean: AlbumInfoBean? = null
        val downloadChapterList = ArrayList<DownloadChapterModel>()
        val chaptersBeanList = ArrayList<ChaptersBean>()
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(AlbumInfoBean::class.java)
        albumInfoBean = jsonAdapter.fromJson(data)
        if (albumInfoBean != null) {
            val chaptersBeans = albumInfoBean.chapters
            if (chaptersBeans != null) {
                val number = chaptersBeans.size
                var downloadedSize = 0L
                var totalSize = 0L
                var normalSpeed = 0L
                var isDownloading = false
                var isWaiting = false
                var isPaused = false
                // Same reduction as the payload path, but here it also chooses which chapters
                // appear: only those with at least one audio that has a stored task.
                for (i in 0 until number) {
                    val audioNumber = chaptersBeans[i].audios.size
                    for (j in 0 until audioNumber) {
                        val storage = DownloadManager.getInstance()[chaptersBeans[i].audios[j].url + userId]
                        if (null != storage) {
                            val task = OkDownload.restore(DownloadManager.getInstance()[chaptersBeans[i].audios[j].url + userId])
                            task?.let {
                                // A chapter with several stored audios is added once, on its first
                                // match.
                                if (!chaptersBeanList.contains(chaptersBeans[i])) {
                                    chaptersBeanList.add(chaptersBeans[i])
                                    val downloadChapterModel = DownloadChapterModel()
                                    downloadChapterModel.chaptersBean = chaptersBeans[i]
                                    downloadChapterModel.albumId = item.title
                                    downloadChapterList.add(downloadChapterModel)
                                }
                                val progress = it.progress
                                downloadedSize += progress.currentSize
                                LogUtils.debug(
                                    "DownloadClassAdapter",
                                    "Progress: " + progress.status
                                )
                                // Same under-10 fallback to the bean's size as the payload path.
                                if (progress.totalSize < 10) {
                                    totalSize += chaptersBeans[i].audios[j].size
                                } else {
                                    totalSize += progress.totalSize
                                }
                                if (progress.status == Progress.LOADING) {
                                    isDownloading = true
                                    normalSpeed += progress.speed
                                } else if (progress.status == Progress.WAITING) {
                                    isWaiting = true
                                } else if (progress.status == Progress.PAUSE || progress.status == Progress.ERROR || progress.status == Progress.NONE) {
                                    isPaused = true
                                }
                            }
                        }
                    }
                }

                // The row's image is loaded from item.fileName and the subtitle from
                // item.filePath.
                Glide.with(MyApplication.context)
                    .load(item.fileName)
                    .apply(MyApplication.centerCropAltOptions)
                    .into(helper.getView<View>(R.id.producer_iv) as ImageView)

                helper.setText(R.id.producer_tv, item.filePath)
                helper.setText(
                    R.id.number_tv,
                    "共" + downloadChapterList.size + "节" + " | " + CacheUtils.formatFileSize(totalSize.toDouble())
                )

                helper.getView<View>(R.id.speed_layout).visibility = View.VISIBLE
                // When the total is 0, the completed view keeps whatever progress it last showed.
                if (totalSize > 0) {
                    var percent = (downloadedSize * 100 / totalSize).toInt()
                    if (percent > 100) {
                        percent = 100
                    }
                    helper.getView<CompletedView>(R.id.completed_view).progress = percent
                }
                if (isDownloading) {
                    helper.setText(
                        R.id.speed_tv,
                        String.format("%s/s", CacheUtils.formatFileSize(normalSpeed.toDouble()))
                    )
                } else if (isWaiting) {
                    helper.setText(R.id.speed_tv, "等待中")
                } else if (isPaused) {
                    helper.setText(R.id.speed_tv, "暂停")
                } else {
                    helper.setText(R.id.speed_tv, "")
                    helper.getView<View>(R.id.speed_layout).visibility = View.GONE
                }

                val expandIv = helper.getView<ImageView>(R.id.expand_iv)
                val expandRecyclerView = helper.getView<RecyclerView>(R.id.expand_ry)

                // Change animations are turned off so the frequent progress notifications do not
                // make chapter rows flicker.
                expandRecyclerView.layoutManager = LinearLayoutManager(context)
                (expandRecyclerView.itemAnimator as DefaultItemAnimator?)?.setSupportsChangeAnimations(false)

                val downloadChapterAdapter = DownloadChapterAdapter(R.layout.item_download_sub, downloadChapterList)
                expandRecyclerView.adapter = downloadChapterAdapter
                // Saving the adapter on the item is what lets the payload path find this album's
                // chapters later.
                item.adapter = downloadChapterAdapter
                // Expansion state lives on the item, so it survives rebinding and recycling.
                if (item.isSelected) {
                    expandRecyclerView.visibility = View.VISIBLE
                    expandIv.setImageResource(R.drawable.icon_more_expand_dropdown_alt_18)
                } else {
                    expandRecyclerView.visibility = View.GONE
                    expandIv.setImageResource(R.drawable.icon_more_right_alt_18)
                }

                downloadChapterAdapter.setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.delete_ll) {
                        // Posts the chapter model on the default EventBus; deletion is left to
                        // whichever subscriber receives it.
                        EventBus.getDefault()
                            .post(downloadChapterList[position])
                    } else {
                        val chaptersBean = downloadChapterList[position].chaptersBean
                        // A null isChoose counts as false, so the first tap expands the chapter.
                        chaptersBean.isChoose = chaptersBean.isChoose != true
                        downloadChapterAdapter.notifyItemChanged(position)
                    }
                })
            }
        }
    }
}
