/*
 * Lets the user choose which audios from a set of chapters to download, then returns the choice to
 * the caller. start opens this screen for a result and passes the chapters, and onCreate reads
 * them back. init gathers every audio into selectedAudios, all checked, shows them in the list,
 * and wires the toggle, select-all and download handlers. selectedCount is updated by hand
 * alongside each audio's isCheck flag, so every handler must change both together.
 */
package com.braveren.ielts.ui.exercise.radio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.ielts.R
import com.braveren.ielts.adapter.AlbumDownloadAdapter
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.bean.ChaptersBean
import com.braveren.ielts.databinding.ActivityRadioDownAllBinding
import com.braveren.ielts.ui.BaseActivity
import app.api.NetworkUtils
import app.config.AppConfig

/**
 * 音频下载
 */
class RadioDownAllActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(activity: BaseActivity, chapters: ArrayList<ChaptersBean>) {
            val intent = Intent(activity, RadioDownAllActivity::class.java).putParcelableArrayListExtra("chapters", chapters)
            // The caller gets the result in onActivityResult under request code 109, with the list
            // under the key "downloadList".
            activity.startActivityForResult(intent, 109)
        }
    }


    lateinit var binding: ActivityRadioDownAllBinding

    lateinit var chapterList: ArrayList<ChaptersBean>

    lateinit var downloadAdapter: AlbumDownloadAdapter

    val selectedAudios = arrayListOf<AudiosBean>()

    /**
     * Number of audios whose isCheck is true. It starts at the full list size and is adjusted on
     * each click rather than recounted from the flags.
     */
    var selectedCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.mb_up_from_bottom, R.anim.mb_nor)
        binding = ActivityRadioDownAllBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, the list is empty, so nothing is shown and selectedCount stays
        // 0.
        chapterList = intent.getParcelableArrayListExtra("chapters") ?: arrayListOf()

        init()
    }

    override fun finish() {
        super.finish()
        // Plays the same transition used on entry in onCreate.
        overridePendingTransition(R.anim.mb_up_from_bottom, R.anim.mb_nor)
    }

    fun init() {
        binding.titleText.setOnClickListener {
            finish()
        }


        chapterList.forEach {
            it.audios?.forEach {
                it.isCheck = true
                // selectedAudios holds the same objects as chapterList, so isCheck changes here
                // also show up in the list returned at download.
                selectedAudios.add(it)
            }
        }

        selectedAudios.forEach { it.isCheck = true }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        downloadAdapter = AlbumDownloadAdapter(R.layout.item_download_url, selectedAudios)
        binding.recyclerView.adapter = downloadAdapter

        selectedCount = selectedAudios.size
        binding.secondText.text = "已选定($selectedCount)"

        // The count is changed from the old flag before the flag is flipped below. For example,
        // with 5 selected, tapping a checked item gives 4 and then unchecks it. A null isCheck
        // counts as unchecked.
        downloadAdapter.setOnItemClickListener { adapter, _, position ->
            if (selectedAudios[position].isCheck != true) {
                selectedCount++
            } else {
                selectedCount--
            }
            // The label names the action the next tap on firstText will perform.
            if (selectedCount > 0) {
                binding.firstText.text = "全不选"
            } else {
                binding.firstText.text = "全选"
            }
            binding.secondText.text = "已选定($selectedCount)"

            val oldState = selectedAudios[position].isCheck

            selectedAudios[position].isCheck = (oldState != true)
            downloadAdapter.notifyDataSetChanged()
        }


        binding.firstText.setOnClickListener {

            val targetState: Boolean
            // With none selected, this selects all. Otherwise it clears all, even if only some
            // were checked: 3 of 10 checked becomes 0.
            if (selectedCount == 0) {
                selectedCount = selectedAudios.size
                binding.firstText.text = "全不选"
                targetState = true
            } else {
                selectedCount = 0
                binding.firstText.text = "全选"
                targetState = false
            }

            for (i in selectedAudios.indices) {
                selectedAudios[i].isCheck = targetState
            }

            binding.secondText.text = "已选定($selectedCount)"
            downloadAdapter.notifyDataSetChanged()
        }


        binding.linearLayout.setOnClickListener {
            var isWifiConnected = NetworkUtils.isWifiConnected(this)
            // The prompt appears only off wifi while showTipsFlag is false. Choosing continue sets
            // the flag, so later downloads skip the dialog, while cancel keeps it false.
            if (!isWifiConnected && !AppConfig.showTipsFlag) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示")
                builder.setMessage("当前网络不是wifi状态，是否下载？")
                builder.setCancelable(false)
                builder.setNegativeButton("取消") { dialog, _ ->
                    AppConfig.showTipsFlag = false
                }.setPositiveButton("继续下载") { dialog, _ ->
                    AppConfig.showTipsFlag = true
                    val intent = Intent()
                    // The whole chapter list is returned, and the selection is carried only by
                    // each audio's isCheck flag.
                    intent.putParcelableArrayListExtra("downloadList", chapterList)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }.show()
            } else {
                val intent = Intent()
                intent.putParcelableArrayListExtra("downloadList", chapterList)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
