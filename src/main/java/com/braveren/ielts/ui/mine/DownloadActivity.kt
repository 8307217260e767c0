/*
 * Shows the download screen, with a back button and a tab strip over a two-page pager. The pager
 * is fed by a nested adapter that builds a course-download fragment for the first page and a
 * radio-download fragment for the second.
 */
package com.braveren.ielts.ui.mine

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.braveren.ielts.databinding.ActivityDownloadBinding
import com.braveren.ielts.ui.BaseActivity

class DownloadActivity : BaseActivity() {

    private lateinit var binding: ActivityDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun init() {
        // The back image only finishes this activity and passes no result.
        binding.backImage.setOnClickListener(this@DownloadActivity::onBackClick)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page being shown is resumed, and
        // pages that are kept but not shown stay at most started.
        binding.viewPager.adapter = DownloadFragmentAdapter(supportFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    class DownloadFragmentAdapter(manager: FragmentManager) : FragmentPagerAdapter(
        manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        /**
         * getCount returns 2, so only positions 0 and 1 arrive here: 0 builds the course page and
         * 1 builds the radio page.
         */
        override fun getItem(position: Int): Fragment = if (position == 0) CourseDownloadFragment.newInstance("", "")
        else RadioDownloadFragment.newInstance("", "")

        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence? = if (position == 0) "课程下载" else "音频下载"

    }

}
