/*
 * Shows one free speaking question as a tabbed pager of FreeSpeakQuestionFragment pages. The
 * companion factory packs the material, part and question ids into the arguments. onViewCreated
 * loads the matching DownloadQuestion row for the current user, and only then attaches the
 * adapter, because its pages and titles read that row. A part 3 question gets two pages, the first
 * opening the part 2 question whose id is stored in the row's tag. Any other part gets a single
 * page.
 */
package com.braveren.ielts.ui.exercise.material.speak.free

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.entity.DownloadQuestion
import com.braveren.ielts.databinding.FragmentFreeSpeakPartBinding
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment

class FreeSpeakPartFragment : ExerciseBaseFragment() {

    /**
     * Null until onViewCreated runs, and it stays null when no row matches; in that case the part
     * 2 page falls back to question id 0.
     */
    private var questionModel: DownloadQuestion? = null
    private lateinit var binding: FragmentFreeSpeakPartBinding

    companion object PartFragmentFactory {
        @JvmStatic
        fun newInstance(materialId: Int, partId: Int, questionId: Int): FreeSpeakPartFragment {
            return FreeSpeakPartFragment().apply {
                val bundle = Bundle()
                bundle.putInt("materialId", materialId)
                bundle.putInt("partId", partId)
                bundle.putInt("questionId", questionId)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFreeSpeakPartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four conditions must match, and limit(1) keeps unique() to at most one row. This
        // must run before the adapter below is created, since page creation and titles read the
        // result.
        questionModel = questionModelDao.queryBuilder().where(QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId),
                QuestionModelDao.Properties.Question_id.eq(questionId))
                .limit(1).unique()
        binding.viewPager.adapter = FreePartFragmentAdapter(childFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    /**
     * Only the visible page is resumed; the other page is held no further than STARTED.
     */
    @SuppressLint("WrongConstant")
    inner class FreePartFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Part 3 shows the linked Part 2 question on its first page
            return if (partId == 3 && position == 0) {
                FreeSpeakQuestionFragment.newInstance(materialId, 2, questionModel?.tag ?: 0)
            } else FreeSpeakQuestionFragment.newInstance(materialId, partId, questionId)
        }

        override fun getCount(): Int {
            return if (partId == 3) {
                2
            } else 1
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (partId == 3) {
                if (position == 0) "Part2" else "Part3"
            } else {
                // A single-page part is titled with the row's title, with a prefix added whenever
                // difficulty is anything other than 0.
                if (questionModel?.difficulty == 0) questionModel?.title else "新题：" + questionModel?.title
            }
        }

    }

}
