/*
 * Shows the expired-course screen as a view pager of three fragments: the class-course list, the
 * personal-course list and ExpirePublicFragment, with a tab strip bound to the pager. onCreate
 * inflates the binding, sets it as content and only then calls init, which wires the nav bar and
 * builds the pager. The adapter pairs each fragment with a title by index, so the fragment list
 * and the titles must stay in the same order and length.
 */
package com.braveren.ielts.ui.course.mine

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.braveren.ielts.databinding.ActivityExpireCourseBinding
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.course.mine.class_.MyClassCourseListFragment
import com.braveren.ielts.ui.course.mine.personal.MyPersonalCourseListFragment

class ExpireCourseActivity : BaseActivity() {
    /**
     * Assigned in onCreate before init runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityExpireCourseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpireCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        binding.navBarBinding.apply {
            imageLeft.setOnClickListener { finish() }
            textMore.text = "过期课"
        }

        // Order fixes the tab order: index 0, 1 and 2 line up with the three entries of
        // ExpireFragmentAdapter.titles.
        val list = listOf(
            MyClassCourseListFragment.newInstance(true, ""),
            MyPersonalCourseListFragment.newInstance(true, ""),
            ExpirePublicFragment.newInstance("", ""),
        )

        val adapter = ExpireFragmentAdapter(supportFragmentManager, list)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    /**
     * Holds fragment instances built up front, and getItem returns them from the list; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state.
     */
    class ExpireFragmentAdapter(manager: FragmentManager, val fragments: List<BaseFragment>) :
        FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val titles = listOf("班课", "1v1", "公益课")

        /**
         * The count comes from fragments, not titles; a fourth fragment would make getPageTitle(3)
         * throw IndexOutOfBoundsException, because titles has only three entries.
         */
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
