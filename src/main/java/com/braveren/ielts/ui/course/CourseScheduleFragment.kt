/*
 * Shows one course's class schedule as a tappable list. onCreate reads the course id from the
 * arguments that newInstance stores. onViewCreated builds the list with an empty-state page and
 * then calls loadSchedule, which fetches the schedules for that id off the main thread and copies
 * them into scheduleList on the main thread. Both the adapter and the tap handler work on that
 * same list instance, so a tap's isChoose change stays in place until the next successful load
 * replaces the list's contents.
 */
package com.braveren.ielts.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.braveren.ielts.R
import com.braveren.ielts.adapter.ClassScheduleAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.ClassScheduleListBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentCourseScheduleBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class CourseScheduleFragment : BaseFragment() {
    private lateinit var binding: FragmentCourseScheduleBinding
    private lateinit var scheduleAdapter: ClassScheduleAdapter

    /**
     * The adapter keeps a reference to this list, so it is only changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private val scheduleList = ArrayList<ClassScheduleListBean>()
    private var courseId: Int = 0
    private var extraParam2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is absent, so without arguments the schedule request is
            // sent for course id 0.
            courseId = it.getInt("courseId")
            extraParam2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater).apply {
            messageText.text = "课程表还没有排好哦"
            iconImage.setImageResource(R.drawable.ic_course_list_empty)
        }

        binding.scheduleRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter must exist before loadSchedule runs, because the success callback notifies
        // it.
        scheduleAdapter = ClassScheduleAdapter(R.layout.item_class_schedule, scheduleList)
        scheduleAdapter.setEmptyView(blankBinding.root)
        binding.scheduleRecyclerView.adapter = scheduleAdapter

        // Toggles the selection of the tapped item; several items may be selected at once
        scheduleAdapter.setOnItemClickListener { adapter, view, position ->
            scheduleList[position].isChoose = !scheduleList[position].isChoose
            // notifyDataSetChanged rebinds every row, not just the tapped one.
            scheduleAdapter.notifyDataSetChanged()
        }

        loadSchedule()

    }

    private fun loadSchedule() {
        ApiClient.getInstance().getApiService()
            .getCourseSchedules(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<ClassScheduleListBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<ClassScheduleListBean>>?) {
                    // A null response or null data returns early, so the list and any selections
                    // stay as they were. The local name hides the field, which is why the next
                    // lines qualify it with this@CourseScheduleFragment.
                    val scheduleList = bean?.data ?: return
                    this@CourseScheduleFragment.scheduleList.clear()
                    this@CourseScheduleFragment.scheduleList.addAll(scheduleList)
                    scheduleAdapter.notifyDataSetChanged()
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Int, param2: String) =
            CourseScheduleFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onCreate.
                    putInt("courseId", param1)
                    putString("param2", param2)
                }
            }
    }
}
