/*
 * Shows public-class camps in a header list above a paged list of video courses, with
 * pull-to-refresh and load-more. The first load and every refresh request the camps first. Their
 * success handler, and also their API-error handler, then reset pageNumber to 1 and request the
 * first course page. A network error on the camp request only ends the refresh as failed, so the
 * courses are not reloaded. Load-more requests the page in pageNumber and appends it. Both
 * adapters hold the fragment's lists, which are changed in place. After each course page, header
 * sections are shown or hidden depending on which list is empty.
 */
package com.braveren.ielts.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import com.braveren.ielts.R
import com.braveren.ielts.adapter.CampListAdapter
import com.braveren.ielts.adapter.VideoCourseAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.CampListBean
import com.braveren.ielts.bean.VideoCourseBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentPublicCourseBinding
import com.braveren.ielts.databinding.HeaderMyPublicBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.main.MaterialDetailActivity
import com.braveren.ielts.view.ClassicsHeader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class PublicFragment : BaseFragment() {
    private lateinit var binding: FragmentPublicCourseBinding
    private lateinit var headerBinding: HeaderMyPublicBinding
    private lateinit var blankBinding: BlankPageLayoutBinding

    private lateinit var courseAdapter: VideoCourseAdapter
    private lateinit var campAdapter: CampListAdapter

    private val courseList = ArrayList<VideoCourseBean>()
    private val campList = ArrayList<CampListBean>()

    private var extraParam1: String? = null
    private var extraParam2: String? = null
    /**
     * Holds the next course page to request, and page 1 means replace rather than append. For
     * example, page 1 comes back with a next link, so this becomes 2 and the next load-more
     * appends page 2.
     */
    private var pageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            extraParam1 = it.getString("param1")
            extraParam2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPublicCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))

        headerBinding = HeaderMyPublicBinding.inflate(layoutInflater)
        blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        courseAdapter = VideoCourseAdapter(R.layout.item_video_course, courseList)
        // The camp list sits inside the course adapter's header, so it scrolls together with the
        // courses.
        courseAdapter.addHeaderView(headerBinding.root)
        courseAdapter.setEmptyView(blankBinding.root)
        courseAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        binding.recyclerView.adapter = courseAdapter

        headerBinding.itemRecycler.layoutManager = LinearLayoutManager(context)
        campAdapter = CampListAdapter(R.layout.item_camp_list, campList)
        headerBinding.itemRecycler.adapter = campAdapter
        // A refresh always starts over from the camp request, which in turn reloads the first
        // course page.
        binding.refreshLayout.setOnRefreshListener {
            loadCamps()
        }
        // Load-more uses pageNumber as it stands and does not reset it.
        courseAdapter.loadMoreModule.setOnLoadMoreListener {
            loadCourses()
        }
        campAdapter.setOnItemClickListener { _, _, position ->
            MaterialDetailActivity.start(context, campList[position].id, "2")
        }
        courseAdapter.setOnItemClickListener { _, _, position ->
            CourseDetailActivity.start(context, courseList[position].id)
        }
        loadCamps()
    }

    private fun loadCamps() {
        ApiClient.getInstance().getApiService()
            .getCampList("public_class", 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<List<CampListBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<CampListBean>>?) {
                    // The list is cleared even when the response carries no data, which leaves the
                    // camp section empty.
                    campList.clear()
                    bean?.data?.let { campList.addAll(it) }
                    campAdapter.notifyDataSetChanged()
                    // pageNumber must be reset before loadCourses so that the first page replaces
                    // the old courses instead of being appended to them.
                    pageNumber = 1
                    loadCourses()
                }

                override fun onNetworkError(throwable: Throwable?, hideToast: Boolean) {
                    // The courses are not requested here, so the list keeps what it last showed.
                    binding.refreshLayout.finishRefresh(false)
                }

                // Courses are still loaded when the camp list request fails
                override fun onApiError(code: Int, message: String?) {
                    pageNumber = 1
                    loadCourses()
                }

            })
    }

    private fun loadCourses() {
        ApiClient.getInstance().getApiService()
            .getCourseList(1, pageNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<VideoCourseBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<VideoCourseBean>>?) {
                    if (bean == null) return
                    // Page 1 comes from a refresh or the first load, so the spinner is stopped and
                    // the old courses are dropped.
                    if (pageNumber == 1) {
                        binding.refreshLayout.finishRefresh()
                        courseList.clear()
                    }
                    bean.data?.let {
                        courseList.addAll(it)
                    }
                    // No link to a next page means the last page was loaded
                    if (bean.links?.next.isNullOrBlank()) {
                        courseAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        // pageNumber only advances when a next page exists. After a last page it
                        // stays put and loadMoreEnd stops further requests.
                        pageNumber++
                        courseAdapter.loadMoreModule.loadMoreComplete()
                    }
                    if (campList.isEmpty() && courseList.isEmpty()) {
                        courseAdapter.setEmptyView(blankBinding.root)
                        courseAdapter.isUseEmpty = false
                    } else {
                        // Only one branch runs. When camps are empty, countText keeps whatever
                        // visibility it had before. When only courses are empty, listLayout keeps
                        // its previous visibility. Both are set visible only when both lists have
                        // items.
                        if (campList.isEmpty()) {
                            headerBinding.listLayout.visibility = View.GONE
                        } else if (courseList.isEmpty()) {
                            headerBinding.countText.visibility = View.GONE
                        } else {
                            headerBinding.listLayout.visibility = View.VISIBLE
                            headerBinding.countText.visibility = View.VISIBLE
                        }
                    }
                    courseAdapter.notifyDataSetChanged()
                }

                override fun onApiError(code: Int, message: String?) {
                    // A failed course request ends the refresh and the load-more as failed,
                    // whichever of the two started it.
                    binding.refreshLayout.finishRefresh(false)
                    courseAdapter.loadMoreModule.loadMoreFail()
                    courseAdapter.setEmptyView(blankBinding.root)
                    courseAdapter.isUseEmpty = false
                }

                override fun onNetworkError(throwable: Throwable?, hideToast: Boolean) {
                    // Network failures get the same handling as API errors.
                    onApiError(0, "")
                }

            })
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PublicFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onCreate.
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
