/*
 * Shows the child albums of one parent, given by the parentId extra, in a two-column grid and
 * opens a tapped album in AlbumActivity. onCreate reads parentId, sets up the nav bar and adapter
 * in init, then calls loadSeries once. There is no refresh or paging, so seriesList holds a single
 * response. A missing extra leaves parentId at 0, which is still sent to the server as "0".
 */
package com.braveren.ielts.ui.exercise.radio

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.RadioListAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.RadioListBean
import com.braveren.ielts.databinding.ActivityMyRadioBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import app.ui.span.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RadioSeriesActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra key for the parent album id. It is read with getIntExtra, so callers must
         * put it as an Int.
         */
        const val ARG_PARENT_ID = "parentId"
    }

    lateinit var binding: ActivityMyRadioBinding
    lateinit var radioListAdapter: RadioListAdapter

    private var parentId: Int = 0
    private val seriesList = arrayListOf<RadioListBean>()

    /**
     * Shows the loading dialog and closes it on success, API error or network error. It appends
     * without clearing, so each call adds the response's items after any already in seriesList.
     */
    private fun loadSeries() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getChildRadioAlbums(parentId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<RadioListBean>>(this) {
                    override fun onApiError(code: Int, msg: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onNetworkError(e: Throwable?, showError: Boolean) {
                        this.onApiError(0, "")
                    }

                    override fun onSuccess(bean: BaseBean<List<RadioListBean>>?) {
                        LoadingDialog.dismiss()
                        bean?.let {
                            seriesList.addAll(it.data)
                            radioListAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Opens the album with its own version, or 0 when the version is null.
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        AlbumActivity.start(this, seriesList[i].id.toString(), seriesList[i].version ?: 0, false)
    }

    private fun init() {
        binding.navBar.apply {
            imageLeft.setOnClickListener(this@RadioSeriesActivity::onBackClick)
            textMore.text = "我的系列专辑"
            textRight.isInvisible = true
        }

        // The blank page is set as the adapter's empty view, so it shows while seriesList is
        // empty, including before the response arrives.
        val blankBinding = BlankPageLayoutBinding.bind(layoutInflater.inflate(R.layout.blank_page_layout, null))
        blankBinding.messageText.text = "暂无音频"
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        radioListAdapter = RadioListAdapter(R.layout.item_radio, seriesList)
        radioListAdapter.setEmptyView(blankBinding.root)
        radioListAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        binding.recyclerView.adapter = radioListAdapter

        // Registered as a child-click listener rather than an item-click listener, so onItemClick
        // runs for clicks on the item's child views.
        radioListAdapter.setOnItemChildClickListener(this::onItemClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRadioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read before loadSeries, which builds its request from this value.
        parentId = intent.getIntExtra(ARG_PARENT_ID, 0)
        init()
        loadSeries()
    }
}
