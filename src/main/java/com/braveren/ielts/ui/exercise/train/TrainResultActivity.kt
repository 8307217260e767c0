/*
 * Shows feedback for one training record, whose id arrives in the "id" extra set by start.
 * onCreate starts two independent requests. The feedback request fills the score and advice texts
 * and refills criteriaList, which is the same list instance the RecyclerView adapter holds. The ad
 * request shows the first returned ad in avatarImage and keeps it so a tap can pass it to
 * AppUtils.handleAdvertiseClick.
 */
package com.braveren.ielts.ui.exercise.train

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.braveren.ielts.R
import com.braveren.ielts.adapter.TrainResultAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AdvertiseBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.Criteria
import com.braveren.ielts.bean.TrainResultBean
import com.braveren.ielts.databinding.ActivityTrainResultBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class TrainResultActivity : BaseActivity() {
    /**
     * Defaults to 0 when the intent has no "id" extra, and that 0 is still sent to the feedback
     * request.
     */
    private var recordId = 0
    /**
     * Null until the ad request returns a non-empty list, so a tap before then passes null to the
     * click handler.
     */
    private var advertise: AdvertiseBean? = null
    /**
     * Shared with resultAdapter, so it must be changed in place and never reassigned, or the
     * adapter would keep showing the old list.
     */
    private val criteriaList: ArrayList<Criteria> = arrayListOf()
    private lateinit var resultAdapter: TrainResultAdapter
    private lateinit var binding: ActivityTrainResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recordId = intent.getIntExtra("id", 0)
        init()
        loadResult()
        loadAdvertise()
    }

    private fun init() {
        binding.navBar.imageLeft.setOnClickListener(this::onBackClick)
        binding.navBar.textMore.text = "课程反馈"
        binding.resultList.layoutManager = LinearLayoutManager(this)
        resultAdapter = TrainResultAdapter(R.layout.item_train_result, criteriaList)
        binding.resultList.adapter = resultAdapter
        binding.avatarImage.setOnClickListener(this::onAdvertiseClick)
    }

    private fun loadResult() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getSpeakingFeedback(recordId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TrainResultBean>(this) {
                override fun onSuccess(bean: BaseBean<TrainResultBean>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.let {
                        bindResult(it)
                    }
                }

                override fun onApiError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, socket: Boolean) {
                    onApiError(0, "")
                }
            })
    }

    /**
     * Runs alongside loadResult without the loading dialog, and only the success callback is
     * overridden here.
     */
    private fun loadAdvertise() {
        ApiClient.getInstance().getApiService().getAds("71")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvertiseBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<AdvertiseBean>>?) {
                    // isNullOrEmpty covers a null bean, null data and an empty list together. Only
                    // index 0 is used: with three ads returned, the first is shown and the rest
                    // are ignored.
                    if(!bean?.data.isNullOrEmpty()) {
                        advertise = bean?.data?.get(0)
                        binding.avatarImage.visibility = View.VISIBLE
                        Glide.with(MyApplication.context)
                        .load(advertise?.image_url)
                        .apply(MyApplication.placeholderOptions)
                        .into(binding.avatarImage)
                    }
                }
            })
    }

    private fun bindResult(bean: TrainResultBean) {
        binding.actionText.text = bean.score
        // With a category value C and a criteria list of 4 items, the count inserted into the text
        // is 4; null criteria gives 0.
        binding.scoreText.text = "根据${bean.category}官方${bean.criteria?.size ?: 0}项评分规则评定："
        binding.subtitleText.text = bean.error_correction
        binding.titleText.text = bean.advice
        // Clearing first means a repeated bind replaces the rows instead of appending duplicates;
        // null criteria leaves the list empty.
        criteriaList.clear()
        bean.criteria?.let {
            criteriaList.addAll(it)
        }
        // The full refresh is used because the whole list contents were replaced.
        resultAdapter.notifyDataSetChanged()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onAdvertiseClick(v: View) {
        AppUtils.handleAdvertiseClick(this, advertise)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, id: Int) {
            // The id is stored under "id", the key that onCreate reads back.
            val intent = Intent(context, TrainResultActivity::class.java).putExtra("id", id)
            context?.startActivity(intent)
        }
    }
}
