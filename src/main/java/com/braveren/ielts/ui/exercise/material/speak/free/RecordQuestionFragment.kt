/*
 * Shows one free-speaking question, plays its model answer and hint audio, and records, lists and
 * deletes the user's own takes. onViewCreated loads the question, its answers and the saved takes
 * from the local DAOs, and initViews binds them. onResume then prepares the model answer in the
 * shared AudioPlayer2 and the hint audio in the radio service. Tapping the status image requests
 * permissions, and a granted microphone answer starts AudioRecorder, whose listener starts the
 * wave view and a five-minute timer. stopRecording saves the take, puts it at the top of the list
 * and reports progress; on success, the local count goes up and a MaterialProgressEvent is posted.
 */
package com.braveren.ielts.ui.exercise.material.speak.free

import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.RecordAdapter
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.FragmentRecordQuestionBinding
import com.braveren.ielts.databinding.RecordLongClickLayoutBinding
import com.braveren.ielts.event.MaterialProgressEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.sql.greendao.RecordAudioModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment
import com.braveren.ielts.ui.exercise.material.FreeQuestionActivity
import com.google.android.exoplayer2.util.Util
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import app.api.ApiClient
import app.entity.DownloadQuestion
import app.entity.DownloadExercise
import app.entity.DownloadVocabulary
import app.radio.RadioServiceManager
import app.util.AppUtils
import app.util.AudioPlayer2
import app.util.AudioRecorder
import app.util.LogUtils
import app.util.ScreenUtil
import app.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Formatter
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Ids such as materialId, partId, questionId and userId, and the DAOs, come from
 * ExerciseBaseFragment; only the "position" argument is read in this class.
 */
class RecordQuestionFragment : ExerciseBaseFragment() {
    private lateinit var binding: FragmentRecordQuestionBinding
    private lateinit var longBinding: RecordLongClickLayoutBinding
    private lateinit var recordAdapter: RecordAdapter
    private var popupWindow: PopupWindow? = null
    /**
     * Indexed by currentPosition throughout, so the list must hold an entry at that index wherever
     * answerList[currentPosition] is read.
     */
    private var answerList: ArrayList<DownloadExercise> = ArrayList()
    private var recordList: ArrayList<DownloadVocabulary> = ArrayList()
    /**
     * Guards onPause, onDestroy, onToggleClick and onPermissionResult, so a take is started once
     * and stopped once.
     */
    private var isRecording = false
    /**
     * Advanced by exactly 1000 per timer tick rather than read from the clock; stopRecording turns
     * it into whole seconds.
     */
    private var elapsedMs = 0L
    /**
     * Seconds since the epoch, not milliseconds, copied into the saved record's time.
     */
    private var startTime = 0L
    private var currentPosition = 0
    private var playState = 0
    private val typeIdle = 1
    private val typePlaying = 2
    private val typeRecording = 3
    private var duration = 0
    private var isEditMode = false
    private var currentQuestion: DownloadQuestion? = null
    private var radioPlayService: RadioPlayService? = null

    /**
     * Requested together, but onPermissionResult acts on the RECORD_AUDIO answer only.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * Caps a take at 300 000 ms (five minutes) with a tick every second. For example, after 65
     * ticks elapsedMs is 65 000 and the label reads "01:05". The StringBuilder and Formatter are
     * reused on every tick, and onFinish saves the take through stopRecording as a manual stop
     * would.
     */
    private val countDownTimer = object : CountDownTimer(300_000, 1000) {
        private val sb = StringBuilder()
        private val formatter = Formatter(sb, Locale.getDefault())
        override fun onTick(time: Long) {
            elapsedMs += 1000
            binding.labelText.text = Util.getStringForTime(sb, formatter, elapsedMs)
        }

        override fun onFinish() {
            stopRecording()
            binding.labelText.text = "00:00"
        }
    }
    /**
     * 收起时 Hint 右侧的图标
     */
    private var collapsedIcon: Drawable? = null

    /**
     * 展开时 Hint 右侧的图标
     */
    private var expandedIcon: Drawable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentPosition = it.getInt("position", 0)
        }
        // Bounds are set by hand because setCompoundDrawables, used in updateEditState, needs
        // bounds on each drawable; both are made square from minimumWidth.
        collapsedIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.icn_question_big_hint_expanded)
                ?.apply { setBounds(0, 0, minimumWidth, minimumWidth) }
        expandedIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.icn_question_big_hint_collapsed)
                ?.apply { setBounds(0, 0, minimumWidth, minimumWidth) }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentRecordQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases the shared player. A take still running is stopped here without being saved or
     * uploaded, unlike stopRecording.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer2.getInstance().release()
        if (isRecording){
            binding.waveView.stop()
            countDownTimer.cancel()
            AudioRecorder.getInstance("").stopRecording()
        }

    }


    /**
     * Stopping through stopRecording saves the partial take and uploads progress, so leaving the
     * screen keeps what was recorded.
     */
    override fun onPause() {
        super.onPause()
        LogUtils.d("Fragment----", "Life-onPause")
        if (isRecording) {
            stopRecording()
        }
    }


    /**
     * The reload below is skipped only when FreeQuestionActivity has set paused to true. That flag
     * is cleared at the end, so the next resume reloads unless the activity sets it again.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("Fragment----", "Life-onResume")
        if ((activity as? FreeQuestionActivity)?.paused != true) {
            countDownTimer.cancel()

            AudioPlayer2.getInstance().pause()
            // With a model answer, it is prepared through the proxy cache URL and onPlayerPrepared
            // fills in the duration. Without one, the duration shows "--" and the footer and count
            // are hidden.
            if (answerList[currentPosition].getAnswer().isNullOrBlank().not()) {
                binding.footerLayout.visibility = View.VISIBLE
                AudioPlayer2.getInstance().prepare(
                    RadioServiceManager.getInstance().proxyCacheServer.getProxyUrl(
                        answerList[currentPosition].getAnswer()
                    )
                ) { onPlayerPrepared(it) }
                binding.countText.visibility = View.VISIBLE
            } else {
                binding.durationText.text = "--"
                AudioPlayer2.getInstance().release()
                binding.footerLayout.visibility = View.GONE
                binding.countText.visibility = View.GONE
                binding.timeText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
            }
            radioPlayService?.setPlaying(false)
            radioPlayService?.setAudioList(arrayListOf(AudiosBean(answerList[currentPosition].hint)))
            radioPlayService?.playIndex(0)
            radioPlayService?.setAutoPlay(false)

            radioPlayService?.attachControlView(binding.examAudioView)
            binding.examAudioView.setPlayer(radioPlayService?.getPlayer());

            if (radioPlayService?.getAudioList().isNullOrEmpty().not()
                && radioPlayService?.getAudioList()?.get(0)?.url.isNullOrBlank().not()
            ) {
                binding.examAudioView.visibility = View.VISIBLE
            } else {
                binding.examAudioView.visibility = View.GONE
            }
        }

        (activity as? FreeQuestionActivity)?.paused = false
    }

    override fun onStart() {
        super.onStart()
        LogUtils.d("Fragment----", "Life-onStart")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("Fragment----", "Life-onStop")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radioPlayService = RadioServiceManager.getInstance().playService
        LogUtils.d("Free", "part:--: $partId")
        // unique() after limit(1) yields the single matching question or null, so currentQuestion
        // may stay null.
        currentQuestion = questionModelDao.queryBuilder()
            .where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId),
                QuestionModelDao.Properties.Question_id.eq(questionId)
            )
            .limit(1)
            .unique()
        answerModelDao?.queryBuilder()?.where(
            AnswerModelDao.Properties.Material_id.eq(materialId),
            AnswerModelDao.Properties.Part.eq(partId),
            AnswerModelDao.Properties.Material_question_id.eq(questionId)
        )?.list()?.let {
            answerList.clear();
            answerList.addAll(it);
        }
        // Takes are matched on the question's type and the current answer's index, newest first by
        // RecordTime, which is why stopRecording prepends new takes at index 0.
        recordModelDao.queryBuilder()
            .where(
                RecordAudioModelDao.Properties.User_id.eq(userId),
                RecordAudioModelDao.Properties.Material_id.eq(materialId),
                RecordAudioModelDao.Properties.Part.eq(partId),
                RecordAudioModelDao.Properties.Question_id.eq(currentQuestion?.type),
                RecordAudioModelDao.Properties.Answer_id.eq(answerList[currentPosition].index)
            )
            .orderDesc(RecordAudioModelDao.Properties.RecordTime)
            .list()
            ?.let {
                recordList.clear()
                recordList.addAll(it)
            }

        // Must run after the queries, because the adapter wraps recordList and the title needs
        // answerList.
        initViews()
        binding.statusImage.setOnClickListener(this::onToggleClick)
        binding.hintText.setOnClickListener(this::onEditToggleClick)
        binding.countText.setOnClickListener(this::onShowDetailsClick)
        binding.timeText.setOnClickListener(this::onHideDetailsClick)
    }

    private fun onShowDetailsClick(view: View) {
        binding.timeText.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the time text's space in the layout, while the subtitle collapses fully.
     */
    private fun onHideDetailsClick(view: View) {
        binding.timeText.visibility = View.INVISIBLE
        binding.subtitleText.visibility = View.GONE
    }

    private fun onEditToggleClick(view: View) {
        isEditMode = isEditMode.not()
        updateEditState()
    }

    /**
     * Starting a take always goes through the permission request; the actual start happens in
     * onPermissionResult.
     */
    private fun onToggleClick(view: View) {
        if (isRecording) {
            stopRecording()
        } else {
            requestRecordPermissions()
        }
    }

    private fun onPermissionResult(result: Permission) {
        if (isRecording) return // one answer per permission asked: only the microphone answer starts the take
        if (result.name != Manifest.permission.RECORD_AUDIO) return
        // requestEach emits one Permission per requested name in order. The storage answers fall
        // through the check above, and a denied microphone opens a dialog that leads to the app
        // settings.
        if (result.granted) {
            isRecording = true
            elapsedMs = 0L
            binding.statusImage.setImageResource(R.drawable.img_record_stop)
            binding.waveView.visibility = View.VISIBLE
            startTime = System.currentTimeMillis() / 1000
            // The listener is set before startRecording, and the wave and timer start only from
            // it, so elapsed time counts from the recorder's callback.
            AudioRecorder.getInstance("").setListener { startCountDown() }
            AudioRecorder.getInstance("").startRecording()
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage("请打开权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置"){ _, _ -> AppUtils.openAppSettings() }
                .show()
        }
    }

    private fun startCountDown() {
        binding.waveView.start()
        countDownTimer.start()
    }

    /**
     * Edit mode stops the hint audio and hides the answer. The icons are swapped against their
     * field names: edit mode shows collapsedIcon, which was loaded from the "expanded" drawable.
     */
    private fun updateEditState() {
        if (isEditMode) {
            radioPlayService?.setPlaying(false)
            binding.answerLayout.visibility = View.GONE
            binding.hintText.setCompoundDrawables(null, null, collapsedIcon, null)
        } else {
            binding.answerLayout.visibility = View.VISIBLE
            binding.hintText.setCompoundDrawables(null, null, expandedIcon, null)
        }
    }

    private fun initViews() {
        binding.waveView.setColor(
            ContextCompat.getColor(
                requireContext(),
                com.tencent.liteav.demo.superplayer.R.color.theme_color
            )
        )
        // The wave grows from a 30dp to an 80dp radius, in pixels for the current screen.
        binding.waveView.setInitialRadius(ScreenUtil.dp2px(30f).toFloat())
        binding.waveView.setMaxRadius(ScreenUtil.dp2px(80f).toFloat())
        binding.waveView.setSpeed(800)
        binding.waveView.setDuration(5000L)
        binding.waveView.setInterpolator(LinearOutSlowInInterpolator())

        if (answerList.isNotEmpty()) {
            // A null or zero difficulty gives the plain title; any other value adds the "新题："
            // prefix. With currentPosition 0 and three answers, the counter reads "（1/3）".
            binding.titleText.text =
                if ((currentQuestion?.difficulty ?: 0) == 0) "${currentQuestion?.title}（${currentPosition + 1}/${answerList.size}）" else "新题：${currentQuestion?.title}（${currentPosition + 1}/${answerList.size}）"
            binding.subtitleText.text = answerList[currentPosition].description
            binding.answerText.text = answerList[currentPosition].explanation
        }

        binding.questionList.layoutManager = LinearLayoutManager(context)
        // The adapter shares the same recordList instance, so list edits followed by
        // notifyDataSetChanged refresh the view.
        recordAdapter = RecordAdapter(R.layout.item_record, recordList)
        binding.questionList.adapter = recordAdapter
        binding.headerLayout.setOnClickListener(this::onRecordClick)
        recordAdapter.setOnItemChildLongClickListener { adapter, view, position -> onItemLongClick(adapter, view, position) }
    }

    /**
     * 长按删除
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // The popup is created lazily once, but its listeners are rebound on every long press so
        // they capture the current position; returning true consumes the event.
        if (popupWindow == null) createLongClickPopup()
        longBinding.secondImageView.setOnClickListener { deleteRecord(position) }
        longBinding.firstImageView.setOnClickListener { dismissPopup() }
        popupWindow?.showAsDropDown(view, 0, 0, Gravity.CENTER)
        return true
    }

    /**
     * 删除记录
     */
    private fun deleteRecord(position: Int) {
        // The file at the path stored in meaning is deleted only when that path is non-blank and
        // exists. The database row is deleted either way.
        recordList.removeAt(position).let {
            if (it.meaning.isNullOrBlank().not()) {
                val file = File(it.meaning);
                if (file.exists()) {
                    file.delete()
                }
            }
            recordModelDao.delete(it)
        }
        recordAdapter.notifyDataSetChanged()
        popupWindow?.dismiss()
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    private fun createLongClickPopup() {
        longBinding = RecordLongClickLayoutBinding.inflate(layoutInflater)
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both sizes, and true makes the popup
        // focusable.
        popupWindow = PopupWindow(longBinding.root, -2, -2, true)
    }

    private fun requestRecordPermissions() {
        // RxPermissions is bound to this fragment, and each permission's answer goes separately to
        // onPermissionResult.
        RxPermissions(this)
            .requestEach(*permissions)
            .subscribe(this::onPermissionResult)
    }

    /**
     * UI and timer are reset first, then the take is stored. sequence is whole seconds by integer
     * division, so 65 000 ms gives 65, and the path is read from the recorder before it is
     * stopped.
     */
    private fun stopRecording() {
        isRecording = false
        binding.waveView.visibility = View.INVISIBLE
        binding.waveView.stop()
        binding.statusImage.setImageResource(R.drawable.img_record_start)
        countDownTimer.cancel()
        binding.labelText.text = "00:00"
        val record = DownloadVocabulary();
        record.word = userId
        record.group = materialId
        record.difficulty = partId
        record.position = questionId
        record.score = answerList[currentPosition].index
        record.sequence = elapsedMs.toInt() / 1000
        record.time = startTime
        record.meaning = AudioRecorder.getInstance("").currentFilePath
        // insertOrReplace writes the row, and prepending keeps the list in the same newest-first
        // order as the query.
        recordModelDao.insertOrReplace(record)
        recordList.add(0, record)
        recordAdapter.notifyDataSetChanged()
        AudioRecorder.getInstance("").stopRecording()
        uploadProgress()
    }

    private fun uploadProgress() {
        // Shadows the inherited questionId. For part 2, the question's tag is sent, or 0 when
        // currentQuestion is null; other parts send questionId unchanged.
        val questionId = if (partId == 2) currentQuestion?.tag ?: 0 else questionId
        ApiClient.getInstance()
            .getApiService()
            .submitMaterialProgress(materialId, questionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context) {
                // The local count changes only after the server accepts. For part 2, the part-3
                // question whose Question_id equals the tag is updated instead of the current one,
                // and nothing happens if that question is not found.
                override fun onSuccess(bean: BaseBean<Any>?) {
                    currentQuestion?.let {
                        if (partId == 2) {
                            val part3Question : DownloadQuestion? = questionModelDao.queryBuilder()
                                .where(
                                    QuestionModelDao.Properties.User_id.eq(userId),
                                    QuestionModelDao.Properties.Material_id.eq(materialId),
                                    QuestionModelDao.Properties.Part.eq(3),
                                    QuestionModelDao.Properties.Question_id.eq(it.tag)
                                ).limit(1).unique()
                            part3Question?.let { q ->
                                q.count+=1
                                questionModelDao.update(q)
                            }
                        }else {
                            it.count += 1
                            questionModelDao.update(it)
                        }
                    }

                    // Posted on every success, even when currentQuestion is null and no count
                    // changed.
                    EventBus.getDefault().post(MaterialProgressEvent())
                }
            })
    }

    /**
     * Plays the model answer prepared in onResume. First it stops the radio service, any record
     * playing in the chat kit's AudioPlayer and the adapter's playing highlight, so only one
     * source plays.
     */
    private fun onRecordClick(view: View) {
        val state = RadioServiceManager.getInstance().playService.isPlaying()
        if (state){
            RadioServiceManager.getInstance().playService.setPlaying(false)
        }
        if (AudioPlayer.getInstance().isPlayingRecord) {
            AudioPlayer.getInstance().stopPlayRecord()
        }
        recordAdapter.setPlayingPosition(-1)
        radioPlayService?.setPlaying(false)
        if (answerList[currentPosition].getAnswer().isNullOrBlank().not())
        {
            binding.iconImage.setImageResource(R.drawable.nks_play_voice)
            val drawable = binding.iconImage.drawable
            // The animation runs only when the drawable is an AnimationDrawable, and the
            // completion callback restores the static icon.
            if (drawable is AnimationDrawable) drawable.start()
            AudioPlayer2.getInstance().start { binding.iconImage.setImageResource(R.drawable.nks_choice_play) }
        }else{
            ToastUtils.showToastMessage("音频无法播放")
        }
        playState = typePlaying
    }

    /**
     * MediaPlayer reports milliseconds, shown as whole seconds by integer division, so 95 400
     * gives "95s".
     */
    private fun onPlayerPrepared(player: MediaPlayer) {
        duration = player.duration
        LogUtils.d("Media", "duration: $duration")
        binding.durationText.text = "${duration / 1000}s"
    }

    companion object {
        @JvmStatic
        fun newInstance(materialId: Int, partId: Int, questionId: Int, position: Int): RecordQuestionFragment {
            val fragment = RecordQuestionFragment()
            val bundle = Bundle()
            bundle.putInt("materialId", materialId)
            bundle.putInt("partId", partId)
            bundle.putInt("questionId", questionId)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
