package com.braveren.ielts.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.braveren.ielts.databinding.FragmentIntroductionBinding
import com.braveren.ielts.ui.BaseFragment

/**
 * One page of MaterialDetailActivity: shows the introduction (or enrolment) image of the url
 * argument in a WebView scaled to the screen width.
 * Use the [IntroductionFragment.newInstance] factory method to create an instance of this fragment.
 */
class IntroductionFragment : BaseFragment() {

    private var url: String = ""
    private var param2: String? = null
    private lateinit var binding: FragmentIntroductionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url") ?: ""
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIntroductionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.webView.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = binding.webView.settings
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.webViewProgress.progress = newProgress
                binding.webViewProgress.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
        binding.webView.loadUrl(url)
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String, param2: String) = IntroductionFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putString("param2", param2)
            }
        }
    }
}
