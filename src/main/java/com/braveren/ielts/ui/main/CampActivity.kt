/*
 * Shows a paged list of training camps fetched from the API service. onCreate builds the views in
 * init, shows a loading dialog and requests the first page. Pull-to-refresh resets page to 1 and
 * fetches again, while load-more fetches whatever page currently holds. Both paths go through
 * loadCamps, where page decides whether a result replaces the list or is appended to it. The
 * adapter is built on the same camps list, so loadCamps changes that list and then calls
 * notifyDataSetChanged.
 */
package com.braveren.ielts.ui.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.ielts.R
import com.braveren.ielts.adapter.CampListAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.CampListBean
import com.braveren.ielts.databinding.ActivityCampBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.view.ClassicsHeader
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import app.ui.span.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CampActivity : BaseActivity() {
    private lateinit var binding: ActivityCampBinding
    private val camps = ArrayList<CampListBean>()
    private lateinit var campAdapter: CampListAdapter
    /**
     * Next page to request. It advances only after a response with a non-blank next link, so after
     * page 1 returns such a link it becomes 2 and the next load-more fetches page 2.
     */
    private var page = 1

    fun loadCamps() {
        ApiClient.getInstance().getApiService().getCampList("training_camp", page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<CampListBean>>(this) {
                // A failure on page 1 ends the refresh as failed; on later pages load-more is
                // marked failed, and page stays unchanged so a retry asks for the same page.
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        campAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onNetworkError(e: Throwable?, hideToast: Boolean) {
                    // Network failures take the same path as API errors.
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<CampListBean>>?) {
                    LoadingDialog.dismiss()
                    if (bean != null) {
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh()
                            // The list is cleared only for page 1, so a refresh replaces the old
                            // items while later pages are appended.
                            camps.clear()
                        }
                        val newCamps = bean.data
                        newCamps?.let { camps.addAll(it) }
                        // No link to a next page means the list is complete
                        val next = bean.links?.next
                        if (next == null || next.isBlank()) {
                            campAdapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            page += 1
                            campAdapter.loadMoreModule.loadMoreComplete()
                        }
                        campAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        LoadingDialog.show(this, "")
        loadCamps()
    }

    fun init() {
        binding.navBar.imageLeft.setOnClickListener { finish() }
        binding.navBar.textMore.text = "训练营"
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        val blank = BlankPageLayoutBinding.inflate(layoutInflater)
        blank.messageText.text = "暂无数据"
        binding.campList.layoutManager = LinearLayoutManager(this)
        // The adapter receives the camps list itself, which is why loadCamps only has to call
        // notifyDataSetChanged.
        campAdapter = CampListAdapter(R.layout.item_camp_layout, camps)
        campAdapter.setEmptyView(blank.root)
        campAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        binding.campList.adapter = campAdapter
        binding.refreshLayout.setOnRefreshListener {
            // Resetting page before the request makes onSuccess clear the list instead of
            // appending to it.
            page = 1
            loadCamps()
        }
        campAdapter.loadMoreModule.setOnLoadMoreListener {
            loadCamps()
        }
        // The click position is used directly as an index into camps.
        campAdapter.setOnItemClickListener { _, _, position ->
            MaterialDetailActivity.start(
                this,
                camps[position].id,
                "2"
            )
        }
    }
}
