/*
 * Shows a paged, pull-to-refresh list of video courses from getFilteredCourses and opens
 * CourseDetailActivity with the tapped course's id. pageIndex is the shared cursor. A refresh
 * resets it to 1, and each successful page with a non-blank links.next moves it forward. Load-more
 * requests whichever page it currently points at. Page 1 results replace the courses list, later
 * pages are appended, and the adapter is then told the whole data set changed. The loading dialog
 * shown before the first request is dismissed in both the success and the error callbacks.
 */
package com.braveren.ielts.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.VideoCourseAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.VideoCourseBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentVideoCourseBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.view.ClassicsHeader
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import app.ui.span.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class VideoCourseFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentVideoCourseBinding
    private lateinit var courseAdapter: VideoCourseAdapter
    /**
     * This list is shared with the adapter and with onItemClick and is only changed in place, so
     * adapter positions stay valid indexes into it.
     */
    private val courses = ArrayList<VideoCourseBean>()
    /**
     * This is the 1-based page for the next request. For example, after page 1 succeeds with a
     * next link, it becomes 2, so load-more asks for page 2; a refresh sets it back to 1.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.iconImage.setImageResource(R.drawable.course_no_data_img)
        blankBinding.messageText.text = "暂无课程"
        //初始化下拉刷新
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        //初始化Adapter和recyclerView
        binding.courseList.layoutManager = LinearLayoutManager(context)
        courseAdapter = VideoCourseAdapter(R.layout.item_course_list, courses)
        // ItemViewHelper supplies the footer view that the load-more module shows for its loading,
        // end and fail states.
        courseAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        courseAdapter.setEmptyView(blankBinding.root)
        binding.courseList.adapter = courseAdapter

        //添加Listener
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        // Load-more does not touch pageIndex, so it fetches the page left there by the last
        // successful response.
        courseAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        courseAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        //加载网络数据
        LoadingDialog.show(context, "")
        // The dialog is shown only for the first load; refresh and load-more rely on their own
        // indicators.
        loadCourses()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the page before loading makes onSuccess clear courses, so a refresh replaces
        // the list instead of appending to it.
        pageIndex = 1
        loadCourses()
    }

    private fun onLoadMore() {
        loadCourses()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes courses, because the adapter displays that same list.
        CourseDetailActivity.start(context, courses[position].id)
    }

    private fun loadCourses() {
        // The first three arguments are fixed filters; only the page number changes between calls.
        ApiClient.getInstance().getApiService().getFilteredCourses(2, 2, 3, pageIndex)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<VideoCourseBean>>(context) {

                override fun onSuccess(bean: BaseBean<List<VideoCourseBean>>?) {
                    LoadingDialog.dismiss()
                    binding.refreshLayout.finishRefresh()
                    // This test runs before pageIndex is advanced below, so it looks at the page
                    // just requested; on page 1 the list is cleared even when bean is null.
                    if (pageIndex == 1) courses.clear()
                    bean?.apply {
                        data?.also { courses.addAll(it) }
                        // A missing or blank next link marks the last page, and loadMoreEnd stops
                        // further load-more. For example, if page 3 has no next link, pageIndex
                        // stays 3.
                        if (links?.next.isNullOrBlank()) {
                            courseAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            // pageIndex advances only after a successful page that has a next
                            // link, so a failed load-more retries the same page.
                            pageIndex++
                            courseAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                    // A full notify covers both cases: page 1 may have removed items, and later
                    // pages add a varying number of rows.
                    courseAdapter.notifyDataSetChanged()
                }

                override fun onNetworkError(throwable: Throwable?, showError: Boolean) {
                    // Network failures go through the API error path with placeholder values, so
                    // both failure kinds clean up the same way.
                    onApiError(0, "")
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                    // loadMoreFail lets the user retry, and because pageIndex was not advanced,
                    // the retry asks for the same page again.
                    courseAdapter.loadMoreModule.loadMoreFail()
                    binding.refreshLayout.finishRefresh(false)
                }
            })
    }

    companion object {
        /**
         * newInstance puts the two strings into the argument bundle, so onCreate can read them
         * back after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VideoCourseFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
