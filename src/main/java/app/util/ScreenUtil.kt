/*
 * Screen and system-bar helpers that read resources from the application context, so callers pass
 * no Context. Bar heights come from platform dimen resources looked up by name. Status-bar styling
 * edits the given Activity's window.
 */
package app.util

import android.app.Activity
import android.content.res.Resources
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication

/**
 * 屏幕尺寸与状态栏工具（不需要传入 Context）
 */
object ScreenUtil {

    /**
     * Looked up on each access rather than cached.
     */
    private val resources: Resources
        get() = MyApplication.context.resources

    /**
     * 屏幕宽度（px）
     */
    val screenWidth: Int
        get() = resources.displayMetrics.widthPixels

    /**
     * 屏幕高度（px）
     */
    val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    /**
     * 状态栏高度（px）
     */
    val statusBarHeight: Int
        get() = dimenByName("status_bar_height")

    @JvmStatic
    fun dp2px(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    /**
     * Rounds half up: 3dp at a density of 1.5 is 4.5px, which becomes 5.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp2px(dp) + 0.5f).toInt()

    /**
     * 导航栏高度（px），没有时为 0
     */
    @JvmStatic
    fun getNavigationBarHeight(): Int = dimenByName("navigation_bar_height")

    /**
     * 系统“自动旋转”是否打开
     */
    @JvmStatic
    fun isAutoRotateOn(): Boolean =
        Settings.System.getInt(MyApplication.context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    /**
     * 深色状态栏：状态栏文字、图标为浅色
     */
    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity) {
        val decorView = activity.window.decorView
        // Clears only the light-status-bar bit and keeps every other visibility flag.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * 退出全屏后恢复应用的状态栏颜色
     */
    @JvmStatic
    fun setStatusbarColor(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The system-bar background flag is needed for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, R.color.app_green)
    }

    private fun dimenByName(name: String): Int {
        val id = resources.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, which gives a height of 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
