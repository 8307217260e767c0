/*
 * Shows the user's speaking bookings as a paged list, with a header of account counts above it.
 * onViewCreated builds the adapter with a header and an empty view, wires the tap, refresh and
 * load-more listeners, and then starts the first loads of both the bookings and the account. The
 * mutable state is shared across these paths: bookList backs the adapter, and page is the next
 * page to request. Any full reload must set page to 1 before calling loadBooks, because only that
 * value makes the success callback clear the old list.
 */
package com.braveren.ielts.ui.exercise.train

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.ui.span.ItemViewHelper
import com.braveren.ielts.R
import com.braveren.ielts.adapter.UserBookAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.UserBookListBean
import com.braveren.ielts.bean.UserTrainAccountBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentTrainUserBinding
import com.braveren.ielts.databinding.HeaderTrainUserLayoutBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.view.ClassicsHeader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TrainUserFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var binding: FragmentTrainUserBinding

    private lateinit var headerBinding:HeaderTrainUserLayoutBinding

    private lateinit var bookAdapter:UserBookAdapter

    /**
     * The adapter holds this same list instance, so loadBooks changes it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private val bookList = arrayListOf<UserBookListBean>()

    /**
     * Nothing here ever reassigns this, so every request sends the empty keyword.
     */
    private var query:String = ""
    
    /**
     * Starts at 1 and only goes up after a successful response that has a non-blank next link.
     * Refresh and a RESULT_OK activity result set it back to 1.
     */
    private var page:Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentTrainUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This field is lateinit, so it must be assigned before loadAccount is first called,
        // because the account callback writes into this header.
        headerBinding = HeaderTrainUserLayoutBinding.inflate(layoutInflater)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        val emptyBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        emptyBinding.messageText.text = "你还没预约哦~"
        binding.trainList.layoutManager = LinearLayoutManager(context)
        bookAdapter = UserBookAdapter(R.layout.item_user_train_book_layout,bookList)
        bookAdapter.setHeaderView(headerBinding.root)
        // Keeps the header shown while the list is empty, so the account counts stay visible next
        // to the empty view.
        bookAdapter.headerWithEmptyEnable = true
        bookAdapter.loadMoreModule.loadMoreView = ItemViewHelper()
        bookAdapter.setEmptyView(emptyBinding.root)
        binding.trainList.adapter = bookAdapter

        // Tapping the avatar shows the tip bar and the divider, and tapping the divider hides both
        // again.
        headerBinding.avatarImage.setOnClickListener {
            headerBinding.tipBar.root.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }

        binding.divider.setOnClickListener {
            headerBinding.tipBar.root.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
        // Asks for whatever page the last successful load left in page. No reset happens here, so
        // the new items are appended.
        bookAdapter.loadMoreModule.setOnLoadMoreListener {
            loadBooks(query)
        }
        // Setting page to 1 first is what makes loadBooks clear the list and finish the refresh
        // when its response arrives.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBooks(query)
            loadAccount()
        }

        bookAdapter.setOnItemClickListener { adapter, view, position ->
            if(bookList[position].status == 2) {
                if(bookList[position].sub_status == 22) {
                }else {
                    TrainResultActivity.start(context, bookList[position].id)
                }
            }else if(bookList[position].status == 1) {
                // Opened for a result, and onActivityResult reloads the list when this screen
                // returns RESULT_OK.
                val intent = Intent(context, BookSuccessActivity::class.java)
                intent.putExtra("id",bookList[position].id)
                startActivityForResult(intent,1001)
            }
        }

        loadBooks(query)
        loadAccount()
    }

    private fun loadAccount(){
        ApiClient.getInstance().getApiService().getTrainAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseObserver<UserTrainAccountBean>(context){
                    override fun onSuccess(bean: BaseBean<UserTrainAccountBean>?) {
                        bean?.data?.let {
                            // The total shown is the sum of the four counts. For example, 3
                            // remaining, 1 booked, 2 completed and 0 expired show as 6.
                            headerBinding.rightText.text = 
                                    "${it.remaining_count+it.booked_count+it.completed_count+it.expired_count}"
                            headerBinding.detailText.text = "${it.remaining_count}"
                            headerBinding.timeText.text = "${it.expired_count}"
                            headerBinding.levelText.text = "${it.booked_count}"
                            headerBinding.rankText.text = "${it.completed_count}"
                            // When nothing is expiring soon, the avatar is hidden along with the
                            // tip bar and divider, so a tip that was opened earlier cannot stay on
                            // screen.
                            if (it.has_expiring_soon) {
                                headerBinding.avatarImage.visibility = View.VISIBLE
                            }else {
                                headerBinding.avatarImage.visibility = View.GONE
                                headerBinding.tipBar.root.visibility = View.GONE
                                binding.divider.visibility = View.GONE
                            }
                        }
                    }
                })
    }

    private fun loadBooks(keyword:String){
        ApiClient.getInstance().getApiService()
                .getSpeakingAppointments(keyword,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseObserver<List<UserBookListBean>>(context){
                    override fun onSuccess(bean: BaseBean<List<UserBookListBean>>?) {
                        // Old items are cleared only when the new first page arrives, so they stay
                        // visible while the request is in flight.
                        if(page == 1) {
                            binding.refreshLayout.finishRefresh()
                            bookList.clear()
                        }
                        if (bean != null) {
                            bean.data?.let {
                                bookList.addAll(it)
                            }
                            // A null or blank next link ends paging. Otherwise page advances, so a
                            // first page with a next link means the following load-more requests
                            // page 2.
                            val next = bean.links?.next
                            if(next.isNullOrBlank()) {
                                bookAdapter.loadMoreModule.loadMoreEnd()
                            }else {
                                page ++
                                bookAdapter.loadMoreModule.loadMoreComplete()
                            }
                            bookAdapter.notifyDataSetChanged()
                        }
                    }

                    // Ends the refresh as failed and marks load-more failed. page is left
                    // unchanged, so a retry asks for the same page again.
                    override fun onApiError(code: Int, msg: String?) {
                        binding.refreshLayout.finishRefresh(false)
                        bookAdapter.loadMoreModule.loadMoreFail()
                    }

                    override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                        // Network failures take the same path as API errors, passing placeholder
                        // arguments that onApiError ignores.
                        onApiError(0,"")
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This reloads for any request code, but only the bookings are reloaded; the account
        // header is not refreshed.
        if(resultCode == Activity.RESULT_OK) {
            page = 1
            loadBooks(query)
        }
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TrainUserFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                TrainUserFragment().apply {
                    // The arguments stored here are read back in onCreate under the same keys.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
        }
    }
}
