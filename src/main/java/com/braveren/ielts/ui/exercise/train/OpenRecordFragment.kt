/*
 * Shows a paged list of the user's opening records. onViewCreated builds the adapter over the
 * records list and fetches the first page. Each scroll to the end calls loadRecords again through
 * the load-more listener. A reply appends rows and either advances page or ends paging, based on
 * whether the links give a next page. Tapping a row flips its isOpen flag and redraws the list.
 */
package com.braveren.ielts.ui.exercise.train

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.TrainRecordAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.TrainRecordBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentOpenRecordBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A simple [Fragment] subclass.
 * Use the [OpenRecordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OpenRecordFragment : BaseFragment() {
    private var firstParam: String? = null
    private var secondParam: String? = null

    private lateinit var vb: FragmentOpenRecordBinding
    private lateinit var recordAdapter: TrainRecordAdapter

    /**
     * List handed to the adapter and appended to on each successful load. It is never cleared, so
     * rows from every page build up in fetch order.
     */
    private val records = ArrayList<TrainRecordBean>()
    /**
     * Page number for the next request. It starts at 1 and only rises after a reply that has a
     * non-blank next link. A failed request leaves it unchanged, so the next load-more asks for
     * the same page again.
     */
    private var page = 1
    private fun onLoadMore() {
        // the page number is advanced after a successful load
        loadRecords()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes records directly, so it must lie within the rows already loaded.
        // The flag is flipped in place rather than replaced, and redrawing every row shows the
        // expanded or collapsed state.
        records[position].isOpen = !records[position].isOpen
        recordAdapter.notifyDataSetChanged()
    }

    fun loadRecords() {
        // Fetches the current page on the io scheduler and handles the reply on the main thread.
        // Both callbacks use recordAdapter, so this must run only after onViewCreated has assigned
        // it.
        ApiClient.getInstance().getApiService()
            .getTrainRecords(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<TrainRecordBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<TrainRecordBean>>?) {
                    // A null reply changes nothing: no rows are added and the load-more state is
                    // not updated.
                    bean?.let {
                        bean.data?.let {
                            records.addAll(it)
                        }
                        // A missing or blank next link ends paging, and no further load-more is
                        // triggered. Example: page 1 returns a next link, so page becomes 2. Page
                        // 2 returns none, so loadMoreEnd is called and page stays 2.
                        if (bean.links?.next.isNullOrBlank()) {
                            recordAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            page++
                            recordAdapter.loadMoreModule.loadMoreComplete()
                        }
                        recordAdapter.notifyDataSetChanged()
                    }
                }

                override fun onApiError(code: Int, msg: String?) {
                    recordAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    // Network failures go down the same path as API errors, marking the load-more
                    // as failed so it can be retried.
                    onApiError(0, "")
                }
            })
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /** 课程来源 */
        val sourceNames: Map<Int, String> = mapOf(
            1 to "官方店购买",
            2 to "课程赠送",
            3 to "福利赠送",
            4 to "雅思VIP权益",
            5 to "其他",
        )

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OpenRecordFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OpenRecordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read back from the bundle that newInstance filled. They stay null when
        // the fragment was built without arguments.
        arguments?.let {
            firstParam = it.getString(ARG_PARAM1)
            secondParam = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentOpenRecordBinding.inflate(inflater, container, false)
        return vb.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.messageText.text = "你还没开通记录哦~"
        vb.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter, its load-more view and its empty view are all set before loadRecords runs.
        // That way the reply always finds recordAdapter initialised, and an empty result shows the
        // blank page with its message.
        recordAdapter = TrainRecordAdapter(R.layout.item_train_open_record, records)
        recordAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        recordAdapter.setEmptyView(blankBinding.root)
        vb.recyclerView.adapter = recordAdapter
        recordAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        loadRecords()
    }
}
