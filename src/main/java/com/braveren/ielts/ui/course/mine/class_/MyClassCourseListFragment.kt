/*
 * Shows a paged list of the user's charged class courses from the API, with pull-to-refresh and
 * load-more. The `page` field drives every request: a page 1 response replaces the list, and later
 * pages are appended to it. A swipe or an EventBus `StartRefresh` event resets `page` to 1 and
 * requests again. The fragment registers with the bus in `onCreate` and unregisters in
 * `onDestroy`. Tapping a row opens a live schedule or a play screen, but only when `param1` is
 * false.
 */
package com.braveren.ielts.ui.course.mine.class_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.api.ApiClient
import app.ui.span.ItemViewHelper

import com.braveren.ielts.R
import com.braveren.ielts.adapter.MyClassCourseAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MyClassCourseListBean
import com.braveren.ielts.bean.PlanModel
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentClassCourseListBinding
import com.braveren.ielts.event.StartRefresh
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.course.mine.CoursePlayActivity
import com.braveren.ielts.ui.course.mine.LiveCourseScheduleActivity
import com.braveren.ielts.view.ClassicsHeader

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyClassCourseListFragment : BaseFragment() {

    /**
     * Read from the `ARG_PARAM1` argument. It picks the API flag (1 or 0), sets the adapter's
     * compact mode, and turns item clicks off when true.
     */
    private var param1: Boolean = false
    private var param2: String? = null

    lateinit var binding: FragmentClassCourseListBinding
    private lateinit var courseAdapter: MyClassCourseAdapter
    /**
     * The adapter is given this same list instance, so changes made here only show after
     * `notifyDataSetChanged`.
     */
    private val courseList = ArrayList<MyClassCourseListBean>()
    /**
     * The next page to request. While it is 1, a response clears the list instead of appending to
     * it.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getBoolean(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // The bus delivers `refresh` from here until the unregister in `onDestroy`.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClassCourseListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.iconImage.setImageResource(R.mipmap.ic_course_empty)
        blankBinding.messageText.text = "暂无课程"

        binding.courseRecyclerView.layoutManager = LinearLayoutManager(context)
        courseAdapter = MyClassCourseAdapter(R.layout.item_my_course, courseList)
        courseAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        // Shown by the adapter whenever `courseList` is empty.
        courseAdapter.setEmptyView(blankBinding.root)
        courseAdapter.compact = param1
        binding.courseRecyclerView.adapter = courseAdapter
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            if (param1 == false) {
                //播放课程
                if (courseList[position].course?.course_mode == 1) {
                    LiveCourseScheduleActivity.start(context, courseList[position], false)
                } else {
                    val planModel = PlanModel()
                    planModel.coverImage = courseList[position].course?.cover_image_url ?: ""
                    planModel.name = courseList[position].course?.name ?: ""
                    planModel.classId = courseList[position].course?.id ?: 0
                    planModel.planId = courseList[position].id
                    planModel.expireTime = courseList[position].expired_at
                    CoursePlayActivity.start(context, planModel)
                }
            }

        }
        // A swipe takes the same path as a bus event, so both reset paging the same way.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refresh(StartRefresh())
        }
        courseAdapter.loadMoreModule.setOnLoadMoreListener {
            requestCourses()
        }
        // Fields outlive a recreated view, so paging restarts from the first page each time the
        // view is built.
        page = 1
        requestCourses()
    }


    fun requestCourses() {
        // Sends 1 when `param1` is true, otherwise 0, along with the current page.
        ApiClient.getInstance().getApiService().getChargedClassCourses(if (param1) 1 else 0, page)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            BaseObserver<List<MyClassCourseListBean>>(context) {
            override fun onApiError(code: Int, message: String?) {
                super.onApiError(code, message)
                // `page` only advances on success, so it still names the page that failed. A page
                // 1 failure stops the refresh spinner, while later failures mark load-more as
                // failed so the same page is requested again.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    courseAdapter.loadMoreModule.loadMoreFail()
                }
            }

            override fun onNetworkError(e: Throwable?, isChangeServer: Boolean) {
                // Network errors reuse the API error handling with code 0 and an empty message.
                onApiError(0, "")
            }


            override fun onSuccess(bean: BaseBean<List<MyClassCourseListBean>>?) {

                // A null body changes nothing and leaves the refresh and load-more states as they
                // were.
                bean?.let {
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                        courseList.clear()
                    }
                    courseList.addAll(bean.data ?: arrayListOf())
                    val next = bean.links?.next
                    // A null or blank next link ends paging. For example, if page 1 has a next
                    // link, `page` becomes 2; if page 2 then has none, `page` stays 2 and loading
                    // stops.
                    if (next == null || next.isBlank()) {
                        courseAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        page++
                        courseAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // A full redraw is used because a page 1 response may have cleared earlier
                    // rows.
                    courseAdapter.notifyDataSetChanged()
                }

            }
        })
    }


    companion object {
        private const val ARG_PARAM1 = "isExpire"
        private const val ARG_PARAM2 = "param2"


        /**
         * Places both values into the arguments, which `onCreate` reads back.
         */
        @JvmStatic
        fun newInstance(param1: Boolean, param2: String): MyClassCourseListFragment {
            return MyClassCourseListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }
    }


    /**
     * Runs on the main thread because it starts the request and then touches the refresh and
     * adapter views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(startRefresh: StartRefresh?) {
        page = 1
        requestCourses()
    }
}
