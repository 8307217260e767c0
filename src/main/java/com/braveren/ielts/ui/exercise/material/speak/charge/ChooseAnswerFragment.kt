/*
 * Shows the currently saved answer for one speaking question. After the view is created, it loads
 * this user's question row. It then loads the answer row whose Answer_id equals the question's
 * rank, the id that ChangeChooseActivity stores after a change. It fills three text views from the
 * two rows, and the first option layout is always hidden.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braveren.ielts.databinding.FragmentChooseAnswerBinding
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment

class ChooseAnswerFragment : ExerciseBaseFragment() {

    lateinit var binding : FragmentChooseAnswerBinding

    companion object Factory {
        @JvmStatic
        fun newInstance(
            materialId: Int,
            partId: Int,
            questionId: Int
        ): ChooseAnswerFragment {
            // The ids travel in the arguments bundle, so they survive fragment recreation; the
            // keys are the same ones ChangeChooseActivity uses as intent extras.
            val fragment = ChooseAnswerFragment()
            val bundle = Bundle()
            bundle.putInt("materialId", materialId)
            bundle.putInt("partId", partId)
            bundle.putInt("questionId", questionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChooseAnswerBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns null when no row matches; in that case nothing below is filled and the text
        // views keep their layout defaults.
        val questionModel = questionModelDao.queryBuilder()
                .where(
                    QuestionModelDao.Properties.User_id.eq(userId),
                    QuestionModelDao.Properties.Part.eq(partId),
                    QuestionModelDao.Properties.Material_id.eq(materialId),
                    QuestionModelDao.Properties.Question_id.eq(questionId)
                )
                .limit(1)
                .unique()

        questionModel?.let {
            // questionId doubles as the material question id here, and rank selects which answer
            // of that question is the saved one.
            val answerModel = answerModelDao.queryBuilder()
                    .where(
                        AnswerModelDao.Properties.Material_id.eq(materialId),
                        AnswerModelDao.Properties.Part.eq(partId),
                        AnswerModelDao.Properties.Material_question_id.eq(questionId),
                        AnswerModelDao.Properties.Answer_id.eq(it.rank)
                    )
                    .limit(1)
                    .unique()

            // Texts are set only when both rows exist. The second option shows the question row's
            // hint, not the answer's. The first option shows the answer's content, and the
            // question text shows the answer's explanation, which ChangeChooseActivity fills from
            // the server's content.
            answerModel?.let { answerModel ->
                binding.optionTwoText.text = it.hint
                binding.optionOneText.text = answerModel.content
                binding.questionText.text = answerModel.explanation
            }
        }

        // Hidden on every load, whether or not the lookups above succeeded.
        binding.firstOptionLayout.visibility = View.GONE

    }
}
