/*
 * Paid-course tab that shows two pages, class courses and 1v1 courses, in a pager with a tab
 * strip. The view binding is created in onCreateView, and onViewCreated attaches the adapter and
 * binds the tabs to the pager. Arguments set by newInstance are read back in onCreate.
 */
package com.braveren.ielts.ui.course.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.braveren.ielts.databinding.FragmentChargeCourseBinding
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.course.mine.class_.MyClassCourseListFragment
import com.braveren.ielts.ui.course.mine.personal.MyPersonalCourseListFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 付费课: the paid tab of MyCourseFragment, with the user's current class courses and 1v1 courses.
 */
class ChargeCourseFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView; any access before that throws, and onViewCreated relies on it being
     * ready.
     */
    lateinit var binding: FragmentChargeCourseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        binding = FragmentChargeCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        binding.contentPager.adapter = ChargeCourseFragmentAdapter(childFragmentManager)
        binding.tabLayout.setViewPager(binding.contentPager)
    }

    class ChargeCourseFragmentAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val titles = listOf("班课", "1v1")
        override fun getCount(): Int {
            return titles.size
        }

        // false: the courses still in force, which open when tapped.
        override fun getItem(position: Int): Fragment {
            // getCount is 2, so positions are only 0 and 1 and any non-zero position gives the 1v1
            // list.
            return if (position == 0) {
                MyClassCourseListFragment.newInstance(false, "")
            } else {
                MyPersonalCourseListFragment.newInstance(false, "")
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Indexed the same way as getItem, so the tab titles match the pages.
            return titles[position]
        }
    }

    companion object {
        /**
         * Values go into arguments rather than fields so they survive the fragment being
         * recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChargeCourseFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
