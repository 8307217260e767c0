/*
 * Shows one speaking question's answers in a list and, for part 3, adds a header with the linked
 * part-2 answer, turning taps into audio playback through the hosting SpeakQuestionActivity.
 * onViewCreated loads the question and its answers from the greenDAO tables and builds the
 * adapter. It then registers as a listener on the shared RadioPlayService, and onDestroyView
 * removes that listener again. Each list position maps to a track index that depends on partId and
 * on whether a part-2 answer was chosen, while the header's own audio is track 0. Player state
 * callbacks swap the header icon between an animated and a still image and refresh the list.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.SpeakAnswerAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.databinding.FragmentChooseAnswerBinding
import com.braveren.ielts.databinding.FragmentSpeakQuestionBinding
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment
import app.entity.DownloadExercise
import app.entity.DownloadQuestion
import app.radio.RadioServiceManager
import app.util.ToastUtils
import com.google.android.exoplayer2.Timeline

class SpeakQuestionFragment : ExerciseBaseFragment(), RadioPlayService.PlayerListener {

    private lateinit var binding: FragmentSpeakQuestionBinding

    private lateinit var headerBinding: FragmentChooseAnswerBinding

    private lateinit var answerAdapter: SpeakAnswerAdapter

    /**
     * The linked part-2 question, or null when no row matches. Its rank is used as the chosen
     * answer id and its type as the part-2 question id in the answer queries.
     */
    private var question: DownloadQuestion? = null

    private val answers = ArrayList<DownloadExercise>()

    private var playService: RadioPlayService? = null

    /**
     * Set only by setupHeader when the chosen answer row exists; onPlayerStateChanged reads its
     * hint to decide whether to animate the icon.
     */
    private var currentAnswer: DownloadExercise? = null

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Maps the list position to the audio track index
        val index = when {
            // In part 3 with a chosen part-2 answer, track 0 belongs to the header, so position p
            // maps to 2p+1: position 2 gives 5, and its explanation gives 6. Elvis binds tighter
            // than >, so a null question or rank counts as 0.
            partId == 3 && question?.rank ?: 0 > 0 -> {
                (2 * position) + 1
            }
            // Part 4 has one track per position.
            partId == 4 -> {
                position
            }
            else -> {
                // Otherwise each position owns two tracks, the answer at 2p and the explanation at
                // 2p+1, so position 2 gives 4 and 5.
                2 * position
            }
        }
        when (view.id) {
            R.id.iv_play_answer,
            R.id.tv_question_des -> {
                // Only marks the row as selected and expanded; the redraw happens in the
                // notifyDataSetChanged at the end.
                answerAdapter.setSelectedPosition(position)
                answerAdapter.setExpanded(true)
                (activity as? SpeakQuestionActivity)?.playAudio(index)
                (activity as? SpeakQuestionActivity)?.setPlayWhenReady(true)
            }
            // The explanation plays the track after the mapped index, except in part 4 where the
            // answer and explanation share one track per position.
            R.id.rl_hidden -> {
                answerAdapter.setSelectedPosition(position)
                answerAdapter.setExpanded(false)
                if (partId == 4) {
                    (activity as? SpeakQuestionActivity)?.playAudio(index)
                } else {
                    (activity as? SpeakQuestionActivity)?.playAudio(index + 1)
                }
                (activity as? SpeakQuestionActivity)?.setPlayWhenReady(true)
            }
            R.id.tv_expanded -> {
                // Toggles the completed flag in memory only; nothing here writes it back to the
                // database.
                answers[position].isCompleted = !answers[position].isCompleted
            }
        }
        // Runs for every child id, including ids not matched above, so the list is redrawn after
        // any tap.
        answerAdapter.notifyDataSetChanged()
    }

    /**
     * Track 0 is the header's own audio, which is why part-3 list indices start at 1 once an
     * answer is chosen.
     */
    private fun onStartClick() {
        (activity as? SpeakQuestionActivity)?.playAudio(0)
        (activity as? SpeakQuestionActivity)?.setPlayWhenReady(true)
    }

    private fun onChangeClick(answer: DownloadExercise) {
        // Passes part 2 and the linked question's type, the same keys setupHeader uses to look up
        // the answer, along with the current answer's index.
        ChangeChooseActivity.Starter.start(
            activity as? SpeakQuestionActivity,
            materialId,
            2,
            question?.type ?: 0,
            answer.index
        )
    }

    private fun onChooseClick() {
        if (question == null) {
            ToastUtils.showToastMessage("没有相关的题目数据")
            return
        }
        // The chooser opens only when part-2 answers exist for the linked question; otherwise the
        // same toast is shown as for a missing question.
        val data = answerModelDao.queryBuilder().where(
            AnswerModelDao.Properties.Material_id.eq(materialId),
            AnswerModelDao.Properties.Part.eq(2),
            AnswerModelDao.Properties.Material_question_id.eq(question?.type)
        ).list()
        if (data == null || data.isEmpty()) {
            ToastUtils.showToastMessage("没有相关的题目数据")
            return
        }
        SpeakChooseActivity.start(
            activity as? SpeakQuestionActivity,
            materialId,
            2,
            question?.type ?: 0
        )
    }

    private fun setupHeader() {
        headerBinding.explanationText.visibility = View.VISIBLE
        headerBinding.progressText.visibility = View.VISIBLE
        answerAdapter.addHeaderView(headerBinding.root)
        // A positive rank means a part-2 answer was chosen, and that rank is its Answer_id.
        if (question?.rank ?: 0 > 0) {
            val answer = answerModelDao.queryBuilder().where(
                AnswerModelDao.Properties.Material_id.eq(materialId),
                AnswerModelDao.Properties.Part.eq(2),
                AnswerModelDao.Properties.Material_question_id.eq(question?.type),
                AnswerModelDao.Properties.Answer_id.eq(question?.rank)
            ).limit(1).unique()
            if (answer != null) {
                currentAnswer = answer
                headerBinding.optionTwoText.text = question?.hint
                headerBinding.optionOneText.text = answer.content
                if (!answer.hint.isNullOrBlank()) {
                    headerBinding.optionImage.visibility = View.VISIBLE
                    // The leading spaces indent the explanation only when the audio icon is
                    // visible.
                    headerBinding.questionText.text = "      ${answer.explanation}"
                } else {
                    headerBinding.questionText.text = answer.explanation
                    headerBinding.optionImage.visibility = View.INVISIBLE
                }
                headerBinding.questionText.setOnClickListener {
                    onStartClick()
                }
                headerBinding.scoreText.setOnClickListener {
                    onChangeClick(answer)
                }
            }
        } else {
            // With no answer chosen, the second option is hidden and the score text becomes a link
            // to the chooser.
            headerBinding.secondOptionLayout.visibility = View.GONE
            headerBinding.submitText.text = "还未选题，"
            headerBinding.scoreText.text = "去选题"
            headerBinding.scoreText.setOnClickListener {
                onChooseClick()
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Animates only while track 0 is playing and the chosen answer has a hint. In every other
        // state, including parts without a header, where currentAnswer stays null, the still image
        // is set.
        if (!currentAnswer?.hint.isNullOrBlank()
            && playService?.isPlaying() == true
            && playService?.getCurrentIndex() == 0
        ) {
            Glide.with(MyApplication.context)
                .asGif()
                .load(R.drawable.chat_audio)
                .into(headerBinding.optionImage)
        } else {
            headerBinding.optionImage.setImageResource(R.drawable.chat_audio_3)
        }
        // Redraws the list on every player state change as well, not just the header.
        answerAdapter.notifyDataSetChanged()
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {
    }

    override fun onPositionChanged() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpeakQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        headerBinding = FragmentChooseAnswerBinding.inflate(layoutInflater)
        // Finds this fragment's own question row. Its tag is the Question_id of the part-2
        // question fetched next.
        val queryBuilder = questionModelDao.queryBuilder().where(
            QuestionModelDao.Properties.User_id.eq(userId),
            QuestionModelDao.Properties.Material_id.eq(materialId),
            QuestionModelDao.Properties.Part.eq(partId),
            QuestionModelDao.Properties.Question_id.eq(questionId)
        ).limit(1).unique()
        if (queryBuilder != null) {
            question = questionModelDao.queryBuilder().where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(2),
                QuestionModelDao.Properties.Question_id.eq(queryBuilder.tag)
            ).limit(1).unique()
        }
        // Answers are keyed by the current part and question id, unlike the header lookups, which
        // always use part 2.
        answerModelDao.queryBuilder().where(
            AnswerModelDao.Properties.Material_id.eq(materialId),
            AnswerModelDao.Properties.Part.eq(partId),
            AnswerModelDao.Properties.Material_question_id.eq(questionId),
        ).list()?.let {
            answers.clear()
            answers.addAll(it)
        }
        binding.questionList.layoutManager = LinearLayoutManager(context)
        answerAdapter = SpeakAnswerAdapter(R.layout.item_speak_answer, answers)
        binding.questionList.adapter = answerAdapter
        // Only part 3 gets the header, and only part 3 hands the linked question to the adapter.
        if (partId == 3) {
            answerAdapter.setListener(question)
            setupHeader()
        }
        answerAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        // Registered last, after the adapter and header binding exist, so player callbacks find
        // both initialized.
        val service = RadioServiceManager.getInstance().playService
        playService = service
        service?.addListener(this)
    }

    override fun onDestroyView() {
        // Unregisters before the view is destroyed so that later player callbacks no longer reach
        // this fragment's bindings.
        playService?.removeListener(this)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            materialId: Int,
            partId: Int,
            questionId: Int
        ): SpeakQuestionFragment {
            // Stores the three ids under these keys in the arguments bundle.
            return SpeakQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt("materialId", materialId)
                    putInt("partId", partId)
                    putInt("questionId", questionId)
                }
            }
        }
    }
}
