/*
 * Shows one writing question from the local greenDAO tables. onViewCreated looks up the part row
 * and the question row that match userId, materialId, partId and questionId, then
 * bindQuestionContent fills the layout from them. The title joins the explanation and the hint,
 * with a rounded background behind the explanation. For part 1 it builds collapsible sections for
 * similar questions, writing points and arguments, and tapping a section's header toggles it.
 * Other parts show the question text and an image. The binding and the lazy arrow drawables are
 * shared by all these steps, so the view must be inflated before any binding runs.
 */
package com.braveren.ielts.ui.exercise.material.writing

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.braveren.ielts.R
import com.braveren.ielts.adapter.WriteArgumentAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.databinding.FragmentWriteQuestionBinding
import com.braveren.ielts.sql.greendao.ArgumentModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.sql.greendao.SimilarQuestionModelDao
import com.braveren.ielts.sql.greendao.WritePointModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment

import app.entity.DownloadQuestion
import app.entity.DownloadTask2
import app.ui.span.RoundedBackgroundSpan

class WriteQuestionFragment : ExerciseBaseFragment() {

    companion object {

        /**
         * Stores the three ids in the arguments bundle under the plain string keys materialId,
         * partId and questionId, so any code that reads them must use the same spelling.
         */
        @JvmStatic
        fun newInstance(
            materialId: Int, partId: Int, questionId: Int
        ): WriteQuestionFragment {
            return WriteQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt("materialId", materialId)
                    putInt("partId", partId)
                    putInt("questionId", questionId)
                }
            }
        }
    }

    /**
     * Null until the query in onViewCreated runs, and still null when no row matches, in which
     * case bindQuestionContent changes nothing.
     */
    var questionModel: DownloadQuestion? = null

    /**
     * Built on first use through requireContext, so it must only be touched while the fragment is
     * attached. Its bounds are set because setCompoundDrawables draws with the drawable's own
     * bounds, unlike the WithIntrinsicBounds variant.
     */
    val downDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    val upDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_up)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    /**
     * Only its isPaused flag is read; a null part counts as not paused.
     */
    var partModel: DownloadTask2? = null

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentWriteQuestionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWriteQuestionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // limit(1) keeps unique() to at most one row, so it yields that row or null.
        partModel = partModelDao.queryBuilder().where(
            PartModelDao.Properties.UserId.eq(userId),
            PartModelDao.Properties.Material_id.eq(materialId),
            PartModelDao.Properties.PartId.eq(partId),
        ).limit(1).unique()

        questionModel = questionModelDao.queryBuilder().where(
            QuestionModelDao.Properties.User_id.eq(userId),
            QuestionModelDao.Properties.Material_id.eq(materialId),
            QuestionModelDao.Properties.Part.eq(partId),
            QuestionModelDao.Properties.Question_id.eq(questionId),
        ).limit(1).unique()

        // Runs after both queries because binding reads questionModel and partModel.
        bindQuestionContent()
    }

    fun bindQuestionContent() {
        questionModel?.let { model ->
            val content1 = "  ${model.explanation}   ${model.hint}"

            val spannable = SpannableString(content1)

            // Leading label is drawn with a rounded background
            val backgroundSpan = RoundedBackgroundSpan(
                Color.parseColor("#E7F5EF"),
                ContextCompat.getColor(requireContext(), com.tencent.liteav.demo.superplayer.R.color.theme_color),
                12,
                2
            )

            // The span ends at the length of the explanation plus four spaces. For example,
            // explanation "Task 2" with hint "250 words" gives "  Task 2   250 words", and the
            // span covers 0 to 10, so the background stops one space before the hint.
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span but not text
            // appended at its end.
            spannable.setSpan(
                backgroundSpan,
                0,
                "  ${model.explanation}  ".length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.questionTitleText.text = spannable

            // Part 1 uses the expandable action layout. Every other part shows plain content with
            // an image.
            if (partId == 1) {
                binding.actionLayout.visibility = View.VISIBLE
                binding.iconImage.visibility = View.GONE
                binding.timeText.visibility = View.GONE
                binding.scoreText.visibility = View.GONE

                // When the part is paused, similar questions and writing points are not queried
                // and the subtitle and content are hidden. The argument list below is loaded
                // either way.
                if (partModel?.isPaused != true) {
                    val similarQuestionList =
                        similarQuestionModelDao.queryBuilder().where(
                            SimilarQuestionModelDao.Properties.Material_id.eq(materialId),
                            SimilarQuestionModelDao.Properties.Question_id.eq(questionId),
                        ).list()

                    // The similar-question header and body appear only when rows exist. With two
                    // rows the body reads "1. A", a blank line, then "2. B".
                    if (similarQuestionList.isNullOrEmpty().not()) {
                        binding.timeText.visibility = View.VISIBLE
                        binding.scoreText.visibility = View.VISIBLE
                        val content = StringBuilder()

                        similarQuestionList.forEachIndexed { index, downloadSimilarQuestion ->
                            if (index > 0) {
                                content.append("\n\n")
                            }
                            content.append("${index + 1}. ")
                            content.append(downloadSimilarQuestion.content)
                        }

                        binding.scoreText.text = content
                    }

                    val writePointList =
                        writePointModelDao.queryBuilder().where(
                            WritePointModelDao.Properties.Material_id.eq(materialId),
                            WritePointModelDao.Properties.Question_id.eq(questionId),
                        ).list()

                    if (writePointList.isNullOrEmpty().not()) {
                        binding.leftText.visibility = View.VISIBLE
                        binding.rightText.visibility = View.VISIBLE

                        val content = StringBuilder()

                        // Each entry is its number and summary, with its title on the next line,
                        // and entries are separated by a blank line.
                        writePointList.forEachIndexed { index, downloadSummary ->
                            if (index > 0) {
                                content.append("\n\n")
                            }
                            content.append("${index + 1}. ")
                            content.append(writePointList[index].summary)
                            content.append("\n${writePointList[index].title}")
                        }
                        binding.rightText.text = content
                    }

                    binding.contentText.text = model.content
                } else {
                    binding.subtitleText.visibility = View.GONE
                    binding.contentText.visibility = View.GONE
                }

                val argumentList =
                    argumentModelDao.queryBuilder().where(
                        ArgumentModelDao.Properties.Material_id.eq(materialId),
                        ArgumentModelDao.Properties.Question_id.eq(questionId),
                    ).list()
                // The argument header and list appear only when rows exist, and the adapter is
                // also given materialId.
                if (argumentList.isNullOrEmpty().not()) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.questionRecycler.visibility = View.VISIBLE
                    binding.questionRecycler.layoutManager = LinearLayoutManager(context)
                    val adapter = WriteArgumentAdapter(R.layout.item_write_argument, argumentList)
                    adapter.materialId = materialId
                    binding.questionRecycler.adapter = adapter
                }

                // Each header toggles only its own section and swaps its arrow: up while the
                // section is shown, down while it is hidden.
                binding.leftText.setOnClickListener {
                    if (binding.rightText.visibility == View.VISIBLE) {
                        binding.leftText.setCompoundDrawables(null, null, downDrawable, null)
                        binding.rightText.visibility = View.GONE
                    } else {
                        binding.leftText.setCompoundDrawables(null, null, upDrawable, null)
                        binding.rightText.visibility = View.VISIBLE
                    }
                }

                binding.timeText.setOnClickListener {
                    if (binding.scoreText.visibility == View.VISIBLE) {
                        binding.timeText.setCompoundDrawables(null, null, downDrawable, null)
                        binding.scoreText.visibility = View.GONE
                    } else {
                        binding.timeText.setCompoundDrawables(null, null, upDrawable, null)
                        binding.scoreText.visibility = View.VISIBLE
                    }
                }

                binding.titleText.setOnClickListener {
                    if (binding.questionRecycler.visibility == View.VISIBLE) {
                        binding.titleText.setCompoundDrawables(null, null, downDrawable, null)
                        binding.questionRecycler.visibility = View.GONE
                    } else {
                        binding.titleText.setCompoundDrawables(null, null, upDrawable, null)
                        binding.questionRecycler.visibility = View.VISIBLE
                    }
                }

            } else {
                // For other parts, Glide loads the image given by remark using the app's
                // placeholder options. Passing the application context ties the request to the
                // application's lifecycle instead of this fragment's.
                binding.contentText.text = model.content

                binding.actionLayout.visibility = View.GONE
                binding.iconImage.visibility = View.VISIBLE

                Glide.with(MyApplication.context).load(model.remark).apply(MyApplication.placeholderOptions)
                    .into(binding.iconImage)
            }
        }
    }
}
