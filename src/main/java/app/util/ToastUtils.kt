/*
 * All calls lead to showToast(context, message). It shows a short toast with the application
 * context, either directly on the main thread or by posting to it from any other thread.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.braveren.ielts.application.MyApplication

/**
 * 全局 Toast：任何线程都可调用，显示在主线程上。
 */
object ToastUtils {

    /**
     * Bound to the main looper when created, so posts from background threads run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToastMessage(message: CharSequence?) {
        showToast(MyApplication.context, message)
    }

    @JvmStatic
    fun show(message: String?) {
        showToastMessage(message)
    }

    @JvmStatic
    fun showToast(message: String?) {
        showToastMessage(message)
    }

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) {
        // A null context or a null or empty message shows nothing.
        if (context == null || message.isNullOrEmpty()) return
        val appContext = context.applicationContext
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
        }
    }
}
