/*
 * Shows the user's public courses in a pull-to-refresh, paged list whose header holds a nested
 * list of camps. Every full load starts with the camps request, and its success or API error
 * resets the page to 1 and asks for the first course page; later course pages come from the
 * load-more callback. Both lists are fragment fields that the adapters read directly, so each
 * clear or append is followed by a notify call. Empty view and header visibility are decided only
 * after a course response, from both lists together.
 */
package com.braveren.ielts.ui.course.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.ielts.R
import com.braveren.ielts.adapter.MyCampListAdapter
import com.braveren.ielts.adapter.MyPublicCourseAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MyCampListBean
import com.braveren.ielts.bean.MyPublicCourseListBean
import com.braveren.ielts.bean.PlanModel
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentPublicCourseBinding
import com.braveren.ielts.databinding.HeaderMyPublicBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.main.MaterialDetailActivity
import com.braveren.ielts.view.ClassicsHeader
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class PublicCourseFragment : BaseFragment() {
    private var isSign: Boolean = false
    private var extraParam: String? = null
    private lateinit var binding: FragmentPublicCourseBinding
    private lateinit var headerBinding: HeaderMyPublicBinding
    private lateinit var blankBinding: BlankPageLayoutBinding
    private lateinit var courseAdapter: MyPublicCourseAdapter
    private lateinit var campAdapter: MyCampListAdapter
    /**
     * Handed to courseAdapter as its data; it is changed in place and never replaced, so the
     * adapter always sees the current items.
     */
    private val list = ArrayList<MyPublicCourseListBean>()
    private val camps = ArrayList<MyCampListBean>()

    /**
     * Next course page to request; it is reset to 1 before a fresh load and moves on only when a
     * response has a next link.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPublicCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        // Header and blank views are inflated without a parent because the adapter attaches them
        // itself.
        headerBinding = HeaderMyPublicBinding.inflate(layoutInflater)
        blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        courseAdapter = MyPublicCourseAdapter(R.layout.my_public_course_item_layout, list)
        courseAdapter.addHeaderView(headerBinding.root)
        courseAdapter.setEmptyView(blankBinding.root)
        courseAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        binding.recyclerView.adapter = courseAdapter

        headerBinding.itemRecycler.layoutManager = LinearLayoutManager(context)
        campAdapter = MyCampListAdapter(R.layout.my_camp_item_layout, camps)
        headerBinding.itemRecycler.adapter = campAdapter

        // Pull-to-refresh reloads camps first; courses follow from that request's callbacks, which
        // is where the spinner is finished.
        binding.refreshLayout.setOnRefreshListener {
            loadCamps()
        }

        courseAdapter.loadMoreModule.setOnLoadMoreListener {
            loadCourses()
        }

        // A camp with no community group opens the detail screen with id 0.
        campAdapter.setOnItemClickListener { _, _, position ->
            MaterialDetailActivity.start(
                context, camps[position].community_group?.id ?: 0, "2"
            )
        }

        // Builds the play model from the tapped entry; missing course fields fall back to an empty
        // string or 0.
        courseAdapter.setOnItemClickListener { _, _, position ->
            val model = PlanModel()
            model.coverImage = list[position].course?.cover_image_url ?: ""
            model.name = list[position].course?.name ?: ""
            model.classId = list[position].course?.id ?: 0
            model.planId = list[position].id
            model.expireTime = list[position].expired_at
            model.isPublic = true
            CoursePlayActivity.start(context, model)
        }
        // The first load takes the same path as a pull-to-refresh.
        loadCamps()
    }

    private fun loadCamps() {
        ApiClient.getInstance().getApiService().getMyCamps("public_class", 0).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MyCampListBean>>(context) {
                // A camp API error still loads courses, starting again from the first page.
                override fun onApiError(code: Int, message: String?) {
                    page = 1
                    loadCourses()
                }

                // A camp network error ends the refresh as failed without requesting courses, so
                // the course list keeps what it already showed.
                override fun onNetworkError(e: Throwable?, showError: Boolean) {
                    binding.refreshLayout.finishRefresh(false)
                }

                override fun onSuccess(bean: BaseBean<List<MyCampListBean>>?) {
                    camps.clear()
                    bean?.data?.let { camps.addAll(it) }
                    campAdapter.notifyDataSetChanged()
                    page = 1
                    loadCourses()
                }

            })
    }

    private fun loadCourses() {
        ApiClient.getInstance().getApiService().getFreeCourses(0, page).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<List<MyPublicCourseListBean>>(context) {
            // Any course failure marks both refresh and load-more as failed and shows the blank
            // view without the header.
            override fun onApiError(code: Int, message: String?) {
                binding.refreshLayout.finishRefresh(false)
                courseAdapter.loadMoreModule.loadMoreFail()
                courseAdapter.setEmptyView(blankBinding.root)
                courseAdapter.headerWithEmptyEnable = false
            }

            override fun onNetworkError(e: Throwable?, showError: Boolean) {
                // Network errors take the same path as API errors.
                onApiError(0, "")
            }

            override fun onSuccess(bean: BaseBean<List<MyPublicCourseListBean>>?) {
                bean?.let {
                    // Page 1 means a fresh load, so the old items are dropped and the spinner
                    // stops; later pages only append.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                        list.clear()
                    }
                    it.data?.let { data -> list.addAll(data) }
                    // A blank or missing next link ends paging; otherwise the counter advances,
                    // e.g. page 1 with a next link means the next load-more asks for page 2.
                    if (bean.links?.next.isNullOrBlank()) {
                        courseAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        page++
                        courseAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // With neither camps nor courses, the blank view replaces everything. No camps
                    // hides the camp block, and no courses hides the count text. Both present
                    // shows both. In the first two cases the other view keeps its earlier
                    // visibility.
                    if (camps.isEmpty() && list.isEmpty()) {
                        courseAdapter.setEmptyView(blankBinding.root)
                        courseAdapter.headerWithEmptyEnable = false
                    } else {
                        if (courseAdapter.hasEmptyView()) courseAdapter.removeEmptyView()
                        if (camps.isEmpty()) {
                            headerBinding.listLayout.visibility = View.GONE
                        } else if (list.isEmpty()) {
                            headerBinding.countText.visibility = View.GONE
                        } else {
                            headerBinding.listLayout.visibility = View.VISIBLE
                            headerBinding.countText.visibility = View.VISIBLE
                        }
                    }
                    courseAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Arguments are stored in a Bundle that onCreate reads back, so they survive the fragment
     * being recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            isSign: Boolean, param2: String
        ): PublicCourseFragment {
            val fragment = PublicCourseFragment()
            val args = Bundle()
            args.putBoolean("isSign", isSign)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields keep their defaults.
        arguments?.let {
            isSign = it.getBoolean("isSign")
            extraParam = it.getString("param2")
        }
    }
}
