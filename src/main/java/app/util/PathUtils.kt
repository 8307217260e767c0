/*
 * Resolves app folders by name under app-specific storage, creating them when absent. It also
 * extracts file suffixes from URLs.
 */
package app.util

import android.net.Uri
import com.braveren.ielts.application.MyApplication
import java.io.File

/**
 * 下载与缓存文件的目录、文件名
 */
object PathUtils {

    /**
     * 下载目录（应用专属外部存储，不可用时为内部存储）
     */
    @JvmStatic
    fun getDownloadPath(): String = folder("download")

    /**
     * 音频下载目录
     */
    @JvmStatic
    fun getAudioFolder(): String = folder("audio")

    /**
     * 链接中文件名的后缀（含“.”），没有时为空串
     */
    @JvmStatic
    fun getFileSuffix(url: String?): String {
        val name = fileNameFromUrl(url)
        val dot = name.lastIndexOf('.')
        // Uses the last dot of the last path segment, and the query is not part of it. So
        // ".../a.tar.gz?x=1" gives ".gz", and a name without a dot gives "".
        return if (dot >= 0) name.substring(dot) else ""
    }

    /**
     * 链接路径的最后一段
     */
    private fun fileNameFromUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        return Uri.parse(url).lastPathSegment ?: ""
    }

    private fun folder(name: String): String {
        val context = MyApplication.context
        // getExternalFilesDir returns null when shared storage is unavailable, which selects the
        // internal files folder.
        val dir = context.getExternalFilesDir(name) ?: File(context.filesDir, name)
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }
}
