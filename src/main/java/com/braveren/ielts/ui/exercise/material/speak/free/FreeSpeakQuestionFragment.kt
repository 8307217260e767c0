/*
 * Shows the saved answers for one material, part and question as pages, one RecordQuestionFragment
 * per answer row. onViewCreated fills the answers list from AnswerModelDao and then sets up the
 * pager, so the page count equals the number of rows found. With no rows, the pager has no pages.
 * Each child receives its page position, which is its index in the query result.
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
import app.entity.DownloadExercise
import app.util.LogUtils
import com.braveren.ielts.databinding.FragmentFreeSpeakQuestionBinding
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment

class FreeSpeakQuestionFragment : ExerciseBaseFragment() {
    private lateinit var binding: FragmentFreeSpeakQuestionBinding
    /**
     * This list lives on the fragment and is reused, so it is emptied at the start of each
     * onViewCreated to keep a recreated view from doubling its pages.
     */
    private val answers = ArrayList<DownloadExercise>()

    companion object QuestionFragmentFactory {
        @JvmStatic
        fun newInstance(materialId: Int, partId: Int, questionId: Int): FreeSpeakQuestionFragment {
            return FreeSpeakQuestionFragment().apply {
                val bundle = Bundle()
                bundle.putInt("materialId", materialId)
                bundle.putInt("partId", partId)
                bundle.putInt("questionId", questionId)
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFreeSpeakQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        answers.clear()
        answerModelDao.queryBuilder().where(
                AnswerModelDao.Properties.Material_id.eq(materialId),
                AnswerModelDao.Properties.Part.eq(partId),
                AnswerModelDao.Properties.Material_question_id.eq(questionId))
                .list()?.run {
                    answers.clear()
                    answers.addAll(this)
                }
        // The tab strip is shown only for two or more answers: 1 answer gives one page with no
        // tabs, while 3 answers give tabs Q1, Q2 and Q3.
        if (answers.size < 2) {
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.tabLayout.visibility = View.VISIBLE
        }
        LogUtils.d("Free", "part:+++ $partId")
        LogUtils.d("Free", "part:+++question $questionId")
        // This must follow the query, since getCount reads answers.size directly, and setViewPager
        // is called only after the adapter is attached.
        binding.viewPager.adapter = FreeQuestionFragmentAdapter(childFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    @SuppressLint("WrongConstant")
    inner class FreeQuestionFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return RecordQuestionFragment.newInstance(materialId, partId, questionId, position)
        }

        override fun getCount(): Int {
            return answers.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return "Q${position + 1}"
        }
    }
}
