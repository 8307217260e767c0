/*
 * Lets the user pick a planned exam date and four target scores, shows them on screen and saves
 * them to the server. The GoalBean from the intent, or a new one, is the shared state: init fills
 * the labels from it, while the date listener and the score popup's confirm handler write into it
 * and into examDate. onSubmitClick reads both to build the request. The date picker and the score
 * popup are built on first tap and reused after that, and a successful save returns the updated
 * GoalBean to the caller as the activity result.
 */
package com.braveren.ielts.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.braveren.ielts.R
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.GoalBean
import com.braveren.ielts.databinding.ActivityGoalSetBinding
import com.braveren.ielts.databinding.PopGoalScoreBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.utils.PopUtil
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.DateUtils
import app.util.StatusBarUtils
import app.util.ToastUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.view.TimePickerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar

class GoalSetActivity : BaseActivity() {
    private lateinit var binding: ActivityGoalSetBinding
    private lateinit var scorePopBinding: PopGoalScoreBinding
    /**
     * Thirteen scores from 3 to 9 in steps of 0.5, shared by all four wheels; wheel index i maps
     * to 3 + 0.5 * i, so index 6 is 6.0 and 6.5 is index 7.
     */
    private val scoreOptions = listOf(3F, 3.5F, 4F, 4.5F, 5F, 5.5F, 6F, 6.5F, 7F, 7.5F, 8F, 8.5F, 9F)
    private var goalBean: GoalBean? = null
    /**
     * Date chosen for submission, in yyyy-MM-dd form; blank means none has been chosen yet, which
     * blocks submission.
     */
    private var examDate = ""
    private var datePicker: TimePickerView? = null
    private var scorePopWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate, so it already exists while the base class
        // sets itself up.
        binding = ActivityGoalSetBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to a new GoalBean when the caller passes none, so the rest of the screen
        // works on a fresh goal.
        goalBean = intent.getParcelableExtra("goalBean") ?: GoalBean()
        init()
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setColor(this, 0, null)
    }

    fun onBackClick(v: View) {
        finish()
    }

    /**
     * 考试日期选择器
     */
    fun onExamDateClick(v: View) {
        if (datePicker == null) {
            // Built only on the first tap and seeded with the saved exam date; the chosen date
            // comes back through the listener registered in init, not through this method.
            datePicker = PopUtil.createDatePicker(this, goalBean?.next_exam_date ?: "")
        }
        datePicker?.show()
    }

    /**
     * 目标分数选择器
     */
    fun onScorePopClick(v: View) {
        if (scorePopWindow == null) {
            // Created once; wheel positions are set only at creation, so reopening shows wherever
            // the wheels were last left, even after a cancel.
            scorePopWindow = createScorePopup()
        }
        AppUtils.showPopupAtActivity(scorePopWindow, this, Gravity.BOTTOM)
    }

    /**
     * 提交
     */
    fun onSubmitClick(v: View) {
        val params = hashMapOf<String, String>()
        // 计划考试时间
        if (examDate.isBlank()) {
            ToastUtils.show("请选择计划考试时间")
            return
        }
        params["next_exam_date"] = examDate
        goalBean?.run {
            next_exam_date = examDate
        }

        // 目标分数
        if ((goalBean?.total ?: 0F) == 0F) {
            ToastUtils.show("请选择目标分数")
            return
        }
        // Each score is sent as its Float text, so 6.5 becomes "6.5".
        params["score_1"] = goalBean?.score_1.toString()
        params["score_2"] = goalBean?.score_2.toString()
        params["score_3"] = goalBean?.score_3.toString()
        params["score_4"] = goalBean?.score_4.toString()

        submitGoal(params)
    }

    /**
     * 目标分数选择器点击确定
     */
    fun onScoreConfirmClick(v: View) {
        scorePopWindow?.dismiss()
        // Wheels map to fields out of visual order: third to score_4, fourth to score_3, first to
        // score_1 and second to score_2. init and createScorePopup use the same mapping, so
        // changing one means changing all three.
        val selectScore1 = scoreOptions[scorePopBinding.thirdWheel.currentItem]
        val selectScore2 = scoreOptions[scorePopBinding.fourthWheel.currentItem]
        val selectScore3 = scoreOptions[scorePopBinding.firstWheel.currentItem]
        val selectScore4 = scoreOptions[scorePopBinding.secondWheel.currentItem]
        goalBean?.let {
            it.score_4 = selectScore1
            it.score_3 = selectScore2
            it.score_1 = selectScore3
            it.score_2 = selectScore4
            // Example: scores 6, 6.5, 7 and 7 average 6.625, whose whole part is 6 and fraction
            // 0.625 falls in the middle band, so the total is 6.5; with 7, 7, 7 and 6.5 the
            // average 6.875 has fraction 0.875 and the total rounds up to 7.
            val saveScore = (selectScore1 + selectScore2 + selectScore3 + selectScore4) / 4
            val saveTotalScore = saveScore.toInt().toFloat()
            // 小数部分
            val left = saveScore.toDouble() - saveTotalScore.toInt().toDouble()
            // 最后的总分，因为0.25 - 0.75的区间，显示和保存的数据都是0.5，所以单独列出来，小于0.25的取整数，大于等于0.75的取上浮到整数并且+1
            goalBean?.total = (if (left < 0.25) saveTotalScore else saveTotalScore + if (left >= 0.75) 1f else 0.5f)
        }
        // Labels are filled in the same field order as in init, so they match what is stored in
        // goalBean.
        binding.cardValueTwo.text = selectScore1.toString()
        binding.cardNoteTwo.text = selectScore2.toString()
        binding.valueTwoText.text = selectScore3.toString()
        binding.labelThreeText.text = selectScore4.toString()
        // 最后的总分，因为0.25 - 0.75的区间，显示和保存的数据都是0.5，所以单独列出来，小于0.25的取整数，大于等于0.75的取上浮到整数并且+1
        binding.cardUnitTwo.text = goalBean?.total.toString()
    }

    /**
     * 目标分数选择器点击取消
     */
    fun onScoreCancelClick(v: View) {
        // Cancel only hides the popup; goalBean and the labels keep their earlier values.
        scorePopWindow?.dismiss()
    }

    /**
     * 初始化
     */
    private fun init() {
        binding.navBar.run {
            imageLeft.setOnClickListener(this@GoalSetActivity::onBackClick)
            textMore.text = "我的目标"
            textMore.paint.isFakeBoldText = true
        }
        // Seeds examDate with the saved date, so an unchanged goal can be resubmitted without
        // reopening the picker.
        examDate = goalBean?.next_exam_date ?: ""
        goalBean?.run {
            if (next_exam_date != null) {
                if (!next_exam_date!!.isBlank()) {
                    // 考试日期
                    val s = next_exam_date!!.split("-")
                    // The saved date is expected as year-month-day; any other shape leaves the
                    // three date labels untouched.
                    if (s.size == 3) {
                        binding.saveText.text = s[0]
                        binding.valueThreeText.text = s[1]
                        binding.titleText.text = s[2]
                    }
                }
            }
            // Saved scores are shown only when a total exists; otherwise the labels keep their
            // layout defaults.
            if (this.total > 0) {
                binding.cardUnitTwo.text = this.total.toString()
                binding.cardValueTwo.text = this.score_4.toString()
                binding.cardNoteTwo.text = this.score_3.toString()
                binding.valueTwoText.text = this.score_1.toString()
                binding.labelThreeText.text = this.score_2.toString()
            }
        }

        // 选择考试日期
        binding.secondCard.setOnClickListener(this::onExamDateClick)
        // A null date from the picker is ignored, leaving examDate and the labels unchanged.
        PopUtil.setOnDateSelectListener {
            if (it == null) {
                return@setOnDateSelectListener
            }
            examDate = DateUtils.getFormatDateTime("yyyy-MM-dd", it)
            val calendar = Calendar.getInstance()
            calendar.time = it
            binding.saveText.text = calendar.get(Calendar.YEAR).toString()
            // Calendar months count from zero, hence the plus one; month and day are padded to two
            // digits, so 5 March shows as 03 and 05.
            val month = calendar.get(Calendar.MONTH) + 1
            binding.valueThreeText.text = if (month > 9) "$month" else "0$month"
            val day = calendar.get(Calendar.DATE)
            binding.titleText.text = if (day > 9) "$day" else "0$day"
        }

        // 选择目标分数
        binding.firstCard.setOnClickListener(this::onScorePopClick)
        // This label acts as the submit button.
        binding.labelOneText.setOnClickListener(this::onSubmitClick)
    }

    /**
     * 选择目标分数的popup
     */
    private fun createScorePopup(): PopupWindow {
        scorePopBinding = PopGoalScoreBinding.bind(layoutInflater.inflate(R.layout.pop_goal_score, null))
        // The window is stored in scorePopWindow inside apply, which is what the non-null return
        // at the end relies on.
        PopupWindow(scorePopBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
            isFocusable = true
            animationStyle = R.style.AnimationPreview
            scorePopWindow = this
        }
        scorePopBinding.thirdWheel.run {
            setCyclic(false)
            // Each wheel is non-cyclic, shows five rows and lists the same scoreOptions, so a
            // wheel's currentItem indexes scoreOptions directly.
            setItemsVisibleCount(5)
            adapter = ArrayWheelAdapter(scoreOptions)
        }
        scorePopBinding.fourthWheel.run {
            setCyclic(false)
            setItemsVisibleCount(5)
            adapter = ArrayWheelAdapter(scoreOptions)
        }
        scorePopBinding.firstWheel.run {
            setCyclic(false)
            setItemsVisibleCount(5)
            adapter = ArrayWheelAdapter(scoreOptions)
        }
        scorePopBinding.secondWheel.run {
            setCyclic(false)
            setItemsVisibleCount(5)
            adapter = ArrayWheelAdapter(scoreOptions)
        }
        goalBean?.run {
            // 没有target的情况，默认选择6
            if (this.total == 0F) {
                // Index 6 in scoreOptions is 6.0.
                scorePopBinding.thirdWheel.currentItem = 6
                scorePopBinding.fourthWheel.currentItem = 6
                scorePopBinding.firstWheel.currentItem = 6
                scorePopBinding.secondWheel.currentItem = 6
            } else {
                // Turns a saved score back into its wheel index, for example (6.5 - 3) / 0.5 = 7.
                scorePopBinding.thirdWheel.currentItem = ((this.score_4 - 3.0) / 0.5).toInt()
                scorePopBinding.fourthWheel.currentItem = ((this.score_3 - 3.0) / 0.5).toInt()
                scorePopBinding.firstWheel.currentItem = ((this.score_1 - 3.0) / 0.5).toInt()
                scorePopBinding.secondWheel.currentItem = ((this.score_2 - 3.0) / 0.5).toInt()
            }
        }
        // The popup's titleText cancels and its labelText confirms.
        scorePopBinding.titleText.setOnClickListener(this::onScoreCancelClick)
        scorePopBinding.labelText.setOnClickListener(this::onScoreConfirmClick)
        return scorePopWindow!!
    }

    /**
     * 提交目标到服务器
     */
    private fun submitGoal(map: Map<String, String>) {
        // The request runs on the IO scheduler and its callbacks on the main thread, where the
        // dialog and views can be touched.
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().saveTargets(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this@GoalSetActivity) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.show("提交成功")
                    // goalBean already holds the new date and scores, so the caller receives the
                    // goal as it was saved.
                    setResult(RESULT_OK, Intent().putExtra("goalBean", goalBean))
                    finish()
                }

                override fun onApiError(code: Int, msg: String?) {
                    // On failure only the dialog is closed, so the screen stays open with its
                    // choices for another try.
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    // Network failures go through the same handling as API errors.
                    onApiError(0, "")
                }
            })
    }
}
