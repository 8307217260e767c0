/*
 * Holds one MediaPlayer at a time in the shared instance. prepare replaces any earlier player and
 * prepares a URL asynchronously. start is for after onPrepared has fired. pause and release act on
 * the current player. Failures are logged and leave no player.
 */
package app.util

import android.media.MediaPlayer

/**
 * 单例 MediaPlayer：先 prepare 再 start
 */
class AudioPlayer2 private constructor() {

    private var player: MediaPlayer? = null

    val isPlaying: Boolean
        get() = try {
            // Reports false when there is no player, or when isPlaying throws for the player's
            // state.
            player?.isPlaying == true
        } catch (e: IllegalStateException) {
            false
        }

    /**
     * 异步准备 url，完成后回调 onPrepared
     */
    fun prepare(url: String?, onPrepared: (MediaPlayer) -> Unit) {
        // Releases the old player first, so only one is held.
        release()
        try {
            player = MediaPlayer().apply {
                setDataSource(url)
                setOnPreparedListener { onPrepared(it) }
                prepareAsync()
            }
        } catch (e: Exception) {
            LogUtils.e("AudioPlayer2", "prepare: $e")
            release()
        }
    }

    /**
     * 播放（或继续播放）已准备好的音频，结束时回调 onCompletion
     */
    fun start(onCompletion: () -> Unit) {
        val current = player ?: return
        try {
            // Replaces any earlier completion callback, so only the latest onCompletion fires.
            current.setOnCompletionListener { onCompletion() }
            current.start()
        } catch (e: IllegalStateException) {
            LogUtils.e("AudioPlayer2", "start: $e")
        }
    }

    fun pause() {
        if (isPlaying) player?.pause()
    }

    fun release() {
        player?.release()
        player = null
    }

    companion object {
        private val shared by lazy { AudioPlayer2() }

        @JvmStatic
        fun getInstance(): AudioPlayer2 = shared
    }
}
