/*
 * Shows a pull-to-refresh list of AdvertiseBean entries fetched with getAds("4"), and hands a
 * tapped entry to AppUtils.handleAdvertiseClick. onViewCreated binds the adapter to the advertises
 * list and starts the first load. Each pull-to-refresh repeats the same request. The adapter and
 * the click handler share the advertises list, so a successful response replaces its contents in
 * place and then notifies the adapter. The request runs on the IO scheduler, and its callbacks run
 * on the main thread, where the list and the refresh header are changed.
 */
package com.braveren.ielts.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.RaiseScoreAdapter
import com.braveren.ielts.bean.AdvertiseBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentScoreBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.view.ClassicsHeader
import app.api.ApiClient
import app.util.AppUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 提分方案
 */
class ScoreFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentScoreBinding
    private lateinit var scoreAdapter: RaiseScoreAdapter
    /**
     * The same list is given to the adapter and read by onItemClick, so adapter positions index
     * into it; loadAdvertises refills it rather than assigning a new list.
     */
    private val advertises = ArrayList<AdvertiseBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment was built through newInstance; otherwise both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Later callbacks, including the network ones, use this binding, so it must be set before
        // onViewCreated runs.
        binding = FragmentScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        // The blank page is inflated without a parent and given to the adapter as its empty view,
        // which shows whenever advertises has no items, such as before the first response or after
        // an empty result.
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.iconImage.setImageResource(R.drawable.course_no_data_img)
        blankBinding.messageText.text = "暂无数据"
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        scoreAdapter = RaiseScoreAdapter(R.layout.item_raise_score, advertises)
        scoreAdapter.setEmptyView(blankBinding.root)
        binding.recyclerView.adapter = scoreAdapter

        // A refresh reuses the normal load; the callbacks end the refresh through binding, so the
        // RefreshLayout argument is not needed.
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        scoreAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        //加载提分方案
        loadAdvertises()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadAdvertises()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position comes from the adapter that displays advertises, so it indexes the same
        // list.
        AppUtils.handleAdvertiseClick(context, advertises[position])
    }

    private fun loadAdvertises() {
        ApiClient.getInstance().getApiService().getAds("4")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<List<AdvertiseBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<AdvertiseBean>>?) {
                    // Only a non-null data list ends the refresh and replaces the contents; an
                    // empty list clears advertises, so the blank page appears.
                    bean?.data?.let {
                        binding.refreshLayout.finishRefresh()
                        advertises.clear()
                        advertises.addAll(it)
                        scoreAdapter.notifyDataSetChanged()
                    }
                }

                // Network failures reuse the API error path with a placeholder code and message,
                // so both cases end the refresh the same way.
                override fun onNetworkError(throwable: Throwable?, showError: Boolean) {
                    onApiError(0, "")
                }

                override fun onApiError(code: Int, message: String?) {
                    // Passing false marks the refresh as failed and leaves the current list as it
                    // was.
                    binding.refreshLayout.finishRefresh(false)
                }
            })
    }

    companion object {
        /**
         * The two strings go into the argument bundle, so Android keeps them across fragment
         * recreation, and onCreate reads them back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ScoreFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
