/*
 * Counts down in one-second ticks, showing remaining seconds beside the skip label, then calls
 * navigateNext() on the splash activity.
 */
package com.braveren.ielts.ui.login

import android.os.CountDownTimer

class SkipCountDownTimer(
    private val activity: SplashActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up to whole seconds, so 4999 ms left shows as 4 + 1 = 5.
        activity.binding.splashText.text =
            (millisUntilFinished / 1000 + 1).toString() + "  跳过"
    }

    override fun onFinish() {
        activity.navigateNext()
    }
}
