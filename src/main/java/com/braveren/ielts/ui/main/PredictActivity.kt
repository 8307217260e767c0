/*
 * Shows the prediction questions as two swipeable pages, speaking and writing. The pager adapter
 * builds one question fragment per page. The tab strip is bound to the pager only after the
 * adapter is set, because it reads the page count and titles from that adapter.
 */
package com.braveren.ielts.ui.main

import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.braveren.ielts.databinding.ActivityPredictBinding
import com.braveren.ielts.ui.BaseActivity

/**
 * 预测题：口语和写作两页，每页是一个 [PredictSpeakFragment]。
 */
class PredictActivity : BaseActivity() {

    private lateinit var binding: ActivityPredictBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPredictBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.navBar.root.setBackgroundColor(Color.WHITE)
        binding.navBar.textMore.text = "预测题"
        binding.navBar.imageLeft.setOnClickListener { finish() }
        binding.viewPager.adapter = PredictPagerAdapter(supportFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and a
     * neighbouring page the pager keeps alive stays STARTED.
     */
    class PredictPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(
        manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        /**
         * Position 0 loads the speaking category and every other position loads the writing one.
         * The second argument is always empty.
         */
        override fun getItem(position: Int): Fragment = PredictSpeakFragment.newInstance(
            if (position == 0) "ielts_speaking" else "ielts_writing", ""
        )

        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence? = if (position == 0) "口语预测" else "写作预测"

    }

}
