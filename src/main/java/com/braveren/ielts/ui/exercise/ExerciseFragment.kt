/*
 * Shows the exercise tab: an advertisement banner above a two-column grid of menu entries fetched
 * from the server, where each entry opens a screen chosen by its command string. onViewCreated
 * connects the grid adapter to the shared menus list and to a blank page used as its empty view,
 * then calls loadAdvertises and loadMenu. Both requests run on the IO scheduler and deliver
 * results on the main thread. loadMenu refills menus and caches the response as JSON, and its
 * errors show the blank page, whose title text retries both loads. setBanner fills the banners
 * list that the banner click handler reads by position.
 */
package com.braveren.ielts.ui.exercise

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.braveren.ielts.R
import com.braveren.ielts.adapter.ExerciseMenuAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AdvertiseBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MainMenu
import com.braveren.ielts.bean.MenuBean
import com.braveren.ielts.bean.UserTrainAccountBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentExerciseBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.WebActivity
import com.braveren.ielts.ui.exercise.material.MaterialTransferActivity
import com.braveren.ielts.ui.exercise.radio.RadioListActivity
import com.braveren.ielts.ui.exercise.train.TrainInfoActivity
import com.braveren.ielts.ui.exercise.train.TrainIntroductionActivity
import com.braveren.ielts.ui.main.CampActivity
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.main.MaterialActivity
import com.braveren.ielts.ui.main.PredictActivity
import com.braveren.ielts.utils.PopUtil
import com.squareup.moshi.Moshi
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import app.config.AppConfig
import app.api.ApiClient
import app.util.AppUtils
import app.util.FileCache
import app.util.PrefsHelper
import app.util.StatusBarUtils
import app.ui.span.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Bundle keys written by newInstance and read back in onCreate, so both sides must use the same
 * constants.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ExerciseFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding : FragmentExerciseBinding
    private lateinit var menuAdapter: ExerciseMenuAdapter
    /**
     * The adapter receives this same list instance, so loadMenu changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    private val menus : ArrayList<MainMenu> = ArrayList();
    /**
     * Field copy of the latest ad list; the banner click listener indexes into it by position, so
     * it must hold the same items as the list given to the banner adapter.
     */
    private val banners : ArrayList<AdvertiseBean> = ArrayList()
    /**
     * Installed as the grid's empty view; the loadMenu callbacks switch its visibility and change
     * its icon and message.
     */
    private lateinit var blankBinding : BlankPageLayoutBinding

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ExerciseFragment().apply {
                // Values stored in arguments survive fragment recreation by the system, unlike
                // constructor parameters.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was built without newInstance, and both params then
        // stay null.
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
        binding = FragmentExerciseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Tabs switched with show or hide trigger this, so the status bar is refreshed each time this
     * tab becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.updateStatusBar(activity)
        }
    }

    override fun onPause() {
        super.onPause()
        // Banner autoplay is halted while the fragment is paused.
        binding.bannerView.stop()
    }

    override fun onStart() {
        super.onStart()
        binding.bannerView.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without a parent, because the adapter attaches it itself when menus is empty.
        blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.titleText.visibility = View.VISIBLE
        blankBinding.titleText.text = "重新加载"
        // Retrying runs both loaders again, in the same order as the first load.
        blankBinding.titleText.setOnClickListener {
            loadAdvertises()
            loadMenu()
        }
        binding.exerciseRecyclerView.layoutManager = GridLayoutManager(context, 2)
        menuAdapter = ExerciseMenuAdapter(R.layout.fragment_exercise_menu_item, menus)
        menuAdapter.setEmptyView(blankBinding.root)
        // Starts invisible so that an empty grid during the first request shows nothing; only the
        // error callbacks in loadMenu make it visible.
        blankBinding.root.visibility = View.INVISIBLE
        binding.exerciseRecyclerView.adapter = menuAdapter
        loadAdvertises()
        loadMenu()
        // position indexes menus, the list the adapter displays; a command that matches no branch
        // falls through the when and does nothing.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            val command = menus[position].command
            when (command) {
                "prediction" -> {
                    startActivity(Intent(context, PredictActivity::class.java))
                }
                "exercise_writing" -> {
                    MaterialTransferActivity.launch(context, "ielts_writing")
                }
                "exercise_speaking" -> {
                    MaterialTransferActivity.launch(context, "ielts_speaking")
                }
                "training_speaking" -> {
                    // When AppConfig.loadFinished is true the introduction opens directly;
                    // otherwise the server is asked about the user's training account.
                    if (AppConfig.loadFinished) {
                        startActivity(Intent(context, TrainIntroductionActivity::class.java))
                    } else {
                        checkTrainingAccount()
                    }
                }
                "material" -> {
                    startActivity(Intent(context, MaterialActivity::class.java))
                }
                "listening_channel" -> {
                    startActivity(Intent(context, RadioListActivity::class.java))
                }
                "training_camp" -> {
                    startActivity(Intent(context, CampActivity::class.java))
                }
                "exam" -> {
                    val popUtil = PopUtil
                    val popupWindow = popUtil.createExamPopup(context)
                    // The exam popup is shown centred over this fragment's root view.
                    AppUtils.showPopupAtView(popupWindow, binding.root,
                        activity, Gravity.CENTER)
                }
                "public_course" -> {
                    // The safe cast yields null if the host is not a MainActivity, and the tap
                    // then does nothing.
                    val mainActivity = (activity as? MainActivity)
                    mainActivity?.switchTab(1, 1)
                }
                "testing" -> {
                    WebActivity.start(context,
                        "https://m.exam-prep.example/level-test/ielts?token="+PrefsHelper.getString("access_token")
                        , 100)
                }
            }
        }
    }

    /**
     * A success opens TrainInfoActivity, API error 403 opens TrainIntroductionActivity, and any
     * other code only closes the loading dialog.
     */
    private fun checkTrainingAccount() {
        LoadingDialog.show(context,"")
        val observable = ApiClient.getInstance().getApiService().getTrainAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : BaseObserver<UserTrainAccountBean>(context, true) {
            override fun onNetworkError(throwable: Throwable?, hideToast: Boolean) {
                // Network errors are passed on as code 0, so they only dismiss the dialog and open
                // no screen.
                onApiError(0, "")
            }

            override fun onSuccess(bean: BaseBean<UserTrainAccountBean>?) {
                LoadingDialog.dismiss()
                startActivity(Intent(context, TrainInfoActivity::class.java))
            }

            override fun onApiError(code: Int, message: String?) {
                LoadingDialog.dismiss()
                if (code == 403) {
                    startActivity(Intent(context, TrainIntroductionActivity::class.java))
                }
            }
        })
    }

    /**
     * Only onSuccess is overridden, so failures are handled by BaseObserver itself; a null payload
     * never reaches setBanner and leaves the current banner unchanged.
     */
    private fun loadAdvertises() {
        val observable = ApiClient.getInstance().getApiService().getAds("3")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : BaseObserver<List<AdvertiseBean>>(context) {
            override fun onSuccess(datas: BaseBean<List<AdvertiseBean>>?) {
                datas?.data?.let { setBanner(it) }
            }
        })
    }
    private fun loadMenu() {
        // The loading dialog is dismissed in each of the three callbacks below.
        LoadingDialog.show(context,"")
        val observable = ApiClient.getInstance().getApiService().getInitConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : BaseObserver<MenuBean>(context) {
            override fun onSuccess(datas: BaseBean<MenuBean>?) {
                LoadingDialog.dismiss()
                // 每次先缓存
                menus.clear()
                datas?.data?.let {
                    // The MenuBean is serialized again with Moshi and written under the key
                    // "v1/config/init", so whatever reads that cache gets the same shape as this
                    // response's data.
                    val moshi = Moshi.Builder().build()
                    val responseJsonAdapter = moshi.adapter(MenuBean::class.java)
                    val json = responseJsonAdapter.toJson(it)
                    FileCache.getInstance().writeCache(json, "v1/config/init")
                    // Only the side_menu entries fill the grid.
                    menus.addAll(it.side_menu)
                }
                menuAdapter.notifyDataSetChanged()
            }

            override fun onApiError(code: Int, message: String?) {
                LoadingDialog.dismiss()
                blankBinding.root.visibility = View.VISIBLE
                // The server's message replaces the blank page text, paired with the no-content
                // icon.
                blankBinding.messageText.text = message
                blankBinding.iconImage.setImageResource(R.drawable.ic_no_center_content)
            }
            override fun onNetworkError(
                throwable: Throwable?,
                everShow: Boolean
            ) {
                LoadingDialog.dismiss()
                blankBinding.root.visibility = View.VISIBLE
                blankBinding.iconImage.setImageResource(R.drawable.ic_no_network)
                blankBinding.messageText.text = getString(R.string.common_net_error)
            }
        })
    }

    private fun setBanner(banners: List<AdvertiseBean>) {
        // The parameter shadows the field, so this.banners is the field and plain banners is the
        // argument; after addAll both hold the same items.
        this.banners.clear()
        this.banners.addAll(banners)
        // With an empty list the banner is hidden and the placeholder view is shown in its place.
        if (this.banners.isEmpty()) {
            binding.bannerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.bannerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
        // For example, a single ad turns auto-looping off; this method only ever turns it off and
        // never turns it back on.
        if (banners.size < 2) {
            binding.bannerView.isAutoLoop(false)
        }
        // context is null once the fragment is detached, and then no adapter is set, although the
        // visibility above has already been updated.
        context?.also {
            binding.bannerView.run {
                setAdapter(object : BannerImageAdapter<AdvertiseBean?>(banners) {
                    override fun onBindView(
                        holder: BannerImageHolder?,
                        data: AdvertiseBean?,
                        position: Int,
                        size: Int
                    ) {
                        holder?.let {
                            // Glide is given the application context rather than the fragment, and
                            // the image is loaded with the app's shared centre-crop options.
                            Glide.with(MyApplication.context).load(data?.image_url).apply(MyApplication.centerCropAltOptions).into(
                                it.imageView
                            )
                        }
                    }
                })
                // The click looks up the ad in the field list by position and ignores the data
                // argument.
                setOnBannerListener { data: Any?, position: Int ->
                    AppUtils.handleAdvertiseClick(
                        this@ExerciseFragment.context,
                        this@ExerciseFragment.banners[position]
                    )
                }
                // The indicator is built with the non-null context captured by also.
                setIndicator(CircleIndicator(it))
            }
        }
    }
}
