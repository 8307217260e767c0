/*
 * Screen where the user picks an answer for each question of a part that has none yet. onCreate
 * loads those questions from the local question table, and the pager shows one
 * QuestionChooseFragment per question, built from its type. Each fragment reports picks through
 * recordAnswer into choices, keyed by question type. Submitting sends all picks in one request; on
 * success each returned answer is written to the question and answer rows, the caller gets
 * RESULT_OK, and SpeakQuestionActivity opens.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.ApiClient
import app.entity.DownloadQuestion
import app.ui.span.dialog.LoadingDialog
import app.util.ToastUtils
import com.braveren.ielts.bean.Answer
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.ActivitySpeakChooseBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Screen for picking the answers of a part's questions that have none yet, one question per page,
 * then saving all picks in one request and writing the server's reply into the local rows.
 */
class SpeakChooseActivity : ExerciseBaseActivity() {

    companion object Starter {
        /***
         * @param type 题目的 type，即打开时显示的题目
         */
        @JvmStatic
        fun start(activity: ExerciseBaseActivity?, materialId: Int, partId: Int, type: Int) {
            // The question's type travels under the "questionId" key, and init looks up the start
            // page by comparing it with each question's type.
            val intent = Intent(activity, SpeakChooseActivity::class.java)
                    .putExtra("materialId", materialId)
                    .putExtra("partId", partId)
                    .putExtra("questionId", type)
            // Request code 1010 lets SpeakQuestionActivity close itself on RESULT_OK.
            activity?.startActivityForResult(intent, 1010)
        }
    }

    lateinit var binding: ActivitySpeakChooseBinding

    /**
     * Page index equals list index here; the order is the one the query returned.
     */
    private val questions = arrayListOf<DownloadQuestion>()
    /** 题目 type -> 选中的答案 id */
    private val choices = linkedMapOf<Int, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Choose_id holds the rank, so 0 lists the questions with no chosen answer.
        questionModelDao.queryBuilder().where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId),
                QuestionModelDao.Properties.Choose_id.eq(0)
        ).list()?.let { questions.addAll(it) }
        // Must follow the query, because the adapter count and the start page both depend on the
        // loaded list.
        init()
    }

    /**
     * Called by the QuestionChooseFragment on the current page when an answer is tapped.
     */
    fun recordAnswer(index: Int, completed: Boolean) {
        // Guards against indexing an empty list when no question was loaded.
        if (questions.isEmpty()) return
        // Uses the current page, not an index from the caller, so only the visible page's fragment
        // should report.
        val type = questions[binding.viewPager.currentItem].type
        // For example, with 3 questions and picks on two of them the footer reads 已选择 2/3;
        // unpicking one drops it to 1/3.
        if (completed) choices[type] = index else choices.remove(type)
        updateBottom()
    }

    private fun init() {
        binding.navBar.imageLeft.setOnClickListener { finish() }
        binding.viewPager.adapter = ChooseFragmentAdapter(supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // onPageSelected fires only on a change, which is why init sets the first title
                // itself.
                binding.navBar.textMore.text = questions[position].title
                updateBottom()
            }
        })
        // Opens on the page of the requested question; page 0 when it is not listed.
        val start = questions.indexOfFirst { it.type == questionId }.coerceAtLeast(0)
        binding.viewPager.currentItem = start
        if (questions.isNotEmpty()) binding.navBar.textMore.text = questions[start].title
        binding.bottomPart.actionText.text = "提交"
        binding.bottomPart.actionText.setOnClickListener {
            // At least one pick is required; a partial set can be submitted.
            if (choices.isEmpty()) {
                ToastUtils.showToastMessage("未选择")
                return@setOnClickListener
            }
            submitAnswers()
        }
        updateBottom()
    }

    private fun updateBottom() {
        binding.bottomPart.titleText.text = "已选择 ${choices.size}/${questions.size}"
    }

    /***
     * 提交选择的答案
     */
    private fun submitAnswers() {
        LoadingDialog.show(this, "")
        // The two id lists are joined in the same order, so they line up pairwise.
        ApiClient.getInstance().getApiService().submitMaterialAnswers(
                materialId,
                choices.keys.joinToString(","),
                choices.values.joinToString(",")
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<Answer>>(this) {
                    override fun onApiError(code: Int, message: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onNetworkError(e: Throwable?, showToast: Boolean) {
                        onApiError(0, "")
                    }

                    override fun onSuccess(bean: BaseBean<List<Answer>>?) {
                        LoadingDialog.dismiss()
                        // Null data saves nothing but still reports RESULT_OK and finishes.
                        bean?.data?.forEach { saveAnswer(it) }
                        setResult(Activity.RESULT_OK)
                        finish()
                        // finish does not end this method, so the next screen still starts.
                        SpeakQuestionActivity.start(this@SpeakChooseActivity, materialId, partId, questionId)
                    }
                })
    }

    /**
     * Stores the chosen answer id as the question's rank and the answer's text and audio on its
     * answer row, as ChangeChooseActivity does for a changed answer.
     */
    private fun saveAnswer(answer: Answer) {
        // A returned answer whose question is not in the list skips this update but still updates
        // its answer row below.
        questions.find { it.type == answer.material_question_id }?.let {
            it.rank = answer.material_answer_id
            questionModelDao.update(it)
        }
        answerModelDao.queryBuilder()
                .where(
                        AnswerModelDao.Properties.Material_id.eq(materialId),
                        AnswerModelDao.Properties.Part.eq(partId),
                        AnswerModelDao.Properties.Material_question_id.eq(answer.material_question_id),
                        AnswerModelDao.Properties.Answer_id.eq(answer.material_answer_id)
                )
                .limit(1)
                .unique()
                ?.apply {
                    explanation = answer.content
                    hint = answer.content_audio_url
                    answerModelDao.update(this)
                }
    }

    @SuppressLint("WrongConstant")
    inner class ChooseFragmentAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return questions.size
        }

        override fun getItem(pos: Int): Fragment {
            // Each page gets its question's type, the same key recordAnswer stores choices under.
            return QuestionChooseFragment.newInstance(materialId, partId, questions[pos].type)
        }
    }
}
