/*
 * Shows a paged list of speaking appointments, requested from the API with the fixed argument "3",
 * and fetches later pages through the adapter's load-more footer. The list, the page counter and
 * the adapter are shared by the request callbacks: each successful response appends to bookList,
 * which the adapter already holds, and advances page only when the server reports a next link.
 * init() must finish before loadPage() runs because the callbacks use cancelAdapter.
 */
package com.braveren.ielts.ui.exercise.train

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import app.ui.span.dialog.LoadingDialog
import com.braveren.ielts.R
import com.braveren.ielts.adapter.UserCancelAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.UserBookListBean
import com.braveren.ielts.databinding.ActivityBookCancelBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class BookCancelActivity : BaseActivity() {
    private lateinit var binding: ActivityBookCancelBinding
    private lateinit var cancelAdapter: UserCancelAdapter
    /**
     * The adapter holds this same list instance, so it is only ever cleared or added to, never
     * reassigned; each change is followed by notifyDataSetChanged.
     */
    private val bookList: ArrayList<UserBookListBean> = arrayListOf()
    /**
     * Next page number to request, starting at 1; it is not advanced after a failure, so the next
     * load-more asks for the same page again.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // cancelAdapter is lateinit and used by the response callbacks, so it has to be built
        // first.
        init()
        loadPage()
    }

    private fun onBackClick(view: View) = finish()

    private fun onDoneClick(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onRetryClick() {
        loadPage()
    }

    private fun loadPage() {
        // Only the first page blocks the screen with a dialog; later pages show progress in the
        // load-more footer.
        if (page == 1) {
            LoadingDialog.show(this, "")
        }
        ApiClient.getInstance().getApiService().getSpeakingAppointments("3", page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<UserBookListBean>>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                    // Puts the footer into its failed state so the user can trigger onRetryClick
                    // for the same page.
                    cancelAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<List<UserBookListBean>>?) {
                    LoadingDialog.dismiss()
                    // A first-page response replaces whatever the list held instead of appending
                    // to it.
                    if (page == 1)
                        bookList.clear()
                    bean?.let {
                        it.data?.let { list ->
                            bookList.addAll(list)
                        }
                        // Example: page 1 returns a next link, so page becomes 2 and loading
                        // completes; page 2 returns a blank link, so loading ends and page stays
                        // at 2.
                        if (it.links?.next.isNullOrBlank()) {
                            // no next page: end load-more with default arguments
                            cancelAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            page++
                            cancelAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                    // Runs even when bean is null, so a cleared first page still refreshes and can
                    // show the empty view.
                    cancelAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun init() {
        binding.navBar.imageLeft.setOnClickListener { onBackClick(it) }
        binding.navBar.textMore.text = "已取消课程"
        binding.titleView.setOnClickListener { onDoneClick(it) }
        // Inflated without a parent and handed to the adapter, which shows it whenever bookList is
        // empty.
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.messageText.text = "暂无数据~"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        cancelAdapter = UserCancelAdapter(R.layout.item_my_speaking, bookList)
        cancelAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        cancelAdapter.setEmptyView(blankBinding.root)
        binding.recyclerView.adapter = cancelAdapter
        cancelAdapter.loadMoreModule.setOnLoadMoreListener { onRetryClick() }
    }
}
