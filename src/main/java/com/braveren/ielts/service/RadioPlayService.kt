/*
 * Runs a bound Android service that owns one lazily built ExoPlayer and plays items from a shared
 * audio list by index. Clients bind through LocalBinder, load items with setAudioList, then call
 * playIndex, playNext or playPrevious and setPlaying. Player events come back through the internal
 * player listener and are passed on to every registered PlayerListener. Before starting playback
 * the service asks for audio focus; it pauses when focus is lost and resumes on regain if it had
 * been playing. Binding registers the service with EventBus and unbinding unregisters it and
 * releases the player, so the next use builds a fresh player.
 */
package com.braveren.ielts.service

import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.util.Log
import app.radio.RadioServiceManager
import app.util.ExoPlayerConfig
import app.util.LogUtils
import app.util.PrefsHelper
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.ielts.bean.AudiosBean
import com.braveren.ielts.event.NetWorkEvent
import com.braveren.ielts.view.player.BasePlaybackControlView
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.Timeline
import java.io.File
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RadioPlayService : Service() {
    private var player: SimpleExoPlayer? = null
    /**
     * The playlist that currentIndex points into; getAudioList returns this same list object.
     */
    private val audioList: MutableList<AudiosBean> = ArrayList()
    /**
     * When true, the player listener moves on to another item once the current one ends.
     */
    private var isAutoPlay: Boolean = true
    private var currentIndex: Int = 0

    private val binder = LocalBinder()
    private var playbackSpeed: Float = 1f
    /**
     * Read from the "repeatMode" preference when the service is constructed, default 1;
     * setMaterialMode may replace it.
     */
    private var repeatMode = PrefsHelper.getInt("repeatMode", 1)
    private val listeners: MutableList<PlayerListener> = ArrayList()


    /**
     * Loaded in onCreate and appended to an item URL to form the download task key.
     */
    private var uuid: String? = null
    private var currentName: String? = null
    /**
     * A value of 1 makes repeat mode use the "material_repeatMode" preference key; any other value
     * uses "repeatMode".
     */
    private var materialMode = 0
    private var audioManager: AudioManager? = null
    /**
     * Reset to AUDIOFOCUS_NONE on every focus callback, so the next start of playback asks for
     * focus again.
     */
    private var audioFocusState = AudioManager.AUDIOFOCUS_NONE
    private var renderersFactory: RenderersFactory? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var loadControl: LoadControl? = null
    /**
     * Whether playback was running after the last non-transient update, so regaining focus only
     * resumes playback that was wanted.
     */
    private var resumeOnFocus = false

    private val TAG = "RadioPlayService"

    override fun onBind(intent: Intent): IBinder {
        LogUtils.d(TAG, "onBind")
        EventBus.getDefault().register(this)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d(TAG, "onCreate")
        uuid = PrefsHelper.getString("uuid")
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
    }

    /**
     * Drops all listeners and releases the player; nulling the field makes getPlayer build a new
     * player on next use.
     */
    override fun onUnbind(intent: Intent): Boolean {
        LogUtils.d(TAG, "onUnbind-----------")
        listeners.clear()
        if (player != null) {
            getPlayer()?.stop()
            getPlayer()?.release()
            player = null
        }
        audioManager?.abandonAudioFocus(audioFocusListener)
        EventBus.getDefault().unregister(this)
        return super.onUnbind(intent)
    }

    fun getAudioList(): MutableList<AudiosBean> {
        return audioList
    }

    /**
     * Refreshes the cached name from the list when it is non-empty; otherwise returns the last
     * stored name, which may be null.
     */
    fun getCurrentName(): String? {
        if (audioList.isNotEmpty()) {
            currentName = audioList[currentIndex].name
        }
        return currentName
    }

    /**
     * Goes through getPlayer, so asking for duration or position creates a player if none exists.
     */
    fun getDuration(): Long {
        return getPlayer()?.duration ?: 0
    }

    fun getCurrentPosition(): Long {
        return getPlayer()?.currentPosition ?: 0
    }

    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun getRepeatMode(): Int {
        return repeatMode
    }

    fun getPlaybackSpeed(): Float {
        return playbackSpeed
    }

    /**
     * Builds the player on first use and attaches playerListener once per player instance; after
     * onUnbind a new player gets the listener again.
     */
    fun getPlayer(): SimpleExoPlayer? {
        if (player == null) {
            renderersFactory = ExoPlayerConfig.createRenderersFactory(this, false)
            trackSelector = DefaultTrackSelector(this)
            loadControl = DefaultLoadControl()
            player = SimpleExoPlayer.Builder(
                this,
                renderersFactory!!
            ).setTrackSelector(trackSelector!!)
                .build()
            player?.addListener(playerListener)
        }
        return player
    }

    /**
     * Hands this service's player to a control bar, so its buttons and progress follow playback.
     */
    fun attachControlView(view: BasePlaybackControlView?) {
        view?.setPlayer(getPlayer())
    }

    /**
     * 播放指定位置的音频
     * */
    fun playIndex(index: Int) {
        // An empty list returns without touching the player; otherwise index must lie within the
        // list.
        if (audioList.isEmpty()) return
        val url = audioList[index].url
        currentName = audioList[index].name
        currentIndex = index
        val task = OkDownload.getInstance().getTask(url + uuid)
        val progress = task?.progress
        // Uses the downloaded file only if its task has finished and the file still exists;
        // otherwise plays through the proxy cache server's URL for the same address.
        val tmpCacheUrl = if ((progress != null) &&
            (progress.status == Progress.FINISH) &&
            File(progress.filePath ?: "").exists()
        ) {
            progress.filePath
        } else {
            RadioServiceManager.getInstance().proxyCacheServer.getProxyUrl(url, true)
        }

        val mediaSource: MediaSource = DefaultMediaSourceFactory(
            DefaultDataSourceFactory(this, Util.getUserAgent(this, "example_radio")),
        ).createMediaSource(MediaItem.fromUri(Uri.parse(tmpCacheUrl)))
        // prepare only starts loading; sound begins once playWhenReady is set, usually through
        // setPlaying.
        getPlayer()?.setMediaSource(mediaSource)
        getPlayer()?.prepare()
    }

    fun isAutoPlay(): Boolean {
        return isAutoPlay
    }

    /**
     * Checks the field first so it never creates a player; buffering with playWhenReady set still
     * counts as playing.
     */
    fun isPlaying(): Boolean {
        if (player == null) return false
        if (getPlayer()?.playbackState == Player.STATE_IDLE) return false
        if (getPlayer()?.playbackState == Player.STATE_ENDED) return false
        return getPlayer()?.playWhenReady ?: false
    }

    /**
     * 网络变化时重新缓冲
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netWorkChange(netWorkEvent: NetWorkEvent?) {
        // An idle player is rebuilt from the current item and sought back to where it was, for
        // example 42000 ms.
        if (player != null) {
            if (getPlayer()?.playbackState == Player.STATE_IDLE) {
                val currentPosition = getPlayer()?.currentPosition ?: 0
                playIndex(currentIndex)
                getPlayer()?.seekTo(currentPosition)
            }
        }
    }


    /**
     * 更新播放状态
     *
     * @param playWhenReady 是否在准备就绪时立即开始播放
     */
    fun setPlaying(playWhenReady: Boolean) {
        updatePlayback(playWhenReady, false)
    }

    /**
     * Focus is requested only when none is recorded, and the result is stored; playWhenReady is
     * set whatever that result was. Transient calls from the focus listener leave resumeOnFocus
     * alone, so the state from before the loss survives.
     */
    fun updatePlayback(shouldResume: Boolean, isTransient: Boolean) {
        if (player == null) return

        if (shouldResume) {
            if (audioFocusState == AudioManager.AUDIOFOCUS_NONE) {
                // 请求音频焦点
                audioFocusState = audioManager?.requestAudioFocus(
                    audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                ) ?: AudioManager.AUDIOFOCUS_NONE
            }
        }

        getPlayer()?.playWhenReady = shouldResume
        if (!isTransient) {
            // Read after playWhenReady is set, so a pause stores false and a start that is not
            // idle or ended stores true.
            resumeOnFocus = isPlaying()
        }
    }

    /**
     * 播放下一个音频
     * */
    fun playNext() {
        // 模式 2 时保持当前位置
        if (repeatMode != 2) {
            // Wraps forward: with 3 items at index 2, the next index is 0. In mode 2 the index
            // stays, so the same item restarts.
            if (currentIndex + 1 < audioList.size) {
                currentIndex += 1
            } else {
                currentIndex = 0
            }
        }

        playIndex(currentIndex)
        setPlaying(true)
    }

    /**
     * 播放上一个音频
     * */
    fun playPrevious() {
        // 模式 2 时保持当前位置
        if (repeatMode != 2) {
            // Wraps backward: from index 0 with 3 items it goes to 2.
            if (currentIndex - 1 < 0) {
                currentIndex = audioList.size - 1
            } else {
                currentIndex -= 1
            }
        }
        getPlayer()?.stop()
        playIndex(currentIndex)
        setPlaying(true)
    }

    fun addListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    /**
     * Copies the items into the owned list; the index resets to 0 only if it falls past the new
     * end, otherwise it keeps pointing at whatever item now sits there.
     */
    fun setAudioList(list: List<AudiosBean>) {
        audioList.clear()
        audioList.addAll(list)
        if (currentIndex >= audioList.size) {
            currentIndex = 0
        }
        LogUtils.d(TAG, "audioList: ${audioList.size}")
    }

    fun setAutoPlay(auto: Boolean) {
        isAutoPlay = auto
    }

    /**
     * The value is stored as given; playIndex later reads the list at this index.
     */
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    /**
     * 单曲循环，列表循环，顺序播放
     * */
    fun setRepeatMode(mode: Int) {
        // The preference key depends on materialMode, so setMaterialMode must be called first to
        // save under the matching key.
        this.repeatMode = mode
        if (materialMode == 1) {
            PrefsHelper.putInt("material_repeatMode", mode)
        } else {
            PrefsHelper.putInt("repeatMode", mode)
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        // Only speed changes; pitch stays at 1. The stored speed is what getPlaybackSpeed reports.
        val playbackParameters: PlaybackParameters = PlaybackParameters(speed, 1f)
        getPlayer()?.setPlaybackParameters(playbackParameters)
    }

    fun setMaterialMode(type: Int) {
        // Material mode 1 defaults to REPEAT_MODE_OFF, any other mode defaults to 1; materialMode
        // is set afterwards, so later setRepeatMode calls write to the matching key.
        repeatMode = if (type == 1) {
            PrefsHelper.getInt("material_repeatMode", Player.REPEAT_MODE_OFF)
        } else {
            PrefsHelper.getInt("repeatMode", 1)
        }
        this.materialMode = type
    }

    /**
     * Returned from onBind so that clients in the same process can call the service directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): RadioPlayService {
            return this@RadioPlayService
        }
    }

    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            Log.d(TAG, "AUDIOFOCUS----------------: $focusChange")
            // Cleared before the focus change is handled, so any later start requests focus again.
            audioFocusState = AudioManager.AUDIOFOCUS_NONE
            when (focusChange) {
                // 失去了音频焦点
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                    // The duck case pauses instead of lowering the volume; the call is transient,
                    // so resumeOnFocus is kept.
                    if (isPlaying()) updatePlayback(false, true)
                }
                //短暂失去了焦点
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (isPlaying()) updatePlayback(false, true)
                    Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT")

                }
                //失去焦点不应该播放
                AudioManager.AUDIOFOCUS_LOSS -> {
                    Log.d(TAG, "AUDIOFOCUS_LOSS")
                    if (isPlaying()) {
                        updatePlayback(false, true)
                    }
                }
                else -> {
                    // 获得音频焦点时恢复播放
                    Log.d(TAG, "AUDIOFOCUS_$focusChange")
                    // Any other value, such as a gain, resumes only if playback was wanted and is
                    // not running; the call is non-transient, so resumeOnFocus is recomputed.
                    if (resumeOnFocus && !isPlaying()) {
                        updatePlayback(true, false)
                    }
                }
            }
        }

    private val playerListener = object : Player.EventListener {
        override fun onPlayerError(error: ExoPlaybackException) {
            LogUtils.d("radioService", "onPlayerError ${error.message}")

        }

        // Seeks and item changes are passed to every registered listener.
        override fun onPositionDiscontinuity(reason: Int) {
            LogUtils.d("radioService", "onPositionDiscontinuity")
            listeners.forEach { it.onPositionChanged() }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            LogUtils.d("radioService", "onPlayerStateChanged: $playbackState")
            LogUtils.d(
                "radioService",
                "onPlayerStateChanged listenerList: ${listeners.size}")
            // Auto-advance needs autoPlay on and a mode other than REPEAT_MODE_OFF; playNext then
            // picks the index. Listeners are told of the ended state after the advance has
            // started.
            if (playbackState == Player.STATE_ENDED && isAutoPlay && repeatMode != Player.REPEAT_MODE_OFF) {
                if (repeatMode == 2) {
                    playNext() // index值未改变
                } else {
                    playNext()
                }
            }
            listeners.forEach { it.onPlayerStateChanged(playWhenReady, playbackState) }
        }

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            LogUtils.d("radioService", "onTimelineChanged")
            // Timeline updates are forwarded unchanged to every listener.
            listeners.forEach { it.onTimelineChanged(timeline, manifest) }
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            LogUtils.d("radioService", "onLoadingChanged")
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            LogUtils.d("radioService", "onTracksChanged")
        }
    }

    /**
     * Implemented by clients that want player state, timeline and position callbacks; onUnbind
     * clears all of them.
     */
    interface PlayerListener {
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

        fun onTimelineChanged(timeline: Timeline?, manifest: Any?)

        fun onPositionChanged()
    }

    companion object
}
