/*
 * Drives a TextView as a resend button: disabled with a seconds label while ticking, restored on
 * finish.
 */
package app.util

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字
 */
class CodeCountdownTimer(millisInFuture: Long, countDownInterval: Long, private val view: TextView) :
    CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Read at construction, so the text must be set before the timer is built.
     */
    private val originalText: CharSequence = view.text

    override fun onTick(millisUntilFinished: Long) {
        view.isEnabled = false
        // Rounds up to whole seconds: 59001 ms shows 60 and 59000 shows 59.
        view.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
    }

    override fun onFinish() {
        view.isEnabled = true
        view.text = originalText
    }
}
