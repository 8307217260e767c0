/*
 * Shows four course pages in a pager with a tab strip, and passes back presses and refresh
 * requests to the first page. That first page is a MyCourseFragment, and the code reuses the one
 * already in the child fragment manager when there is one, so calls reach the copy the pager
 * actually shows. Both canGoBack and refreshMyCourses read lateinit fields set in onCreateView and
 * onViewCreated, so they must not run before the view exists. The adapter takes its page count and
 * titles from a fixed title list, which must line up with the page list index for index.
 */
package com.braveren.ielts.ui.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.braveren.ielts.R
import com.braveren.ielts.databinding.FragmentCourseAllBinding
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.course.mine.MyCourseFragment

import app.util.StatusBarUtils

/**
 * A [BaseFragment] subclass.
 * Use the [CourseFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CourseFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentCourseAllBinding
    private lateinit var myCourseFragment: MyCourseFragment

    /**
     * Returns false whenever the pager is off page 0. On page 0 the answer comes from
     * MyCourseFragment.handleBackPressed, so only the first page decides back handling.
     */
    fun canGoBack(): Boolean {
        return if (binding.coursePager.currentItem != 0) {
            false
        } else {
            myCourseFragment.handleBackPressed()
        }
    }

    /**
     * Forwards to myCourseFragment, which is lateinit. Calling this before onViewCreated throws.
     */
    fun refreshMyCourses(position: Int) {
        myCourseFragment.scheduleVipTab()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, both params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = FragmentCourseAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only on show and hide transactions, not on first creation. Each time the fragment
        // becomes visible again, the status bar goes back to white.
        if (!hidden) StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(requireContext(), R.color.white), 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, FragmentPagerAdapter reattaches restored pages by tag instead of
        // calling getItem. A new instance made here would never be displayed, and canGoBack would
        // talk to a detached copy.
        myCourseFragment = childFragmentManager.fragments.filterIsInstance<MyCourseFragment>().firstOrNull()
                ?: MyCourseFragment.newInstance("", "")
        // Order must match titles in the adapter. Index 0 is the page canGoBack and
        // refreshMyCourses rely on.
        val list = listOf(
                myCourseFragment,
                PublicFragment.newInstance("", ""),
                ScoreFragment.newInstance("", ""),
                VideoCourseFragment.newInstance("", "")
        )
        binding.coursePager.adapter = CourseFragmentAdapter(childFragmentManager, list)
        binding.courseTabLayout.setViewPager(binding.coursePager)
        binding.courseTabLayout.setmTextSelectSize(15F)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and
     * off-screen pages stay at STARTED.
     */
    @SuppressLint("WrongConstant")
    class CourseFragmentAdapter(
            manager: FragmentManager,
            private val list: List<BaseFragment>
    ) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val titles = listOf("我的课程", "公益课", "提分课", "基础视频课")

        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * The count comes from titles, so list needs at least four entries or getItem throws for a
         * missing index. Entries past the fourth are never shown.
         */
        override fun getCount(): Int {
            return titles.size
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CourseFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): CourseFragment {
            // The keys must match the ones onCreate reads.
            return CourseFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        }
    }
}
