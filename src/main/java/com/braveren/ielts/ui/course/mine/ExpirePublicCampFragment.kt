/*
 * Lists the user's public camps in a RecyclerView that shows a blank-page view when there are
 * none. onViewCreated builds that empty view, creates MyCampListAdapter over campList, attaches it
 * and then calls loadPublicCamps. loadPublicCamps fetches page 1 of the "public_class" camps on an
 * IO thread and refills campList on the main thread. The adapter and the fragment share campList
 * by reference, so a refresh mutates that list in place and then notifies the adapter.
 */
package com.braveren.ielts.ui.course.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.braveren.ielts.R
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentExpirePublicCampBinding

import app.api.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ExpirePublicCampFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ExpirePublicCampFragment : com.braveren.ielts.ui.BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView, so it is usable only from then on.
     */
    lateinit var binding: FragmentExpirePublicCampBinding
    /**
     * Created in onViewCreated; onSuccess calls notifyDataSetChanged on it, so a load must not
     * start before it exists.
     */
    lateinit var campAdapter: com.braveren.ielts.adapter.MyCampListAdapter
    /**
     * Handed to the adapter by reference; loads clear and refill this same instance and never
     * replace it.
     */
    val campList = ArrayList<com.braveren.ielts.bean.MyCampListBean>()


    fun loadPublicCamps() {
        // Fixed arguments: type "public_class" and page 1, so a single request covers the whole
        // list on this page.
        ApiClient.getInstance().getApiService().getMyCamps("public_class", 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : com.braveren.ielts.net.BaseObserver<List<com.braveren.ielts.bean.MyCampListBean>>(
                context
            ) {
                override fun onSuccess(bean: com.braveren.ielts.bean.BaseBean<List<com.braveren.ielts.bean.MyCampListBean>>?) {
                    // Clearing comes first, so a null bean or null data empties the list; for
                    // example, 5 shown camps and a response with null data leave 0 rows.
                    campList.clear()
                    bean?.let {
                        it.data?.let {
                            campList.addAll(it)
                        }
                    }
                    // Notifies even when the list is empty, so the adapter can switch to the empty
                    // view.
                    campAdapter.notifyDataSetChanged()
                }

                // Failures are silently ignored on this page
                override fun onApiError(code: Int, message: String?) {}

                override fun onNetworkError(e: Throwable?, networkError: Boolean) {}
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built without newInstance; both params then stay
        // null.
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
        binding = FragmentExpirePublicCampBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without a parent, because the adapter takes it as its empty view.
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.apply {
            messageText.text = "暂无课程"
            iconImage.setImageResource(R.drawable.blank_my_course_icon)
        }

        binding.campRecyclerView.layoutManager =
            LinearLayoutManager(context)
        campAdapter = com.braveren.ielts.adapter.MyCampListAdapter(R.layout.card_user_course_item, campList).apply {
            setEmptyView(blankBinding.root)
            faded = true
        }
        binding.campRecyclerView.adapter = campAdapter
        // Runs last, after campAdapter is assigned; each new view sends a fresh request.
        loadPublicCamps()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ExpirePublicCampFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ExpirePublicCampFragment().apply {
                // Values go into arguments, so Android restores them when it recreates the
                // fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
