/*
 * Shows the chapters of one downloaded album, each row with its download status and an expandable
 * list of the audios that have a stored OkDownload task. A full bind (convert) filters the
 * chapter's audios by task, totals their sizes and status, builds the nested DownloadSingleAdapter
 * and saves it on the model. A payload bind reuses that saved adapter and expects every audio in
 * it to still have a task record. Taps on nested rows post a play event or the audio bean over
 * EventBus.
 */
package com.braveren.ielts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.CacheUtils
import app.util.LogUtils
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.ielts.R
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.bean.DownloadChapterModel
import com.braveren.ielts.event.SingleClickEvent
import org.greenrobot.eventbus.EventBus

class DownloadChapterAdapter(@LayoutRes layoutResId: Int, data: MutableList<DownloadChapterModel>) :
    BaseQuickAdapter<DownloadChapterModel, BaseViewHolder>(layoutResId, data) {
    /**
     * The same uuid preference is appended to each audio url to form its download key.
     */
    private val userId: String by lazy { PrefsHelper.getString("uuid") }

    init {
        addChildClickViewIds(R.id.expand_ll, R.id.delete_ll)
    }

    override fun onBindViewHolder(
        helper: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only a non-empty payload, such as the one sent from DownloadAlbumAdapter's partial
        // refresh, takes the lighter path below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads)
            return
        }
        // Partial refresh: recompute the chapter's download state and refresh its audio rows
        val singleDownloadChapter = data[position]

        val singleAdapter = singleDownloadChapter.downloadSingleAdapter
        // These are the audios convert kept, so each should already have a task record.
        val audiosBeanList = singleAdapter.data
        val count = audiosBeanList.size
        var singleDownloadedSize = 0L
        var singleTotalSize = 0L
        var isDownloading = false
        var isWaiting = false
        var isPaused = false
        for (j in 0 until count) {
            val task = OkDownload.restore(DownloadManager.getInstance()[audiosBeanList[j].url + userId])
            val progress = task.progress
            singleDownloadedSize += progress.currentSize
            // A task total under 10 falls back to the bean's size, as in the album adapter.
            if (progress.totalSize < 10) {
                singleTotalSize += audiosBeanList[j].size
            } else {
                singleTotalSize += progress.totalSize
            }
            if (progress.status == Progress.LOADING) {
                isDownloading = true
            } else if (progress.status == Progress.WAITING) {
                isWaiting = true
            } else if (progress.status == Progress.PAUSE || progress.status == Progress.ERROR || progress.status == Progress.NONE) {
                isPaused = true
            }
            singleDownloadChapter.downloadSingleAdapter?.let {
                LogUtils.debug(
                    "DownloadLessonAdapter",
                    "progress: " + progress.status
                )

                // Notifies each audio row with a non-null payload so it can update its own
                // progress without a full rebind.
                it.notifyItemChanged(j, arrayListOf<Any>().add("course"))
            }
        }

        val downloadPercentTv = helper.getView<TextView>(R.id.downloaded_percent_tv)
        // A percent is only shown while something is loading. For example, 50 MB of 200 MB shows
        // 25.
        if (isDownloading && singleTotalSize > 0) {
            downloadPercentTv.text =
                "已下载" + (singleDownloadedSize * 100 / singleTotalSize).toInt() + "%"
        } else if (isWaiting) {
            downloadPercentTv.text = "等待中"
        } else if (isPaused) {
            downloadPercentTv.text = "暂停"
        } else {
            downloadPercentTv.text = ""
        }
    }

    override fun convert(helper: BaseViewHolder, item: DownloadChapterModel) {
        val downloadAudioList = ArrayList<AudiosBean>()
        val audios = item.chaptersBean.audios
        val number = audios.size
        var downloadedSize = 0L
        var totalSize = 0L
        var isDownloading = false
        var isWaiting = false
        var isPaused = false
        for (i in 0 until number) {
            val storage = DownloadManager.getInstance()[audios[i].url + userId]
            if (null != storage) {
                // Only audios with a stored record are listed and counted, so the size shown
                // covers downloads rather than the whole chapter.
                downloadAudioList.add(audios[i])
                val task = OkDownload.restore(DownloadManager.getInstance()[audios[i].url + userId])
                val progress = task.progress
                downloadedSize += progress.currentSize
                if (progress.totalSize < 10) {
                    totalSize += audios[i].size
                } else {
                    totalSize += progress.totalSize
                }

                if (progress.status == Progress.LOADING) {
                    isDownloading = true
                } else if (progress.status == Progress.WAITING) {
                    isWaiting = true
                } else if (progress.status == Progress.PAUSE || progress.status == Progress.ERROR || progress.status == Progress.NONE) {
                    isPaused = true
                }
            }
        }

        val downloadPercentTv = helper.getView<TextView>(R.id.downloaded_percent_tv)
        if (isDownloading && totalSize > 0) {
            downloadPercentTv.text =
                "已下载" + (downloadedSize * 100 / totalSize).toInt() + "%"
        } else if (isWaiting) {
            downloadPercentTv.text = "等待中"
        } else if (isPaused) {
            downloadPercentTv.text = "暂停"
        } else {
            downloadPercentTv.text = ""
        }
        helper.setText(R.id.chapter_name_tv, item.chaptersBean.name)
        // Zero-pads the one-based position to two digits. For example, position 0 shows 01 and
        // position 9 shows 10.
        helper.setText(R.id.step_number, if (helper.layoutPosition + 1 > 9) (helper.layoutPosition + 1).toString() else "0" + (helper.layoutPosition + 1).toString())
        helper.setText(R.id.chapter_info_tv, downloadAudioList.size.toString() + "个视频" + " | " + (CacheUtils.formatFileSize(totalSize.toDouble())))

        val expandIv = helper.getView<ImageView>(R.id.chapter_expand_iv)
        val expandRecyclerView = helper.getView<RecyclerView>(R.id.chapter_expand_ry)

        expandRecyclerView.layoutManager = LinearLayoutManager(context)
        (expandRecyclerView.itemAnimator as DefaultItemAnimator?)?.setSupportsChangeAnimations(false)

        // The nested adapter is rebuilt on every full bind and saved on the model for the payload
        // path.
        val singleAdapter = DownloadSingleAdapter(R.layout.item_download_single_audio, downloadAudioList)
        expandRecyclerView.adapter = singleAdapter
        item.downloadSingleAdapter = singleAdapter
        LogUtils.debug("333333", "item.isChoose(): " + item.chaptersBean.isChoose)
        // Expansion follows the chapter bean's isChoose flag, which DownloadAlbumAdapter toggles
        // on tap; null counts as collapsed.
        if (item.chaptersBean.isChoose == true) {
            expandRecyclerView.visibility = View.VISIBLE
            expandIv.setImageResource(R.drawable.icon_more_expand_dropdown_alt_18)
        } else {
            expandRecyclerView.visibility = View.GONE
            expandIv.setImageResource(R.drawable.icon_more_right_alt_18)
        }

        singleAdapter.setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Play events carry the tapped audio's index in the chapter's full audio list,
                // mapped from its position in the filtered download list.
                R.id.type_name -> {
                    val audioIndex = item.chaptersBean.audios.indexOf(downloadAudioList[position])
                    val singleClickModel = SingleClickEvent(item.chaptersBean, audioIndex)
                    // Marks the bean in the full audio list as playing, not a copy, so anything
                    // holding that chapter bean sees the flag.
                    item.chaptersBean.audios[audioIndex].isPlay = true
                    singleClickModel.singleId = downloadAudioList[position].id
                    // The event is flagged as coming from downloads and carries the album id saved
                    // on this model.
                    singleClickModel.isDownload = true
                    singleClickModel.albumId = item.albumId
                    EventBus.getDefault().post(singleClickModel)
                }
                // Deleting posts the audio bean itself; the removal is left to the event's
                // subscriber.
                R.id.delete_btn -> EventBus.getDefault()
                    .post(downloadAudioList[position])
            }
        })
    }
}
