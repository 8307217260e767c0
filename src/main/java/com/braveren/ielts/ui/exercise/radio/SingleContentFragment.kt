/*
 * Shows a text for the radio player: it starts with the string passed to newInstance and, while
 * its view exists, replaces it with the content of the service's current audio item whenever the
 * player reports a state change. The play service is fetched once in onCreate. The listener is
 * added in onViewCreated and removed in onDestroyView, so callbacks only touch the binding while
 * it is inflated.
 */
package com.braveren.ielts.ui.exercise.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.radio.RadioServiceManager
import com.braveren.ielts.databinding.FragmentSingleContentBinding
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.ui.BaseFragment
import com.google.android.exoplayer2.Timeline
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SingleContentFragment : BaseFragment() {
    private lateinit var binding: FragmentSingleContentBinding
    private var content: String = ""

    private var param2: String? = null
    private var radioPlayService: RadioPlayService? = null

    /**
     * Listener that keeps the shown text in step with the player; only onPlayerStateChanged has a
     * body.
     */
    val listener = object : RadioPlayService.PlayerListener {
        override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {

        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // With repeat mode 2 the callback returns before touching the text, so the previously
            // shown content stays.
            if (radioPlayService?.getRepeatMode() == 2) {
                return
            }
            // A null current index falls back to item 0; a null list or item sets the text to
            // null.
            binding.contentText.text =
                radioPlayService?.getAudioList()?.get(radioPlayService?.getCurrentIndex() ?: 0)?.content

        }

        override fun onPositionChanged() {

        }

    }

    companion object {
        @JvmStatic
        fun newInstance(content: String, param2: String) =
            SingleContentFragment().apply {
                // Both strings go into the arguments bundle so onCreate can read them back,
                // including after the fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, content)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument leaves content as an empty string.
            content = it.getString(ARG_PARAM1) ?: ""
            param2 = it.getString(ARG_PARAM2)

        }
        // May be null; every later use is null-safe, so the fragment then just shows the initial
        // content.
        radioPlayService = RadioServiceManager.getInstance().getPlayService()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSingleContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentText.text = content
        // Registered only after binding is assigned, because the listener writes to it.
        radioPlayService?.addListener(listener)
    }

    override fun onDestroyView() {
        // Removed before the view is torn down so no callback writes to a stale binding.
        radioPlayService?.removeListener(listener)
        super.onDestroyView()
    }
}
