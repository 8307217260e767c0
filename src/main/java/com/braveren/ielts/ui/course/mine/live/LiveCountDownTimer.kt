/*
 * Shows the time left before a live class in the chat room activity's handLabel and refreshes it
 * once a second through a CountDownTimer. The time comes from the activity's countdownSeconds
 * field, which onTick formats and then lowers by one, so the activity and this timer share that
 * counter. Each number in the text is drawn in the theme colour at 20dp. When the timer finishes,
 * the label is hidden and micLabel shows that the class is waiting for the teacher.
 */
package com.braveren.ielts.ui.course.mine.live

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.liteav.demo.superplayer.R

/**
 * millisInFuture only controls how long ticks keep coming; the shown value does not come from it.
 */
class LiveCountDownTimer(
    private val activity: ChatRoomActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    /**
     * Resolved once, when the timer is created.
     */
    private val themeColor = ContextCompat.getColor(activity, R.color.theme_color)

    /**
     * INVISIBLE keeps the label's space in the layout.
     */
    override fun onFinish() {
        activity.binding.apply {
            micLabel.text = "等待老师开课"
            handLabel.visibility = View.INVISIBLE
        }
    }

    /**
     * Picks the largest non-zero unit: days with hours and minutes, else hours and minutes, else
     * minutes, else raw seconds. Leftover seconds are dropped in the first three forms. Example:
     * 90061 s is 1 day, the 3661 s left give 1 hour, and the 61 s left give 1 minute, so the text
     * reads "1 天 1 小时 1 分钟".
     */
    override fun onTick(millisUntilFinished: Long) {
        val spannableString: SpannableString = if (
            activity.countdownSeconds / (24 * 60 * 60) > 0
        ) {
            val info = "${activity.countdownSeconds / (24 * 60 * 60)} 天 ${
                activity.countdownSeconds % (24 * 60 * 60) / 3600
            } 小时 ${
                activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60
            } 分钟"
            // Each span offset is the length of the text before a number. In "1 天 1 小时 1 分钟" the
            // day digit covers [0,1), the hour digit [4,5) because "1 天 " has 4 characters, and
            // the minute digit [9,10).
            SpannableString(info).apply {
                setSpan(
                    ForegroundColorSpan(themeColor),
                    0,
                    "${activity.countdownSeconds / (24 * 60 * 60)}".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // With dip set to true, the size is 20dp rather than 20 pixels.
                setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    "${activity.countdownSeconds / (24 * 60 * 60)}".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(themeColor),
                    "${activity.countdownSeconds / (24 * 60 * 60)} 天 ".length,
                    "${activity.countdownSeconds / (24 * 60 * 60)} 天 ${
                        activity.countdownSeconds % (24 * 60 * 60) / 3600
                    }".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(20, true),
                    "${activity.countdownSeconds / (24 * 60 * 60)} 天 ".length,
                    "${activity.countdownSeconds / (24 * 60 * 60)} 天 ${
                        activity.countdownSeconds % (24 * 60 * 60) / 3600
                    }".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(themeColor),
                    "${activity.countdownSeconds / (24 * 60 * 60)} 天 ${
                        activity.countdownSeconds % (24 * 60 * 60) / 3600
                    } 小时 ".length,
                    "${activity.countdownSeconds / (24 * 60 * 60)} 天 ${
                        activity.countdownSeconds % (24 * 60 * 60) / 3600
                    } 小时 ${
                        activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60
                    }".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(20, true),
                    "${activity.countdownSeconds / (24 * 60 * 60)} 天 ${
                        activity.countdownSeconds % (24 * 60 * 60) / 3600
                    } 小时 ".length,
                    "${activity.countdownSeconds / (24 * 60 * 60)} 天 ${
                        activity.countdownSeconds % (24 * 60 * 60) / 3600
                    } 小时 ${
                        activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60
                    }".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else if (activity.countdownSeconds % (24 * 60 * 60) / 3600 > 0) {
            // Reached when under one day but at least one hour; for example, 3725 s gives "1 小时 2
            // 分钟" and the last 5 s are not shown.
            val hourString =
                "${activity.countdownSeconds % (24 * 60 * 60) / 3600} 小时 ${
                    activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60} 分钟"
            SpannableString(hourString).apply {
                setSpan(
                    ForegroundColorSpan(themeColor),
                    0,
                    "${activity.countdownSeconds % (24 * 60 * 60) / 3600}".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    "${activity.countdownSeconds % (24 * 60 * 60) / 3600}".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(themeColor),
                    "${activity.countdownSeconds % (24 * 60 * 60) / 3600} 小时 ".length,
                    "${activity.countdownSeconds % (24 * 60 * 60) / 3600} 小时 ${
                        activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60
                    }".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(20, true),
                    "${activity.countdownSeconds % (24 * 60 * 60) / 3600} 小时 ".length,
                    "${activity.countdownSeconds % (24 * 60 * 60) / 3600} 小时 ${
                        activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60
                    }".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else if (activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60 > 0) {
            // Reached for 60 to 3599 s; for example, 125 s gives "2 分钟".
            val minuteString =
                "${activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60} 分钟"
            SpannableString(minuteString).apply {
                setSpan(
                    ForegroundColorSpan(themeColor),
                    0,
                    "${activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60}".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    "${activity.countdownSeconds % (24 * 60 * 60) % 3600 / 60}".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Reached when days, hours and minutes all come to zero, as for 0 to 59 s, so the
            // whole value is shown, e.g. "45 秒" with "45" styled.
            SpannableString("${activity.countdownSeconds} 秒").apply {
                setSpan(
                    ForegroundColorSpan(themeColor),
                    0,
                    "${activity.countdownSeconds}".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    "${activity.countdownSeconds}".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The decrement comes after formatting, so each tick shows the value from before it drops.
        activity.countdownSeconds--
        activity.binding.handLabel.text = spannableString
    }

}
