/*
 * Every status-bar call ends in one of two setColor forms. The two-argument form keeps content
 * below the bar and only colors it. The three-argument form lets content draw under the bar and
 * can push a view down by the bar's height. The other methods are aliases or compute a color
 * before delegating.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏颜色与沉浸式设置
 */
object StatusBarUtils {

    /**
     * 只设置状态栏颜色，内容仍在状态栏下方
     */
    @JvmStatic
    fun setColor(activity: Activity?, color: Int) {
        val window = activity?.window ?: return
        // The translucent flag would override statusBarColor, so it is cleared. The bar-background
        // flag makes the window paint the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Removing both layout flags undoes an earlier three-argument call and puts content back
        // below the bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        window.statusBarColor = color
    }

    /**
     * 内容延伸到状态栏下，状态栏为 color；offsetView 不为空时在其顶部留出状态栏高度
     */
    @JvmStatic
    fun setColor(activity: Activity?, color: Int, offsetView: View?) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                // OR keeps the existing visibility flags and adds the layout ones, so content is
                // laid out from the screen's top edge.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = color
        offsetView?.let {
            val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
            // Top padding is replaced, not added to, so repeated calls do not stack. A view with
            // 10px of top padding ends with exactly the bar height, or 0 if the dimen is missing.
            it.setPadding(it.paddingLeft, height, it.paddingRight, it.paddingBottom)
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int, offsetView: View?) {
        setColor(activity, color, offsetView)
    }

    /**
     * 状态栏为 color 叠加 alpha（0-255）的黑色
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int, alpha: Int) {
        // Alpha 0 means no darkening, so the color is used as is.
        if (alpha == 0) {
            setColor(activity, color)
            return
        }
        // Each channel is scaled by 1 - alpha/255 and rounded. Red 200 with alpha 51 gives a
        // factor of 0.8 and 160.5, which is stored as 160. Alpha 255 gives black.
        val a = 1 - alpha / 255f
        setColor(
            activity, Color.argb(
                255,
                (Color.red(color) * a + 0.5).toInt(),
                (Color.green(color) * a + 0.5).toInt(),
                (Color.blue(color) * a + 0.5).toInt()
            )
        )
    }

    @JvmStatic
    fun transparencyBar(activity: Activity?, color: Int, offsetView: View?) {
        setColor(activity, color, offsetView)
    }

    @JvmStatic
    fun setTransparent(activity: Activity?) {
        setColor(activity, Color.TRANSPARENT, null)
    }

    @JvmStatic
    fun setTransparent(activity: Activity?, alpha: Int, offsetView: View?) {
        setTranslucent(activity, alpha, offsetView)
    }

    /**
     * 半透明黑色状态栏，alpha 为 0-255
     */
    @JvmStatic
    fun setTranslucent(activity: Activity?, alpha: Int, offsetView: View?) {
        // Black with the given alpha, drawn over content that the three-argument setColor lets
        // under the bar.
        setColor(activity, Color.argb(alpha, 0, 0, 0), offsetView)
    }

    /**
     * 首页各页签切换时使用的透明状态栏
     */
    @JvmStatic
    fun setStatusBar(activity: Activity?) {
        // A transparent bar with content drawn under it and no view padded.
        setTransparent(activity)
    }

    @JvmStatic
    fun updateStatusBar(activity: Activity?) {
        setTransparent(activity)
    }

    @JvmStatic
    fun initStatusBar(activity: Activity?) {
        setTransparent(activity)
    }
}
