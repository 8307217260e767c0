/*
 * Lets the user replace the saved answer to one speaking question with another choice, limited by
 * a per-part change counter. The starter passes ids as extras. onCreate then loads the matching
 * part and question rows from the local database, and init wires the navigation bar and confirm
 * button and embeds QuestionChooseFragment in the frame layout. Confirming calls changeAnswer,
 * which submits selectedId to the server. On success it lowers the counter, records the new answer
 * id on the question row, copies the returned text and audio URL into the local answer row,
 * returns RESULT_OK and opens SpeakQuestionActivity.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.api.ApiClient
import com.braveren.ielts.bean.Answer
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.ActivityChangeChooseBinding
import app.entity.DownloadQuestion
import app.entity.DownloadTask2
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import app.util.ToastUtils
import app.ui.span.dialog.LoadingDialog
import com.tencent.liteav.demo.superplayer.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ChangeChooseActivity : ExerciseBaseActivity() {

    companion object Starter {
        /***
         * @param answerId 保存的答案
         */
        @JvmStatic
        fun start(activity: ExerciseBaseActivity?, materialId: Int, partId: Int, questionId: Int, answerId: Int) {
            // answerId is the currently saved answer, used only to reject a choice that is
            // unchanged.
            val intent = Intent(activity, ChangeChooseActivity::class.java)
                    .putExtra("materialId", materialId)
                    .putExtra("partId", partId)
                    .putExtra("questionId", questionId)
                    .putExtra("answerId", answerId)
            // Launched for a result with request code 1011, so the caller's onActivityResult sees
            // RESULT_OK only after a successful change; with a null activity nothing is started.
            activity?.startActivityForResult(intent, 1011)
        }
    }

    lateinit var binding : ActivityChangeChooseBinding

    private var answerId = 0
    /**
     * Stays 0 until something outside this file assigns it; 0 means nothing is chosen and blocks
     * the confirm button.
     */
    var selectedId = 0
        set(value) {
            field = value
        }
    /**
     * Its downloaded value serves as the remaining change count: it is checked before confirming
     * and lowered by one after a successful submit.
     */
    private var partModel: DownloadTask2? = null
    private var questionModel: DownloadQuestion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to the current value 0 when the extra is missing, so any nonzero selection
        // would then count as a change.
        answerId = intent.getIntExtra("answerId", answerId)
        // unique() returns null when no row matches, and the counter check then treats the part as
        // having no changes left.
        partModel = partModelDao.queryBuilder()
                .where(
                        PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.Material_id.eq(materialId),
                        PartModelDao.Properties.PartId.eq(partId)
                )
                .limit(1)
                .unique()
        // The lookup includes userId so only this user's copy of the question is loaded; its title
        // fills the navigation bar, and its rank and tag are updated and reused after a change.
        questionModel = questionModelDao.queryBuilder()
                .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId),
                        QuestionModelDao.Properties.Question_id.eq(questionId)
                )
                .limit(1)
                .unique()
        init()
    }


    private fun init() {
        binding.navBar.imageLeft.setOnClickListener { finish() }
        binding.navBar.textMore.text = questionModel?.title
        binding.textView.setOnClickListener {
            // Checks run in order: nothing selected, same as the saved answer, then no changes
            // left; the confirmation dialog appears only when all three pass.
            if (selectedId == 0) {
                ToastUtils.showToastMessage("未选择")
                return@setOnClickListener
            }
            if (selectedId == answerId) {
                ToastUtils.showToastMessage("与已选择ID相同，请重新选择")
                return@setOnClickListener
            }
            // Elvis binds tighter than <, so this reads (downloaded ?: 0) < 1; for example
            // downloaded 2 passes and becomes 1 after success, while 0 or a missing part row stops
            // here.
            if (partModel?.downloaded ?: 0 < 1) {
                ToastUtils.showToastMessage("修改次数已用完")
                return@setOnClickListener
            }
            val dialog = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否确认修改本题？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认修改") { _, _ -> changeAnswer() }
                    .create()
            dialog.show()
            // Button colours are set after show() because AlertDialog creates its buttons only
            // when shown; calling getButton earlier yields null.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.theme_color))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.translucent_90))
        }
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // risk of it being dropped when the activity is restored.
        supportFragmentManager.beginTransaction()
                .replace(
                        binding.frameLayout.id,
                        QuestionChooseFragment.newInstance(materialId, partId, questionId, true)
                )
                .commitAllowingStateLoss()
    }

    /***
     * 修改答案
     */
    private fun changeAnswer() {
        // Shown with an empty message and dismissed in both the error and the success callbacks
        // below.
        LoadingDialog.show(this, "")
        // The request runs on the IO scheduler and its callbacks on the main thread, since they
        // touch dialogs, views and the activity result.
        ApiClient.getInstance().getApiService().submitMaterialAnswer(materialId, questionId, selectedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Answer>(this) {
                    override fun onApiError(code: Int, message: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onNetworkError(e: Throwable?, showToast: Boolean) {
                        // Network failures reuse the API-error path, which only dismisses the
                        // loading dialog; the activity stays open so the user can try again.
                        onApiError(0, "")
                    }

                    override fun onSuccess(bean: BaseBean<Answer>?) {
                        LoadingDialog.dismiss()
                        // Local updates run only when the response carries data; without it the
                        // activity still returns RESULT_OK and moves on below.
                        bean?.data?.let {
                            partModel?.apply {
                                downloaded = (downloaded ?: 0) - 1
                            }
                            partModel?.let { part -> partModelDao.update(part) }
                            questionModel?.apply {
                                // rank holds the chosen answer id; ChooseAnswerFragment later
                                // looks up the answer row by this value.
                                rank = it.material_answer_id
                            }
                            questionModelDao.update(questionModel)
                            // Matches on the question and answer ids returned by the server rather
                            // than on the local selectedId.
                            val answerModel = answerModelDao.queryBuilder()
                                    .where(
                                            AnswerModelDao.Properties.Material_id.eq(materialId),
                                            AnswerModelDao.Properties.Part.eq(partId),
                                            AnswerModelDao.Properties.Material_question_id.eq(it.material_question_id),
                                            AnswerModelDao.Properties.Answer_id.eq(it.material_answer_id)
                                    )
                                    .limit(1)
                                    .unique()
                            answerModel?.apply {
                                // The returned text goes into explanation and the audio URL into
                                // hint, the fields that ChooseAnswerFragment reads back for
                                // display.
                                explanation = it.content
                                hint = it.content_audio_url
                                answerModelDao.update(this)
                            }
                        }
                        setResult(Activity.RESULT_OK)
                        finish()
                        // Started right after finish(), so the speaking question screen opens as
                        // this one closes; the value 3 and the question's tag (0 when absent) are
                        // passed through as given.
                        SpeakQuestionActivity.start(this@ChangeChooseActivity, materialId, 3, questionModel?.tag ?: 0)
                    }
                })
    }
}
