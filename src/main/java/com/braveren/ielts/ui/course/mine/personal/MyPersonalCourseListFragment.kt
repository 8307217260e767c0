/*
 * Shows one page after another of the user's personal courses, either the current or the expired
 * list as chosen by a fragment argument, with pull-to-refresh and load-more. Each reload goes
 * through refresh, which resets page to 1 and bumps refreshCount, then calls loadCourses.
 * loadCourses captures that count so callbacks from an older load are dropped. A first-page result
 * replaces courseList, a later page appends, and page only moves forward when the response carries
 * a next link. The fragment listens on the default EventBus from onCreate to onDestroy, so a
 * posted StartRefresh reloads the list.
 */
package com.braveren.ielts.ui.course.mine.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import com.braveren.ielts.R
import com.braveren.ielts.adapter.MyPersonalCourseAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MyClassCourseListBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentMyPersonalCourseListBinding
import com.braveren.ielts.event.StartRefresh
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.course.mine.LiveCourseScheduleActivity
import com.braveren.ielts.view.ClassicsHeader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPersonalCourseListFragment : BaseFragment() {
    /**
     * Picks the list the API returns (1 for expired, 0 otherwise), fades the items and turns off
     * item clicks.
     */
    private var expired: Boolean = false
    private var extraParam: String? = null
    private lateinit var binding: FragmentMyPersonalCourseListBinding
    /**
     * Next page to request; while it is 1, a result replaces the list rather than appending to it.
     */
    private var page = 1
    /**
     * Load counter; every refresh raises it, and responses captured under an older value are
     * ignored.
     */
    private var refreshCount = 0
    /**
     * The adapter's backing list, changed in place and then redrawn with notifyDataSetChanged.
     */
    private val courseList = arrayListOf<MyClassCourseListBean>()
    private lateinit var courseAdapter: MyPersonalCourseAdapter

    companion object {
        @JvmStatic
        fun newInstance(isExpire: Boolean, extraParam: String) =
            MyPersonalCourseListFragment().apply {
                // These keys must match the ones onCreate reads back.
                arguments = Bundle().apply {
                    putBoolean("isExpire", isExpire)
                    putString("param2", extraParam)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, expired stays false and extraParam stays null.
        arguments?.let {
            expired = it.getBoolean("isExpire")
            extraParam = it.getString("param2")
        }
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyPersonalCourseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        // Inflated with no parent; the adapter shows it while courseList is empty.
        val bind = BlankPageLayoutBinding.inflate(layoutInflater)
        bind.messageText.text = "暂无课程"
        bind.iconImage.setImageResource(R.drawable.icon_blank_course)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        courseAdapter =
            MyPersonalCourseAdapter(R.layout.layout_home_class_course_item, courseList)
        courseAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        courseAdapter.setEmptyView(bind.root)
        courseAdapter.faded = expired
        binding.recyclerView.adapter = courseAdapter

        // Swipe-to-refresh takes the same path as a posted StartRefresh event.
        binding.refreshLayout.setOnRefreshListener { refresh(StartRefresh()) }
        // Requests the current page, which the last successful load has already advanced.
        courseAdapter.loadMoreModule.setOnLoadMoreListener { loadCourses() }
        courseAdapter.setOnItemClickListener { _, _, position ->
            if (!expired) {
                LiveCourseScheduleActivity.start(
                    context,
                    courseList[position],
                    true
                )
            }
        }
        // First load of page 1 once the adapter is attached.
        refresh(null)
    }

    /**
     * EventBus delivers StartRefresh on the main thread, and the fragment also calls this directly
     * with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(e: StartRefresh?) {
        page = 1
        refreshCount++
        loadCourses()
    }

    private fun loadCourses() {
        // Example: a page-2 load starts with count 1, a refresh raises refreshCount to 2, and the
        // late page-2 reply is discarded.
        val count = refreshCount
        ApiClient.getInstance().getApiService().getMyCourseList(if (expired) 1 else 0, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MyClassCourseListBean>>(context) {
                override fun onNetworkError(e: Throwable?, isNetworkConnected: Boolean) {
                    // Network failures get the same handling as an API error, with code 0.
                    onApiError(0, "")
                }

                override fun onApiError(errCode: Int, errorMsg: String?) {
                    super.onApiError(errCode, errorMsg)
                    if (count != refreshCount) return
                    // Page 1 means the failed call was a refresh; otherwise it was a load-more.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        courseAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onSuccess(bean: BaseBean<List<MyClassCourseListBean>>?) {
                    if (count != refreshCount) return
                    bean?.let { data ->
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh()
                            courseList.clear()
                        }
                        data.data?.also {
                            courseList.addAll(it)
                        }

                        // A missing or blank next link ends paging. Otherwise page goes up, so a
                        // page-1 reply with a next link makes the next load-more ask for page 2.
                        if (data.links?.next.isNullOrBlank()) {
                            // 这里的作用是告诉适配器，该列表数据到底了
                            courseAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            ++page
                            courseAdapter.loadMoreModule.loadMoreComplete()
                        }
                        courseAdapter.notifyDataSetChanged()
                    }
                }
            })
    }
}
