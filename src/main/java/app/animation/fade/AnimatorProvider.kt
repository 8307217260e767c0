/*
 * Hands a view its animators; array entries may be null.
 */
package app.animation.fade

import android.animation.Animator
import android.view.View

/**
 * 为 view 提供一组动画
 */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator?>
}
