/*
 * Builds a 300 ms linear fade that takes a view's alpha from startAlpha (0 by default) up to fully
 * opaque, returned as a one-element array.
 */
package app.animation.fade

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 透明度0-1渐显动画
 */
class FadeInAnimator @JvmOverloads constructor(val startAlpha: Float = DEFAULT_START_ALPHA) : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator?> {
        // The property is set by name, so a startAlpha above 1 makes this fade down to 1 instead.
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }

    companion object {
        private const val DEFAULT_START_ALPHA = 0f
    }

}
