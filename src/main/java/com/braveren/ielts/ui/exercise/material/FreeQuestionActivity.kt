/*
 * Presents a list of practice questions in a swipeable pager and reports progress on writing
 * questions after a 90-second stay. onCreate loads the stored question rows for the current user,
 * material and part, then picks the starting page whose type equals questionId. It builds the
 * pager and its buttons, starts the timer and registers for EventBus events. The shared `position`
 * field is changed by page selection and by the forward and back buttons. Both the timer's finish
 * and the progress upload read `position`. After a successful upload the row's count is saved and
 * a MaterialProgressEvent is posted.
 */
package com.braveren.ielts.ui.exercise.material

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.PDFBean
import com.braveren.ielts.databinding.ActivityFreeQuestionBinding
import com.braveren.ielts.event.MaterialProgressEvent
import com.braveren.ielts.event.UserInfoUpdateEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import com.braveren.ielts.ui.exercise.material.speak.free.FreeSpeakPartFragment
import com.braveren.ielts.ui.exercise.material.writing.WriteQuestionFragment
import com.braveren.ielts.ui.main.MainActivity
import com.tencent.liteav.demo.superplayer.R
import app.api.ApiClient
import app.entity.DownloadQuestion
import app.radio.RadioServiceManager
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.LogUtils
import app.util.LoginUtils
import app.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FreeQuestionActivity : ExerciseBaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, materialId: Int, partId: Int, questionId: Int, type: String, isPredict: Boolean = false, isFree: Boolean = true) {
            if (RadioServiceManager.getInstance().bindRadioService().not()) {
                ToastUtils.showToastMessage("跳转失败，请重试")
                return
            }
            context?.startActivity(
                    Intent(context, FreeQuestionActivity::class.java)
                            .putExtra("materialId", materialId)
                            .putExtra("partId", partId)
                            .putExtra("questionId", questionId)
                            .putExtra("type", type)
                            .putExtra("isPredict", isPredict)
                            .putExtra("isFree", isFree)
            )
        }
    }

    private lateinit var binding: ActivityFreeQuestionBinding

    /**
     * Index into questionList of the page on screen, and so of the question whose progress gets
     * reported.
     */
    private var position = 0

    private var isPredict = false

    private var isFree = false

    var paused = false

    /**
     * Filled once in onCreate from the database. The pager adapter, the navigation bounds and
     * reportProgress all index into it.
     */
    private val questionList = ArrayList<DownloadQuestion>()

    private var type: String = "ielts_speaking"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFreeQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        type = intent.getStringExtra("type") ?: "ielts_speaking"
        isPredict = intent.getBooleanExtra("isPredict", isPredict)
        isFree = intent.getBooleanExtra("isFree", isFree)
        if (RadioServiceManager.getInstance().playService == null) {
            RadioServiceManager.getInstance().bindRadioService()
        }

        // Keeps only rows that match all three of userId, materialId and partId.
        val dbList = questionModelDao.queryBuilder()
            .where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(partId)
            )
            .list()

        dbList?.apply {
            questionList.addAll(this)
        }

        // Picks the first row whose type equals questionId. If none matches, position stays 0 and
        // the pager opens on the first question.
        for (i in questionList.indices) {
            if (questionList[i].type == questionId) {
                position = i
                break
            }
        }

        init()

        startCountDown()

        EventBus.getDefault().register(this)

    }

    private fun startCountDown() {
        // Only non-predict writing questions are timed. The timer is cancelled before each start,
        // so every page change restarts the full 90 seconds. Progress is therefore reported only
        // after 90 uninterrupted seconds on one page.
        if (!isPredict && type == "ielts_writing") {
            countDownTimer.cancel()
            countDownTimer.start()
        }
    }

    /**
     * Runs for 90000 ms and ticks every 1000 ms. That gives roughly 90 ticks, which are only
     * logged, before onFinish uploads progress.
     */
    private var countDownTimer = object : CountDownTimer(90 * 1000L, 1000L) {
        override fun onFinish() {
            // 90秒后上传进度
            reportProgress()
        }

        override fun onTick(millisUntilFinished: Long) {
            LogUtils.d("Question countDown", "Timer: $millisUntilFinished")
        }

    }

    private fun downloadPdf() {
        LoadingDialog.show(this, "")

        ApiClient.getInstance()
            .getApiService()
            .getPDF(materialId, listOf(partId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PDFBean>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetWorkError: Boolean) {
                    // Network failures go through onApiError so the loading dialog is dismissed on
                    // every failure path.
                    onApiError(0, "")
                }

                // On success the returned url, if present, is opened in an external browser.
                override fun onSuccess(bean: BaseBean<PDFBean>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.run {
                        AppUtils.openBrowser(this@FreeQuestionActivity, url)
                    }
                }
            })

    }

    private fun init() {
        binding.backIcon.setOnClickListener { finish() }
        if (type == "ielts_writing") {
            binding.nextText.text = "范文"
            binding.bottomBar.setBackgroundColor(Color.WHITE)
        } else {
            binding.nextText.text = ""
        }
        binding.pager.adapter = FreeQuestionFragmentAdapter(supportFragmentManager)
        // Opens the pager on the question chosen in onCreate.
        binding.pager.currentItem = position
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the shared position in step with swipes and restarts the writing timer for the
            // newly shown question.
            override fun onPageSelected(position: Int) {
                this@FreeQuestionActivity.position = position
                startCountDown()
            }

        })

        binding.countText.setOnClickListener {
            // Moves forward unless already on the last page. For example, with 5 questions and
            // position 4, 5 > 4, so a dialog offers to return to page 0.
            if (position + 1 > questionList.size - 1) {
                val dialog = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("当前已是最后一题，是否重新开始？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ -> binding.pager.currentItem = 0 }
                    .create()
                dialog.show()
                // AlertDialog buttons exist only after show(), so their colours are set after the
                // dialog is displayed.
                dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_6))
            } else {
                // Pre-increment updates position before the pager moves. onPageSelected then
                // writes the same value again.
                binding.pager.setCurrentItem(++position, true)
            }
        }
        binding.skipText.setOnClickListener {
            // Moves back one page. On page 0 it shows a toast instead.
            if (position - 1 < 0) {
                ToastUtils.showToastMessage("已经是第一题了")
            } else {
                binding.pager.setCurrentItem(--position, true)
            }
        }

        // The promotion banner appears only for free content when the user is not a VIP. Its text
        // depends on whether the content is speaking or writing.
        if (isFree && !LoginUtils.isVip()) {
            binding.adsBanner.root.visibility = View.VISIBLE
            if (type == "ielts_speaking") {
                binding.adsBanner.messageText.text = "立享10个P2答案任选  专属串题素材"
            } else {
                binding.adsBanner.messageText.text = "立享小作文名师详解及更多真题范文"
            }
        } else {
            binding.adsBanner.root.visibility = View.GONE
        }
        if (!isFree && type != "ielts_speaking") {
            binding.titleText.visibility = View.GONE
            // The PDF download listener is attached only for non-free, non-speaking content.
            binding.titleText.setOnClickListener { downloadPdf() }
        } else {
            binding.titleText.visibility = View.GONE
        }
        // Opens MainActivity with argument 3.
        binding.adsBanner.root.setOnClickListener { MainActivity.start(this, 3) }
    }

    override fun onDestroy() {
        super.onDestroy()
        RadioServiceManager.getInstance().unbindRadioService()
        // Cancelling here keeps onFinish from uploading progress after the activity is gone.
        countDownTimer.cancel()

        // Matches the register call at the end of onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("Activity-", "Life-onPause")
        paused = true
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("Activity-", "Life-onResume")
        // Clears a loading dialog still showing when the user returns, for example from the
        // browser opened by downloadPdf.
        LoadingDialog.dismiss()
    }

    override fun onStart() {
        super.onStart()
        LogUtils.d("Activity-", "Life-onStart")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("Activity-", "Life-onStop")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openVip(event: UserInfoUpdateEvent?) {
        // An update with type 1 hides the promotion banner straight away.
        if (event?.type == 1) {
            binding.adsBanner.root.visibility = View.GONE
        }
    }

    private fun reportProgress() {

        ApiClient.getInstance()
            .getApiService()
            .submitMaterialProgress(materialId, questionList[position].type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(bean: BaseBean<Any>?) {
                    // Increments the count locally and writes the row back through the DAO. The
                    // event is posted only after a successful upload.
                    questionList[position].count += 1
                    questionModelDao.update(questionList[position])
                    EventBus.getDefault().post(MaterialProgressEvent())
                }
            })

    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
     * Neighbouring pages stay at most started.
     */
    @SuppressLint("WrongConstant")
    inner class FreeQuestionFragmentAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return questionList.size
        }

        override fun getItem(position: Int): Fragment {
            // Writing content gets WriteQuestionFragment and every other type gets
            // FreeSpeakPartFragment. Each receives its row's type as the question identifier.
            return if (this@FreeQuestionActivity.type == "ielts_writing") {
                WriteQuestionFragment
                    .newInstance(materialId, partId, questionList[position].type)
            } else {
                FreeSpeakPartFragment
                    .newInstance(materialId, partId, questionList[position].type)
            }
        }

    }

}
