/*
 * Single lazily made instance; init calls the PathUtils download-path and audio-folder getters and
 * keeps neither result.
 */
package app.init

import android.content.Context
import app.util.PathUtils

/**
 * 隐私同意后的应用初始化：建立下载、音频目录
 */
class AppInitializer private constructor() {

    fun init(context: Context) {
        PathUtils.getDownloadPath()
        PathUtils.getAudioFolder()
    }

    companion object {
        private val shared by lazy { AppInitializer() }

        @JvmStatic
        fun getInstance(): AppInitializer = shared
    }
}
