/*
 * Shows the header of one purchased course's schedule screen and loads the lesson list beneath it.
 * Callers launch it through start, which puts a MyClassCourseListBean and a personal flag into the
 * Intent. onCreate reads both extras back, and init fills in the title, expiry date, lesson counts
 * and next lesson time from the bean. init then puts either PersonalLiveScheduleFragment or
 * ClassLiveScheduleFragment into the container, depending on the flag. If the bean extra is
 * missing, init only wires the back button and the nav text, so the header and the container stay
 * empty.
 */
package com.braveren.ielts.ui.course.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.ui.span.RoundedBackgroundSpan
import app.util.DateUtils
import com.braveren.ielts.bean.MyClassCourseListBean
import com.braveren.ielts.bean.PlanModel
import com.braveren.ielts.databinding.ActivityLiveCourseScheduleBinding
import com.braveren.ielts.ui.course.mine.class_.ClassLiveScheduleFragment
import com.braveren.ielts.ui.course.mine.live.LiveBaseActivity
import com.braveren.ielts.ui.course.mine.personal.PersonalLiveScheduleFragment
import com.tencent.liteav.demo.superplayer.R
import java.text.DecimalFormat

class LiveCourseScheduleActivity : LiveBaseActivity() {

    lateinit var binding: ActivityLiveCourseScheduleBinding
    /**
     * Read from the "isPersonal" extra. It chooses between the one-to-one layout (category title,
     * teacher line, personal fragment) and the class layout (mode badge, renamed labels, class
     * fragment).
     */
    private var isPersonal = false
    /**
     * Null when the Intent has no "dataBean" extra, and then nothing inside init's let block runs.
     */
    private var courseListBean: MyClassCourseListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveCourseScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isPersonal = intent.getBooleanExtra("isPersonal", false)
        courseListBean = intent.getParcelableExtra("dataBean")
        init()
    }

    private fun init() {
        binding.navBar.imageLeft.setOnClickListener {
            finish()
        }
        binding.navBar.textMore.text = "课程详情"


        courseListBean?.let { bean ->
            if (isPersonal) {
                // A category_id of 0, a null category list or no matching id all give an empty
                // name, so the title is then just the subject followed by "1v1".
                val categoryName =
                    if (bean.category_id != 0) AppConfig.categories?.firstOrNull { it.id == bean.category_id }
                        ?.let {
                            it.name
                        } ?: "" else ""
                binding.courseList.titleText.text = "$categoryName${bean.course_subject}1v1"
            } else {
                binding.courseList.totalLessonsLabel.text = "总课节"
                binding.courseList.progressLabel.text = "已完成课节/剩余课节 "
                val course = bean.course
                val str: SpannableString
                val spannable: RoundedBackgroundSpan
                // course_mode 1 gets the live badge; any other value, and a null course, get the
                // video badge.
                if (course?.course_mode == 1) {// 直播
                    str = SpannableString(" 直播 ")// 空格 为了在内容前显示背景
                    spannable = RoundedBackgroundSpan(
                        Color.parseColor("#DEF7E6"),
                        ContextCompat.getColor(this, R.color.theme_color),
                        12,
                        2
                    )
                } else {// 录播
                    str = SpannableString(" 视频 ")// 空格 为了在内容前显示背景
                    spannable = RoundedBackgroundSpan(
                        Color.parseColor("#E3F1FA"),
                        Color.parseColor("#225375"),
                        12,
                        2
                    )
                }
                val span = SpannableStringBuilder()
                // Indexes 0 to 4 cover the whole four-character padded label, so the rounded
                // background spans both padding spaces.
                str.setSpan(spannable, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.append(str)
                span.append(" ")
                span.append(course?.name ?: "")
                binding.courseList.titleText.text = span
            }
            binding.courseList.expireText.text =
                DateUtils.formatTimestampInShanghai("yyyy/MM/dd", bean.expired_at)
            // "#####.#" prints whole numbers with no decimal and others with at most one decimal
            // place, so a count of 12 prints as "12".
            val decimalFormat = DecimalFormat("#####.#")
            val totalString = decimalFormat.format(bean.total_period.toFloat())
            val endString = decimalFormat.format(bean.finished_period.toFloat())
            // Remaining is total minus finished: a total of 20 with 7 finished shows "7/13" in the
            // progress text.
            val lastString =
                decimalFormat.format((bean.total_period - bean.finished_period).toFloat())
            binding.courseList.totalCountText.text = totalString

            // Only characters 0 until endString.length get the theme colour, so in "7/13" only "7"
            // is tinted.
            val newSpan = SpannableString("$endString/$lastString").apply {
                this.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@LiveCourseScheduleActivity,
                            R.color.theme_color
                        )
                    ),
                    0,
                    endString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.courseList.progressText.text = newSpan


            val nextStart = bean.next_started_at
            val nextEnd = bean.next_ended_at
            // A missing start or end, or a start of 0, shows "-". Otherwise the text is
            // "yyyy/MM/dd HH:mm - HH:mm" in Shanghai time, so an end on a later day still shows
            // only its clock time.
            if (nextStart == null || nextEnd == null || nextStart == 0L) {
                binding.courseList.nextTimeText.text = "-"
            } else {
                binding.courseList.nextTimeText.text =
                    DateUtils.formatTimestampInShanghai(
                        "yyyy/MM/dd HH:mm",
                        nextStart
                    ) + " - " + DateUtils.formatTimestampInShanghai("HH:mm", nextEnd)

            }
            // Only the personal layout fills the teacher line; the class layout leaves teacherText
            // as inflated.
            if (isPersonal) binding.courseList.teacherText.text = "${bean.teacher}老师"

            // The list fragment is replaced in the container, so re-running init swaps rather
            // than stacks fragments; commitAllowingStateLoss lets the commit proceed even after
            // state is saved.
            supportFragmentManager.beginTransaction().run {
                if (isPersonal) {
                    replace(
                        binding.container.id,
                        PersonalLiveScheduleFragment.newInstance(bean, "")
                    )
                } else {
                    replace(
                        binding.container.id,
                        ClassLiveScheduleFragment.newInstance(
                            PlanModel().apply {
                                classId = bean.course?.id ?: 0
                                coverImage = bean.course?.cover_image_url ?: ""
                                planId = bean.id
                                expireTime = bean.expired_at
                                name = bean.course?.name ?: ""
                            }
                        )
                    )
                }
            }.commitAllowingStateLoss()
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context?, dataBean: MyClassCourseListBean, isPersonal: Boolean) {
            context?.startActivity(
                Intent(
                    context,
                    LiveCourseScheduleActivity::class.java
                ).putExtra("dataBean", dataBean).putExtra("isPersonal", isPersonal)
            )
        }
    }
}
