/*
 * Shows TRTC video for a chat room inside the single binding.ticVideoView container. The local
 * preview is keyed by the stored "uuid", and each remote stream is keyed by its user id plus "0".
 * The host hands over a TRTCCloud through attachTrtcCloud and then calls updateRemoteView and
 * toggleLocalPreview. Both of those do nothing until viewCreated is true and a cloud is held. Room
 * info and the full-screen flag are passed as arguments by newInstance and read back in onCreate.
 */
package com.braveren.ielts.ui.course.mine.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.PrefsHelper
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.databinding.FragmentCameraBinding
import com.braveren.ielts.ui.BaseFragment
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

class CameraFragment : BaseFragment() {
    private var roomInfo: ChatRoomInfo? = null
    private var fullScreen = false
    private lateinit var binding: FragmentCameraBinding
    var localVideoOn = true
    private var trtcCloud: TRTCCloud? = null
    /**
     * The cloud is stored before the viewCreated check, so an early call still arms the later
     * methods. Only personal rooms get the container shown and tagged with the local id.
     */
    fun attachTrtcCloud(trtcCloud: TRTCCloud?) {
        this.trtcCloud = trtcCloud
        if (!viewCreated) {
            return
        }
        if (roomInfo?.isPersonal == true && trtcCloud != null) {
            binding.ticVideoView.visibility = View.VISIBLE
            binding.ticVideoView.setUserId(mUserID)
            val localVideoView = binding.ticVideoView.getVideoView(0)
            localVideoView.setUserId(mUserID)
        }
    }

    /**
     * Read from PrefsHelper on first use and then cached as the local user's key in the container.
     */
    val mUserID by lazy { PrefsHelper.getString("uuid") }

    fun updateRemoteView(userId: String, enable: Boolean) {
        if (trtcCloud == null || !viewCreated) {
            return
        }
        if (enable) {
            // The remote key is the user id with "0" appended, so "abc" becomes "abc0". The same
            // key is used for assignUser, setUserId and releaseUser.
            val videoView =
                binding.ticVideoView.assignUser(userId + "0")
            trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView)
            videoView.setUserId(userId + "0")
        } else {
            trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
            // Removal uses the same "0"-suffixed key used when the view was
            // created.
            binding.ticVideoView.releaseUser(userId + "0")
        }
    }

    fun toggleLocalPreview(enable: Boolean) {
        if (!viewCreated) {
            return
        }
        if (trtcCloud != null) {
            // The local view is looked up by the plain mUserID, with no suffix, so it never
            // collides with a suffixed remote key.
            val videoView = binding.ticVideoView.findVideoView(mUserID)
            videoView.setUserId(mUserID)
            videoView.visibility = View.VISIBLE
            if (enable) {
                // Encoder settings are applied again before every preview start: 15 fps in
                // portrait mode.
                val params = TRTCCloudDef.TRTCVideoEncParam().apply {
                    videoFps = 15
                    videoResolution = 7
                    videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
                }
                trtcCloud?.setVideoEncoderParam(params)
                trtcCloud?.startLocalPreview(true, videoView)
            } else {
                trtcCloud?.stopLocalPreview()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomInfo = it.getParcelable("ChatRoomInfo")
            fullScreen = it.getBoolean("isFullScreen")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the preview on whatever cloud is still attached, even after the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        trtcCloud?.stopLocalPreview()
    }

    companion object {
        @JvmStatic
        fun newInstance(info: ChatRoomInfo?, fullScreen: Boolean): CameraFragment {
            val fragment = CameraFragment()
            val args = Bundle()
            args.putParcelable("ChatRoomInfo", info)
            args.putBoolean("isFullScreen", fullScreen)
            fragment.arguments = args
            return fragment
        }
    }
}
