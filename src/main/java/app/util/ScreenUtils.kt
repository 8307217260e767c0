/*
 * Context-taking versions of the screen-size and dp helpers, plus saving a Bitmap into the system
 * image collection through MediaStore.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.TypedValue
import android.view.Window

/**
 * 屏幕工具（传入 Context 的版本），并提供保存图片到相册
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Rounds half up: 2.4px gives 2 and 2.5px gives 3.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp2px(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun getRootWindow(activity: Activity): Window = activity.window

    /**
     * 保存图片到系统相册，成功返回 true
     */
    @JvmStatic
    fun saveBitmap(context: Context?, bitmap: Bitmap?, name: String?): Boolean {
        if (context == null || bitmap == null) return false
        return try {
            // insertImage returns the new image's URI as a string, or null when the insert fails,
            // and name becomes its title. Any thrown exception is logged and reported as false.
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, null) != null
        } catch (e: Exception) {
            LogUtils.e("ScreenUtils", "saveBitmap: $e")
            false
        }
    }
}
