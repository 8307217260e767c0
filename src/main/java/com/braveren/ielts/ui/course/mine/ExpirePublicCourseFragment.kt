/*
 * Lists public courses from getFreeCourses in a RecyclerView that shows a blank-page view when
 * there are none. onViewCreated builds the empty view, creates MyPublicCourseAdapter over
 * courseList, attaches it and calls loadCourses. loadCourses requests the current page on an IO
 * thread and, on the main thread, replaces the contents of courseList. A null bean or null data
 * leaves the earlier rows in place. Only onSuccess is overridden, so errors go to BaseObserver's
 * own handling.
 */
package com.braveren.ielts.ui.course.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.braveren.ielts.R
import com.braveren.ielts.adapter.MyPublicCourseAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MyPublicCourseListBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentExpirePublicCourseBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment

import app.api.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ExpirePublicCourseFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ExpirePublicCourseFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Sent as the second argument of getFreeCourses; starts at 1.
     */
    var page = 1
    /**
     * Shared with courseAdapter by reference, so updates must mutate this instance and not
     * reassign it.
     */
    val courseList = ArrayList<MyPublicCourseListBean>()
    lateinit var binding: FragmentExpirePublicCourseBinding
    /**
     * Assigned in onViewCreated; loadCourses relies on it being set before a response arrives.
     */
    lateinit var courseAdapter: MyPublicCourseAdapter

    fun loadCourses() {
        // The first argument is fixed at 1; only the page varies.
        ApiClient.getInstance().getApiService().getFreeCourses(1, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MyPublicCourseListBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<MyPublicCourseListBean>>?) {
                    bean?.let {
                        // Only non-null data changes the list; otherwise the old rows stay and no
                        // notify is sent.
                        it.data?.let {
                            // Clear plus addAll replaces the rows rather than appending to them: 3
                            // rows followed by a response of 2 leave 2.
                            courseList.clear()
                            courseList.addAll(it)
                            courseAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built without newInstance; the params then stay
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExpirePublicCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated without a parent, because the adapter takes it as its empty view.
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.apply {
            messageText.text = "暂无课程"
            iconImage.setImageResource(R.drawable.blank_my_course_icon)
        }

        binding.courseRecyclerView.layoutManager = LinearLayoutManager(context)
        courseAdapter = MyPublicCourseAdapter(R.layout.card_user_public_course_item, courseList).apply {
            setEmptyView(blankBinding.root)
            faded = true
        }
        binding.courseRecyclerView.adapter = courseAdapter
        // Called after the adapter is attached, so the result has somewhere to go.
        loadCourses()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ExpirePublicCourseFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ExpirePublicCourseFragment().apply {
                // Stored in arguments, so Android restores them when it recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
