/*
 * Shows a two-column grid of radio albums: either the paged top-level channel list or, when
 * started with the isSeries extra, the albums inside the series passed as radioBean. onCreate
 * builds the views and listeners through init, then loadData fetches the first page.
 * Pull-to-refresh resets page to 1, while load-more reuses the current page; both share the page
 * counter and radioList, which the adapter reads directly. Item clicks lead to AlbumActivity,
 * RadioConvertActivity or a nested series list, or first call activate to record a play for a free
 * album that is not yet activated. A RESULT_OK from MyRadioActivity reloads the list, and a series
 * screen passes RESULT_OK back to its opener.
 */
package com.braveren.ielts.ui.exercise.radio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.RadioListAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.RadioListBean
import com.braveren.ielts.databinding.ActivityRadioListBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.HeaderRadioListBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.view.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import app.ui.span.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class RadioListActivity : BaseActivity() {
    lateinit var binding: ActivityRadioListBinding
    lateinit var headerBinding: HeaderRadioListBinding
    var isSeries: Boolean = false
    var radioBean: RadioListBean? = null
    val radioList = arrayListOf<RadioListBean>()
    lateinit var radioListAdapter: RadioListAdapter
    /**
     * Next page to request from getRadioAlbums. It is reset to 1 on refresh and advanced only
     * after a successful response that has a next link. getChildRadioAlbums does not take it, but
     * the callbacks still use it to choose between replacing and appending.
     */
    private var page = 1

    /**
     * Picks the series request or the paged channel request from isSeries. A null radioBean or id
     * is sent as an empty string.
     */
    private fun loadData() {
        val observable: Observable<BaseBean<List<RadioListBean>>> = if (isSeries) {
            ApiClient.getInstance().getApiService().getChildRadioAlbums(radioBean?.id?.toString() ?: "")
        } else {
            ApiClient.getInstance().getApiService().getRadioAlbums(page)
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<RadioListBean>>(this) {
                    // A failed first page ends the refresh as failed and closes the loading dialog
                    // opened in onCreate. A failed later page only puts the load-more footer into
                    // its failure state.
                    override fun onApiError(code: Int, msg: String?) {
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh(false)
                            LoadingDialog.dismiss()
                        } else {
                            radioListAdapter.loadMoreModule.loadMoreFail()
                        }
                    }

                    override fun onNetworkError(e: Throwable?, showError: Boolean) {
                        // Network errors go through the API-error path with code 0, so both kinds
                        // of failure are handled the same way.
                        this.onApiError(0, "")
                    }

                    override fun onSuccess(bean: BaseBean<List<RadioListBean>>?) {
                        LoadingDialog.dismiss()
                        bean?.let {
                            // The first page clears the list before adding. For example, after
                            // pages 1 and 2 are loaded, a refresh sets page to 1, this clears the
                            // list, page 1's items are added, and a next link moves page to 2
                            // again.
                            if (page == 1) {
                                radioList.clear()
                                binding.refreshLayout.finishRefresh()
                            }
                            radioList.addAll(it.data)
                            // No next link means the last page has been loaded
                            if (it.links?.next.isNullOrBlank()) {
                                radioListAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                page++
                                radioListAdapter.loadMoreModule.loadMoreComplete()
                            }
                            // Inside a free or already activated series every album is accessible
                            if (isSeries && (radioBean?.is_free == true || radioBean?.is_activate == true)) {
                                radioListAdapter.setHideVipLabel(true)
                            }
                            // The adapter was built on radioList itself, so the in-place changes
                            // above only show after this full refresh.
                            radioListAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    /**
     * Records a play for the album at position. On success it marks the album activated locally,
     * then opens it either as a nested series list (request 1001) or in AlbumActivity. On failure
     * it only closes the dialog, so nothing opens.
     */
    private fun activate(position: Int, toSeries: Boolean) {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().recordAlbumPlay(radioList[position].id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(this) {
                    override fun onApiError(code: Int, msg: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onNetworkError(e: Throwable?, showError: Boolean) {
                        this.onApiError(0, "")
                    }

                    override fun onSuccess(bean: BaseBean<Any>?) {
                        LoadingDialog.dismiss()
                        // The local flag makes the next tap on this item skip activate without
                        // reloading the list.
                        radioList[position].is_activate = true
                        radioListAdapter.notifyDataSetChanged()
                        if (toSeries) {
                            startActivityForResult(Intent(this@RadioListActivity, RadioListActivity::class.java).apply {
                                putExtra("isSeries", true)
                                putExtra("radioBean", radioList[position])
                            }, 1001)
                        } else {
                            AlbumActivity.start(this@RadioListActivity, radioList[position].id.toString(), radioList[position].version ?: 0, false)
                        }
                    }
                })
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onMyRadioClick(view: View) {
        startActivityForResult(Intent(this, MyRadioActivity::class.java), 100)
    }

    fun onMyRadioHeaderClick(view: View) {
        startActivityForResult(Intent(this, MyRadioActivity::class.java), 100)
    }

    fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    /**
     * Relies on page having been advanced by the last successful load.
     */
    fun onLoadMore() {
        loadData()
    }

    /**
     * Inside a series, access depends on the series' own is_free or is_activate and not the item's
     * flags. At top level, a free, unactivated series (has_children true, is_free true,
     * is_activate null) goes through activate(i, true) before it opens. A non-series item that is
     * neither activated nor free (is_activate false, is_free false) goes to RadioConvertActivity.
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (isSeries) {
            radioBean?.let { series ->
                if (series.is_free == true || series.is_activate == true) {
                    AlbumActivity.start(this, radioList[i].id.toString(), radioBean?.version
                            ?: 0, false)
                } else {
                    RadioConvertActivity.start(this, radioList[i], isSeries)
                }
            }
        } else {
            if (radioList[i].has_children == true) {
                if (radioList[i].is_free == true && radioList[i].is_activate != true) {
                    activate(i, true)
                } else {
                    startActivityForResult(Intent(this, RadioListActivity::class.java).apply {
                        putExtra("isSeries", true)
                        putExtra("radioBean", radioList[i])
                    }, 1001)
                }
            } else {
                if (radioList[i].is_activate == true) {
                    AlbumActivity.start(this, radioList[i].id.toString(), radioList[i].version
                            ?: 0, false)
                } else {
                    if (radioList[i].is_free == true) {
                        activate(i, false)
                    } else {
                        RadioConvertActivity.start(this, radioList[i], false)
                    }
                }
            }
        }
    }

    /**
     * Must run after binding is set and before loadData, because the load callbacks use
     * radioListAdapter and refreshLayout.
     */
    private fun init() {
        isSeries = intent.getBooleanExtra("isSeries", false)
        radioBean = intent.getParcelableExtra("radioBean")

        binding.imageView.setOnClickListener(this::onBackClick)
        binding.thirdTextView.text = if (isSeries) "系列专辑" else "听力频道"

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))

        headerBinding = HeaderRadioListBinding.bind(layoutInflater.inflate(R.layout.header_radio_list, null))
        binding.secondTextView.setOnClickListener(this::onMyRadioClick)
        headerBinding.firstText.setOnClickListener(this::onMyRadioHeaderClick)

        val blankBinding = BlankPageLayoutBinding.bind(layoutInflater.inflate(R.layout.blank_page_layout, null))
        blankBinding.messageText.text = "暂无音频"
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        radioListAdapter = RadioListAdapter(R.layout.item_radio, radioList)
        radioListAdapter.setEmptyView(blankBinding.root)
        // ItemViewHelper supplies the footer view that load-more success, end and failure states
        // are drawn in.
        radioListAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        binding.recyclerView.adapter = radioListAdapter

        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        radioListAdapter.loadMoreModule.setOnLoadMoreListener(this::onLoadMore)
        radioListAdapter.setOnItemClickListener(this::onItemClick)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100 (MyRadioActivity) triggers a reload from page 1. Any RESULT_OK,
        // including one from a nested series opened with 1001, is handled by the check below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                page = 1
                loadData()
            }
            // Passes RESULT_OK up the chain of nested series screens to the list that opened this
            // one.
            if (isSeries) {
                setResult(Activity.RESULT_OK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadioListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // Shown before the first load; the first-page success or error callbacks close it.
        LoadingDialog.show(this, "")
        loadData()
    }
}
