/*
 * Counts down in one-second ticks. Each tick splits the remaining time into whole days, hours and
 * minutes, zero-pads each to at least two digits, highlights the numbers with the theme color, and
 * writes the result straight into the owning activity's header. When the timer ends it hides the
 * countdown layout and shows the title again, so the activity's binding must exist before start is
 * called.
 */
package com.braveren.ielts.ui.main

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.liteav.demo.superplayer.R

class CountDownTicker(val activity: MaterialDetailActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    private var days: Int = 0
    private var hours: Int = 0
    private var minutes: Int = 0
    private var dayText: String = ""
    private var hourText: String = ""
    private var minuteText: String = ""

    override fun onTick(millisUntilFinished: Long) {
        val remainingSeconds = millisUntilFinished / 1000
        // Seconds are truncated, not rounded. For example, 90061000 ms gives 90061 s, which is 1
        // day with 3661 s left, then 1 hour with 61 s left, then 1 minute, shown as 01 天 01 时 01
        // 分.
        days = remainingSeconds.toInt() / (24 * 60 * 60)
        hours = (remainingSeconds % (24 * 60 * 60)).toInt() / (60 * 60)
        minutes = ((remainingSeconds % (24 * 60 * 60)) % (60 * 60)).toInt() / 60
        dayText = if (days < 10) {
            "0$days"
        } else {
            "$days"
        }
        hourText = if (hours < 10) {
            "0$hours"
        } else {
            "$hours"
        }
        minuteText = if (minutes < 10) {
            "0$minutes"
        } else {
            "$minutes"
        }
        val countDownText = "$dayText 天 $hourText 时 $minuteText 分"

        val span = SpannableString(countDownText)

        // 设置不同文本的颜色
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.theme_color)), 0, dayText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.theme_color)), "$dayText 天 ".length, "$dayText 天 $hourText".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The third span stops one character before the end, so it covers the minute digits and
        // the space after them but leaves the final unit character uncolored.
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.theme_color)), "$dayText 天 $hourText 时 ".length, countDownText.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        activity.binding.headerScore.countDownText.text = span
    }

    override fun onFinish() {
        activity.binding.headerScore.title.visibility = View.VISIBLE
        activity.binding.headerScore.countDownLayout.visibility = View.GONE
    }
}
