/*
 * Logs each callback of a download task through LogUtils under one tag. The task tag comes first
 * on every line, so one download's entries can be followed.
 */
package app.util

import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadListener
import java.io.File

/**
 * The listener every queued download gets first: it logs the task's life (start, progress
 * percent, error, finish, removal), so a download started from a screen that shows no progress
 * still leaves a trace. Screens that draw progress register their own listener beside it.
 */
class DefaultDownloadListener : DownloadListener(TAG) {

    override fun onStart(progress: Progress) {
        LogUtils.d(TAG, "onStart: ${progress.tag}")
    }

    override fun onProgress(progress: Progress) {
        // The percent is truncated, not rounded: a fraction of 0.996 logs 99%.
        LogUtils.d(TAG, "onProgress: ${progress.tag} ${(progress.fraction * 100).toInt()}% status ${progress.status}")
    }

    override fun onError(progress: Progress) {
        LogUtils.d(TAG, "onError: ${progress.tag} ${progress.exception}")
    }

    override fun onFinish(file: File, progress: Progress) {
        LogUtils.d(TAG, "onFinish: ${progress.tag} -> ${file.absolutePath}")
    }

    override fun onRemove(progress: Progress) {
        LogUtils.d(TAG, "onRemove: ${progress.tag}")
    }

    companion object {
        /**
         * This string is both the tag given to DownloadListener and the log tag.
         */
        private const val TAG = "DefaultDownloadListener"
    }
}
