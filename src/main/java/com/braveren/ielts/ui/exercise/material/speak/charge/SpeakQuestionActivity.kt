/*
 * Presents the speaking questions of one material part as swipeable pages, turns each question's
 * stored answers and hints into an audio playlist, and reports progress to the server once a
 * question has stayed open for ninety seconds. onCreate reads the part row and its questions from
 * the local greenDAO tables and picks the starting page from questionId. init then wires the pager
 * and next button. loadCurrentQuestion rebuilds the playlist, plays it through the shared
 * RadioPlayService and restarts the timer. Page changes rewrite currentIndex and call
 * loadCurrentQuestion again, so currentIndex, questions, answers and audios are mutable state that
 * every step reads.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.ApiClient
import app.entity.DownloadExercise
import app.entity.DownloadQuestion
import app.entity.DownloadTask2
import app.radio.RadioServiceManager
import app.util.LogUtils
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.ActivitySpeakQuestionBinding
import com.braveren.ielts.event.MaterialProgressEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import com.tencent.liteav.demo.superplayer.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class SpeakQuestionActivity : ExerciseBaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, materialId: Int, partId: Int, questionId: Int) {
            // The activity is only launched when the radio service binds. Otherwise start returns
            // quietly, and onDestroy later relies on this bind when it unbinds.
            val isBind = RadioServiceManager.getInstance().bindRadioService()
            LogUtils.d("Album", "dataStr isBind: $isBind")
            if (!isBind) {
                return
            }
            val intent = Intent(context, SpeakQuestionActivity::class.java)
                .putExtra("materialId", materialId)
                .putExtra("partId", partId)
                .putExtra("questionId", questionId)
            context.startActivity(intent)
        }
    }

    lateinit var viewBinding: ActivitySpeakQuestionBinding

    var playService: RadioPlayService? = null
    var currentIndex = 0
    var part: DownloadTask2? = null
    val questions = arrayListOf<DownloadQuestion>()
    val answers = arrayListOf<DownloadExercise>()
    val audios = arrayListOf<AudiosBean>()
    /**
     * Ticks only log. onFinish submits progress for whatever question is current when the ninety
     * seconds run out.
     */
    val timer = object : CountDownTimer(90 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            LogUtils.d("Question countDown", "Timer: $millisUntilFinished")
        }

        override fun onFinish() {
            submitProgress()
        }
    }

    /**
     * Cancelling first resets an already running countdown, so every question gets a full ninety
     * seconds before progress is sent.
     */
    fun restartTimer() {
        timer.cancel()
        timer.start()
    }

    private fun loadCurrentQuestion() {
        // Covers an empty list as well, since size 0 gives -1 < 0. In that case nothing is played
        // and the timer is not restarted.
        if (questions.size - 1 < currentIndex) {
            return
        }
        val navBar = viewBinding.navBar
        if (questions[currentIndex].difficulty != 0) {
            navBar.imageView3.visibility = View.VISIBLE
        } else {
            navBar.imageView3.visibility = View.GONE
        }
        navBar.textMore.text = questions[currentIndex].title
        LogUtils.d("Speak Ques", "currentPosition: $currentIndex")
        answers.clear()
        // A question's type is used as its id here, in the fragments and in the progress request.
        val findAnswers = answerModelDao.queryBuilder().where(
            AnswerModelDao.Properties.Material_id.eq(materialId),
            AnswerModelDao.Properties.Part.eq(partId),
            AnswerModelDao.Properties.Material_question_id.eq(questions[currentIndex].type)
        )
            .list()
        findAnswers?.let { answers.addAll(it) }
        // This user's row for the question carries a tag that names a linked part 2 question,
        // which the next lookup loads.
        val question = questionModelDao.queryBuilder().where(
            QuestionModelDao.Properties.User_id.eq(userId),
            QuestionModelDao.Properties.Material_id.eq(materialId),
            QuestionModelDao.Properties.Part.eq(partId),
            QuestionModelDao.Properties.Question_id.eq(
                questions[currentIndex].type
            )
        ).limit(1).unique()
        var tag: DownloadQuestion? = null
        question?.let {
            tag =
                questionModelDao.queryBuilder().where(
                    QuestionModelDao.Properties.User_id.eq(userId),
                    QuestionModelDao.Properties.Material_id.eq(materialId),
                    QuestionModelDao.Properties.Part.eq(2),
                    QuestionModelDao.Properties.Question_id.eq(it.tag)
                ).limit(1).unique()
        }

        audios.clear()
        // In part 3 the answer chosen for the linked part 2 question is played first
        if (partId == 3 && tag != null && tag!!.rank > 0) {
            // The linked question's rank is used as the Answer_id of the chosen part 2 answer. Its
            // hint becomes the first playlist entry.
            val answerModel = answerModelDao.queryBuilder().where(
                AnswerModelDao.Properties.Material_id.eq(materialId),
                AnswerModelDao.Properties.Part.eq(2),
                AnswerModelDao.Properties.Material_question_id.eq(tag!!.type),
                AnswerModelDao.Properties.Answer_id.eq(tag!!.rank)
            ).limit(1).unique()
            answerModel?.apply {
                audios.add(AudiosBean(answerModel.hint))
            }
        }
        // With progress 2 only hints are queued. Otherwise each answer adds its answer audio and
        // then its hint, and part 4 skips the answer audio. For example, two answers in part 1
        // give a1.answer, a1.hint, a2.answer, a2.hint.
        answers.forEach { answer ->
            if (part?.progress == 2) {
                audios.add(
                    AudiosBean(
                        answer.hint
                    )
                )
            } else {
                if (partId != 4) {
                    audios.add(
                        AudiosBean(
                            answer.answer
                        )
                    )
                }
                audios.add(
                    AudiosBean(
                        answer.hint
                    )
                )
            }
        }
        // Playback starts from the first entry. If the list is empty, playAudio does nothing.
        playAudio(0)

        // The part row stores the open question's type in state and its title in error, then
        // writes both back to the database.
        part?.let {
            it.state = questions[currentIndex].type
            it.error = questions[currentIndex].title
            partModelDao.update(it)
        }

        restartTimer()
    }

    fun init() {
        viewBinding.navBar.imageLeft.setOnClickListener {
            finish()
        }
        viewBinding.playbackControl.setNextClickListener {
            // On the last page, confirming moves the pager to page 0 so that onPageSelected can
            // reset currentIndex and reload.
            if (currentIndex >= questions.size - 1) {
                val alertDialog: AlertDialog = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("当前已是最后一题，是否重新开始？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ ->
                        viewBinding.viewPager.currentItem = 0
                    }.create()
                alertDialog.show()
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            } else {
                // onPageSelected will assign the same position again, so both stay in step.
                currentIndex++
                viewBinding.viewPager.currentItem = currentIndex
            }
        }

        val fragmentPagerAdapter = QuestionFragmentAdapter(supportFragmentManager)
        viewBinding.viewPager.adapter = fragmentPagerAdapter
        // The first page is set before the listener is attached, so it does not fire
        // onPageSelected. onCreate loads it explicitly instead.
        viewBinding.viewPager.currentItem = currentIndex
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                // After a page change the new playlist is built and then left paused by the call
                // below.
                loadCurrentQuestion()
                setPlayWhenReady(false)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Each call hands the whole list to the service, jumps to index i and attaches the playback
     * control. i must be a valid index, and the only caller passes 0 after the empty check.
     */
    fun playAudio(i: Int) {
        if (audios.isEmpty()) {
            return
        }
        LogUtils.d("Speak Ques", "currentPosition url:  ${audios[i]}")
        playService?.setAudioList(audios)
        playService?.playIndex(i)
        playService?.attachControlView(viewBinding.playbackControl)
        viewBinding.playbackControl.setPlayer(playService?.getPlayer())
    }

    fun setPlayWhenReady(isPlayWhenReady: Boolean) {
        playService?.setPlaying(isPlayWhenReady)
    }

    private fun submitProgress() {

        // Guards against an index outside the list, for example when the timer fires while the
        // list is empty.
        if (currentIndex > questions.size - 1) {
            return
        }

        // Part 3 progress is only reported once the linked part 2 question has an answer
        if (partId == 3) {
            // If no linked row exists, or its rank is 0, nothing is sent.
            val question = questionModelDao.queryBuilder().where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(2),
                QuestionModelDao.Properties.Question_id.eq(
                    questions[currentIndex].tag
                )
            ).limit(1).unique()
            if ((question?.rank ?: 0) == 0) {
                return
            }
        }
        // The request runs on the io scheduler and its result is handled on the main thread. A
        // successful submit posts MaterialProgressEvent to EventBus subscribers.
        ApiClient.getInstance().getApiService()
            .submitMaterialProgress(materialId, questions[currentIndex].type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    EventBus.getDefault().post(MaterialProgressEvent())
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result for request codes 1010 or 1011 closes this screen. Other results
        // are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1010 || requestCode == 1011) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySpeakQuestionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // This can be null. Every use of playService is null-safe, so the screen then shows no
        // playback.
        playService = RadioServiceManager.getInstance().playService

        // If no part row exists, part stays null. The question list then falls into the else
        // branch and no state is saved.
        part = partModelDao.queryBuilder().where(
            PartModelDao.Properties.UserId.eq(userId),
            PartModelDao.Properties.Material_id.eq(materialId),
            PartModelDao.Properties.PartId.eq(partId)
        ).limit(1).unique()
        // When part progress is 2, only questions with a non-zero Choose_id are listed, and each
        // page shows a ChooseAnswerFragment; otherwise all questions of the part are listed.
        if (part?.progress == 2) {
            val firstSection = questionModelDao.queryBuilder().where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId),
                QuestionModelDao.Properties.Choose_id.notEq(0)
            )
                .list()
            firstSection?.let { questions.addAll(it) }
        } else {
            val secondSection = questionModelDao.queryBuilder().where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId)
            )
                .list()
            secondSection?.let { questions.addAll(it) }
        }

        // The first question whose type equals questionId becomes the start page. With no match,
        // currentIndex stays 0.
        for (i in 0 until questions.size) {
            if (questionId == questions[i].type) {
                currentIndex = i
                break
            }
        }
        // currentIndex is already chosen here, so init opens the pager on the right page before
        // the first load.
        init()
        loadCurrentQuestion()
    }

    /**
     * Cancelling the timer stops a late onFinish from submitting for a destroyed screen. Unbinding
     * pairs with the bind done in start.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        playService?.getPlayer()?.stop()
        RadioServiceManager.getInstance().unbindRadioService()
    }

    /**
     * The page count follows questions.size, and only the visible fragment is resumed. Each page
     * gets a ChooseAnswerFragment when progress is 2 and a SpeakQuestionFragment otherwise, both
     * given the question's type as its id.
     */
    @SuppressLint("WrongConstant")
    inner class QuestionFragmentAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return questions.size
        }

        override fun getItem(pos: Int): Fragment {
            return when {
                part?.progress == 2 -> {
                    ChooseAnswerFragment.newInstance(
                        materialId,
                        partId,
                        questions[pos].type
                    )
                }
                else -> {
                    SpeakQuestionFragment.newInstance(
                        materialId,
                        partId,
                        questions[pos].type
                    )
                }
            }
        }

    }
}
