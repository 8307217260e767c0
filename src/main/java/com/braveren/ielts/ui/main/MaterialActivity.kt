/*
 * Shows a paged list of materials fetched from the API, with pull-to-refresh and load-more. The
 * page field holds the next page to request, and every load goes through loadMaterials. A response
 * for page 1 replaces the list, and any later page is appended to it. Tapping an item opens the
 * detail screen for that material's id.
 */
package com.braveren.ielts.ui.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.ielts.R
import com.braveren.ielts.adapter.MaterialAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MaterialBean
import com.braveren.ielts.databinding.ActivityMaterialBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.view.ClassicsHeader
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import app.ui.span.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MaterialActivity : BaseActivity() {


    private lateinit var materialAdapter: MaterialAdapter
    private lateinit var binding: ActivityMaterialBinding

    private val materials = arrayListOf<MaterialBean>()

    /**
     * Next page to request. It only advances when a response carries a next link, so a failed
     * load-more retries the same page.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        // This dialog is dismissed only when a page-1 request succeeds or fails.
        LoadingDialog.show(this,"")
        loadMaterials()
    }

    fun init() {
        binding.navBar.apply {
            imageLeft.setOnClickListener { finish() }
            textMore.text = "资料中心"
        }
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the next success clear the list instead of appending to it.
            page = 1
            loadMaterials()
        }

        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.messageText.text = "暂无数据"

        binding.recyclerView.layoutManager = LinearLayoutManager(this@MaterialActivity)
        materialAdapter = MaterialAdapter(R.layout.item_material, materials)
        materialAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        materialAdapter.setEmptyView(blankBinding.root)
        binding.recyclerView.adapter = materialAdapter

        // The position can index materials directly because the adapter was built on that same
        // list.
        materialAdapter.setOnItemClickListener { _, _, position ->
            MaterialDetailActivity.start(this@MaterialActivity, materials[position].id, "1")
        }

        materialAdapter.loadMoreModule.setOnLoadMoreListener { loadMaterials() }
    }

    fun loadMaterials() {
        ApiClient.getInstance().getApiService().getMaterialList(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MaterialBean>>(this) {
                override fun onSuccess(response: BaseBean<List<MaterialBean>>?) {
                    response?.let {
                        // Page 1 means the first load or a refresh, so this closes the dialog,
                        // ends the refresh and drops the old items.
                        if (page == 1) {
                            LoadingDialog.dismiss()
                            binding.refreshLayout.finishRefresh()
                            materials.clear()
                        }
                        materials.addAll(it.data)

                        // A null or blank next link marks the last page. For example, if page 3
                        // has no next link, loadMoreEnd stops further loads and page stays 3.
                        if (it.links?.next.isNullOrBlank()) {
                            materialAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            page++
                            materialAdapter.loadMoreModule.loadMoreComplete()
                        }
                        materialAdapter.notifyDataSetChanged()
                    }
                }

                override fun onApiError(code: Int, msg: String?) {
                    // Each error ends whatever started the request: the refresh spinner and dialog
                    // for page 1, or the load-more footer for any later page.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                        LoadingDialog.dismiss()
                    } else {
                        materialAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onNetworkError(e: Throwable?, isNetWorkError: Boolean) {
                    // Network errors follow the same path as API errors; the code and message are
                    // not used.
                    onApiError(0, "")
                }
            })
    }
}
