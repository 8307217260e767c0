/*
 * Shows an image loaded from the URL passed to newInstance and spins it with an endless rotation
 * animation that follows the radio player's state. onCreate fetches the play service and registers
 * the listener for the whole fragment lifetime. The animator exists only between onViewCreated and
 * onDestroyView, so callbacks arriving outside that window hit a null animator and do nothing.
 * currentIndex remembers which audio item the current rotation belongs to, so a state report for
 * the same item resumes the spin instead of starting it again.
 */
package com.braveren.ielts.ui.exercise.radio

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.radio.RadioServiceManager
import com.bumptech.glide.Glide
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.databinding.FragmentSinglePlayAnimBinding
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.ui.BaseFragment
import com.google.android.exoplayer2.Timeline
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SinglePlayAnimFragment : BaseFragment() {
    lateinit var binding: FragmentSinglePlayAnimBinding
    private var content: String = ""
    private var param2: String? = null
    private var radioPlayService: RadioPlayService? = null
    /**
     * Index of the item the current rotation was started for; set in onViewCreated and whenever
     * state 2 starts a spin for a new item.
     */
    private var currentIndex: Int = 0
    private var rotationAnimator: ObjectAnimator? = null

    val listener = object : RadioPlayService.PlayerListener {
        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {

        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // State 2 while playing: for the same item with a started animator it only resumes
                // a paused spin and returns; for another item it stores the new index and calls
                // start() again. Not playing pauses the spin.
                2 -> {
                    if (radioPlayService?.isPlaying() == true) {
                        if (radioPlayService?.getCurrentIndex() == currentIndex &&
                            rotationAnimator?.isStarted == true
                        ) {
                            if (rotationAnimator?.isPaused == true) {
                                rotationAnimator?.resume()
                            }
                            return
                        }
                        currentIndex = radioPlayService?.getCurrentIndex() ?: 0

                        rotationAnimator?.start()
                    } else {
                        rotationAnimator?.pause()
                    }
                }
                // State 4 cancels the rotation outright rather than pausing it.
                4 -> {
                    rotationAnimator?.cancel()
                }
                else -> {
                    // Any other state mirrors isPlaying: it starts the spin if it was never
                    // started, resumes it if paused, or pauses it if running.
                    if (radioPlayService?.isPlaying() == true) {
                        if (rotationAnimator?.isStarted != true) {
                            rotationAnimator?.start()
                        } else if (rotationAnimator?.isPaused == true) {
                            rotationAnimator?.resume()
                        }
                    } else {
                        if (rotationAnimator?.isRunning == true) {
                            rotationAnimator?.pause()
                        }
                    }
                }
            }
        }

        override fun onPositionChanged() {

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            content = it.getString(ARG_PARAM1) ?: ""

            param2 = it.getString(ARG_PARAM2)
        }
        radioPlayService = RadioServiceManager.getInstance().getPlayService()
        // Without a service the host activity is finished and the listener is never added.
        if (radioPlayService == null) {
            activity?.finish()
            return
        }
        radioPlayService?.addListener(listener)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSinglePlayAnimBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //加载图片
        Glide.with(MyApplication.context)
            .load(content)
            .apply(MyApplication.centerCropOptions)
            .into(binding.animImage)

        // One full 360-degree turn per 25000 ms is 14.4 degrees per second. Linear interpolation
        // with infinite repeat keeps that rate steady across loops.
        rotationAnimator = ObjectAnimator.ofFloat(binding.animImage, "rotation", 0f, 360f).apply {
            //持续时间25秒
            duration = 25000
            interpolator = LinearInterpolator()
            //无限重复
            repeatCount = ObjectAnimator.INFINITE
        }
        // Syncs the index and the spin with the player at the moment the view appears, since a
        // callback may not arrive until the state changes again.
        currentIndex = radioPlayService?.getCurrentIndex() ?: 0
        if (radioPlayService?.isPlaying() == true) {
            rotationAnimator?.start()
        }
    }


    override fun onDestroyView() {
        rotationAnimator?.cancel()
        // Nulling the animator turns later listener callbacks into no-ops until a new view creates
        // one.
        rotationAnimator = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removed here to match its registration in onCreate, not in onDestroyView.
        radioPlayService?.removeListener(listener)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String, param2: String) =
            SinglePlayAnimFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, url)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
