/*
 * Loads the URL from the fragment arguments into an embedded WebView and shows a progress bar
 * while the page loads. onCreate reads the URL. onViewCreated sets up zoom, layout and the two
 * clients before it starts the load. onDestroyView destroys the WebView to free its resources.
 */
package com.braveren.ielts.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.braveren.ielts.databinding.FragmentCourseInfoBinding
import com.braveren.ielts.ui.BaseFragment

/**
 * A [BaseFragment] subclass.
 * Use the [CourseInfoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CourseInfoFragment : BaseFragment() {

    private var url: String = ""
    private var param2: String? = null
    private lateinit var binding: FragmentCourseInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing url key gives an empty string rather than null.
            url = it.getString("url") ?: ""
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCourseInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super. The binding still points at this view here. A recreated view
        // inflates a new binding, so this WebView is never used again.
        binding.courseInfoWv.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = binding.courseInfoWv.settings
        // Wide viewport plus overview mode opens the page zoomed out to fit the screen width.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        //缩放操作
        settings.builtInZoomControls = true //true-->有缩放，false-->无缩放
        settings.displayZoomControls = false //true-->有隐藏的缩放控制器，false-->无缩放控制器
        settings.setSupportZoom(true)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // With a WebViewClient set, links the user taps load inside this WebView instead of being
        // handed to another app.
        binding.courseInfoWv.webViewClient = WebViewClient()
        binding.courseInfoWv.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.loadingProgressBar.progress = newProgress
                // At 40 the bar shows 40 and stays visible. At 100 it is hidden. A later redirect
                // that reports less than 100 makes it visible again.
                if (newProgress == 100) {
                    binding.loadingProgressBar.visibility = View.GONE
                } else {
                    binding.loadingProgressBar.visibility = View.VISIBLE
                }
            }
        }
        // Loading comes last so both clients are in place before the first progress callback.
        binding.courseInfoWv.loadUrl(url)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param url URL to load.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CourseInfoFragment.
         */
        @JvmStatic
        fun newInstance(url: String, param2: String) = CourseInfoFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putString("param2", param2)
            }
        }
    }
}
