/*
 * Thin wrappers over android.util.Log. debug is an alias of d, and print logs at info level.
 */
package app.util

import android.util.Log

/**
 * 日志输出
 */
object LogUtils {

    /**
     * 默认日志标签
     */
    val tag = "ielts"

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        // A null msg is logged as the text "null".
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        d(tag, msg)
    }

    @JvmStatic
    fun print(tag: String?, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
