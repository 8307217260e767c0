/*
 * Shows one question's hint as a list header above its stored answer options, read from local
 * database tables, and lets the user pick exactly one option. onViewCreated loads the part,
 * question and answer rows for the current ids, clears every option's completed flag, and builds
 * the adapter on the answers list. A tap marks only the tapped option as completed and reports its
 * index to the host activity. In change mode the header also shows the part's downloaded value,
 * and the choice goes to ChangeChooseActivity instead of SpeakChooseActivity. newInstance packs
 * the ids and the change flag into the arguments, and onCreate reads the flag back.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.ielts.R
import com.braveren.ielts.adapter.QuestionChooseAdapter
import com.braveren.ielts.databinding.ChooseAnswerTitleLayoutBinding
import com.braveren.ielts.databinding.FragmentQuestionChooseBinding
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment
import app.entity.DownloadExercise
import app.entity.DownloadQuestion
import app.entity.DownloadTask2
import kotlin.jvm.JvmStatic

class QuestionChooseFragment : ExerciseBaseFragment() {

    private lateinit var binding: FragmentQuestionChooseBinding
    /**
     * Both stay null when no row matches, and the header text reads them null-safely.
     */
    private var partModel: DownloadTask2? = null
    private var questionModel: DownloadQuestion? = null
    private val answers = ArrayList<DownloadExercise>()
    private lateinit var chooseAdapter: QuestionChooseAdapter
    private var changeMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays false when no arguments are set.
        arguments?.also { changeMode = it.getBoolean("isChange") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionChooseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // limit(1).unique() yields the first matching row, or null when none matches.
        partModel = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.Material_id.eq(materialId),
                PartModelDao.Properties.PartId.eq(partId)
            ).limit(1).unique()
        questionModel = questionModelDao.queryBuilder()
            .where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId),
                QuestionModelDao.Properties.Question_id.eq(questionId)
            ).limit(1).unique()
        // Answer options are filtered by material, part and question only, with no user filter.
        val list = answerModelDao.queryBuilder()
            .where(
                AnswerModelDao.Properties.Material_id.eq(materialId),
                AnswerModelDao.Properties.Part.eq(partId),
                AnswerModelDao.Properties.Material_question_id.eq(questionId)
            ).list()

        list?.let { answerList ->
            answers.clear()
            answers.addAll(answerList)
            // clear selection state.
            answers.forEach {
                // completed doubles as the selection flag, so clearing it means no option starts
                // selected, even one stored as completed.
                if (it.completed)
                    it.completed = false
            }
        }

        val titleBinding = ChooseAnswerTitleLayoutBinding.inflate(layoutInflater)
        if (changeMode) {
            // In change mode a blank line and a note carrying partModel's downloaded value follow
            // the hint; if either row is missing, the text shows null.
            titleBinding.titleText.text = "${questionModel?.hint}\n\n本题已选定答案，剩余修改次数：${partModel?.downloaded}"
        } else {
            titleBinding.titleText.text = questionModel?.hint
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        chooseAdapter = QuestionChooseAdapter(R.layout.item_question_choose, answers)
        // The hint sits in a header view above the options, not in the answers list.
        chooseAdapter.addHeaderView(titleBinding.root)
        binding.recyclerView.adapter = chooseAdapter

        chooseAdapter.setOnItemClickListener { _, _, position ->
            answers.indices.forEach {
                if (it == position) {
                    answers[position].completed = true

                    // The host is reached with a safe cast, so inside any other activity the
                    // choice only changes here and is not reported.
                    if (changeMode) {
                        (activity as? ChangeChooseActivity)?.selectedId = answers[position].index
                    } else {
                        (activity as? SpeakChooseActivity)?.recordAnswer(
                            answers[position].index,
                            answers[position].completed
                        )
                    }
                } else {
                    answers[it].completed = false
                }
            }

            // Redraws all rows so the previous selection loses its mark.
            chooseAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(materialId: Int, partId: Int, questionId: Int, isChange: Boolean = false) =
            QuestionChooseFragment().apply {
                // These keys must match the ones read back; only isChange is read in onCreate, and
                // it defaults to false.
                arguments = Bundle().apply {
                    putInt("materialId", materialId)
                    putInt("partId", partId)
                    putInt("questionId", questionId)
                    putBoolean("isChange", isChange)
                }
            }
    }
}
