/*
 * Builds the app's home screen: a top ad banner, a four-column menu grid, recommended courses,
 * training camps, public camps, a score ad list, the exam goal text, the avatar, a VIP card and an
 * unread-message dot. onViewCreated binds each RecyclerView to an adapter over one of the list
 * fields and wires the click handlers, then loadAll starts the requests. Each request runs on the
 * io scheduler and is observed on the main thread, where its handler refills a list, notifies the
 * adapter and shows or hides its section. Pull-to-refresh calls loadAll again, and EventBus events
 * delivered to infoUpdate refresh the VIP card or the avatar.
 */
package com.braveren.ielts.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.braveren.ielts.R
import com.braveren.ielts.adapter.CampListAdapter
import com.braveren.ielts.adapter.MainMenuAdapter
import com.braveren.ielts.adapter.RaiseScoreAdapter
import com.braveren.ielts.adapter.VideoCourseAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AdvertiseBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.CampListBean
import com.braveren.ielts.bean.GoalBean
import com.braveren.ielts.bean.MainMenu
import com.braveren.ielts.bean.MenuBean
import com.braveren.ielts.bean.MessageStatusBean
import com.braveren.ielts.bean.UserInfoBean
import com.braveren.ielts.bean.VideoCourseBean
import com.braveren.ielts.bean.VipStatusBean
import com.braveren.ielts.databinding.FragmentMainBinding
import com.braveren.ielts.event.UserInfoUpdateEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.WebActivity
import com.braveren.ielts.ui.course.CourseDetailActivity
import com.braveren.ielts.ui.exercise.material.MaterialTransferActivity
import com.braveren.ielts.ui.exercise.radio.RadioListActivity
import com.braveren.ielts.utils.PopUtil
import com.braveren.ielts.view.ClassicsHeader
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import app.api.ApiClient
import app.config.AppConfig
import app.util.AppUtils
import app.util.FileCache
import app.util.LogUtils
import app.util.LoginUtils
import app.util.PrefsHelper
import app.util.ScreenUtil
import app.util.StatusBarUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

class MainFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var binding: FragmentMainBinding
    private lateinit var menuAdapter: MainMenuAdapter
    private lateinit var courseAdapter: VideoCourseAdapter
    private lateinit var publicCampAdapter: CampListAdapter
    private lateinit var campAdapter: CampListAdapter
    private lateinit var scoreAdapter: RaiseScoreAdapter

    /**
     * Last goal received from loadGoal or from GoalSetActivity. It is passed back to
     * GoalSetActivity when the goal text is tapped, and may still be null then.
     */
    private var goal: GoalBean? = null
    /**
     * Request code that onActivityResult checks before reading a goal result.
     */
    private val goalRequestCode = 11

    /**
     * Each list is handed to its adapter in onViewCreated. After that it is only cleared and
     * refilled, then followed by notifyDataSetChanged.
     */
    private val menuItems = ArrayList<MainMenu>()
    private val courses = ArrayList<VideoCourseBean>()
    private val publicCamps = ArrayList<CampListBean>()
    private val camps = ArrayList<CampListBean>()
    private val scoreItems = ArrayList<AdvertiseBean>()
    /**
     * Copy of the top banner ads, so the banner click listener can map a position back to its ad.
     * loadAll also checks whether it is empty to decide whether to fetch the top banners and menu
     * again.
     */
    private val banners = ArrayList<AdvertiseBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are set by newInstance. When the fragment has no arguments, both params stay
        // null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result for goalRequestCode that carries an Intent. Cancelled results
        // and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == goalRequestCode && data != null) {
            val goal: GoalBean? = data.getParcelableExtra("goalBean")
            goal?.let {
                this.goal = it
                // Same text as in loadGoal, but with no total > 0 check. The order is S from
                // score_4, W from score_3, L from score_1 and R from score_2.
                binding.emptyText.text =
                    "考试时间：${it.next_exam_date} \n目标分：${LoginUtils.formatScore(it.total)}" +
                            "（S${LoginUtils.formatScore(it.score_4)} W${LoginUtils.formatScore(it.score_3)} L${LoginUtils.formatScore(it.score_1)} R${LoginUtils.formatScore(
                                it.score_2
                            )}）"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))

        binding.banner.setBannerGalleryEffect(8, 8, 0.8f)

        // Four menu items per row.
        binding.bannerFrame.layoutManager = GridLayoutManager(context, 4)
        menuAdapter = MainMenuAdapter(R.layout.item_grid_main_menu, menuItems)
        binding.bannerFrame.adapter = menuAdapter

        binding.headerRecycler.layoutManager = LinearLayoutManager(context)
        courseAdapter = VideoCourseAdapter(R.layout.item_video_course, courses)
        binding.headerRecycler.adapter = courseAdapter

        binding.topRecycler.layoutManager = LinearLayoutManager(context)
        campAdapter = CampListAdapter(R.layout.item_camp_list, camps)
        binding.topRecycler.adapter = campAdapter

        binding.gridRecycler.layoutManager = LinearLayoutManager(context)
        publicCampAdapter = CampListAdapter(R.layout.item_camp_list, publicCamps)
        binding.gridRecycler.adapter = publicCampAdapter

        binding.listRecycler.layoutManager = LinearLayoutManager(context)
        scoreAdapter = RaiseScoreAdapter(R.layout.item_list_raise_score, scoreItems)
        binding.listRecycler.adapter = scoreAdapter

        // Calls the subscriber directly with type 3. This shows the avatar cached in prefs right
        // away, before loadUserInfo returns.
        infoUpdate(UserInfoUpdateEvent(3))

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            onScroll(scrollY)
        })

        binding.vipAdsBinding.actionButton.setOnClickListener {
            onTrainingClick(it)
        }

        scoreAdapter.setOnItemClickListener { _, _, position ->
            onScoreItemClick(position)
        }

        menuAdapter.setOnItemClickListener { _, _, position ->
            onMenuItemClick(position)
        }

        publicCampAdapter.setOnItemClickListener { _, _, position ->
            onPublicCampClick(position)
        }

        campAdapter.setOnItemClickListener { _, _, position ->
            onCampClick(position)
        }

        binding.messageView.setOnClickListener {
            onMessageClick(it)
        }

        courseAdapter.setOnItemClickListener { _, _, position ->
            onCourseClick(position)
        }

        binding.headerTitle.setOnClickListener {
            onPublicClassClick(it)
        }

        binding.emptyText.setOnClickListener {
            onGoalClick(it)
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        // All requests start before EventBus registration. Events posted meanwhile are not
        // delivered here, but loadAll already fetches VIP status itself.
        loadAll()

        // Paired with the unregister call in onDestroyView, so events are only handled while the
        // view and binding exist.
        EventBus.getDefault().register(this)
    }

    /**
     * Null events and any type other than 1 or 3 are ignored. Type 1 queries VIP status again.
     * Type 3 reloads the avatar from the head_ICON pref, which loadUserInfo writes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun infoUpdate(event: UserInfoUpdateEvent?) {
        event ?: return
        if (event.type == 1) {
            loadVipStatus()
        } else if (event.type == 3) {
            // With the application context, Glide ties this load to the application's lifecycle
            // rather than the fragment's.
            Glide.with(MyApplication.context)
                .load(PrefsHelper.getString("head_ICON"))
                .apply(MyApplication.fitCenterOptions).into(binding.avatarImage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reapplies the status bar style whenever the fragment becomes visible again after being
        // hidden.
        if (!hidden) {
            //可见
            StatusBarUtils.setStatusBar(activity)
        }
    }

    override fun onPause() {
        super.onPause()
        // Auto-play stops in onPause and restarts in onStart.
        binding.banner.stop()
    }

    override fun onStart() {
        super.onStart()
        binding.banner.start()
    }

    /**
     * Adds a shadow under the section header once the page has scrolled. For example, scrollY 21
     * gives 1dp of elevation, while 20 or less gives none. The version check guards the elevation
     * property.
     */
    private fun onScroll(scrollY: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (scrollY > 20) {
                binding.sectionLayout.elevation = ScreenUtil.dp2px(1f)
            } else {
                binding.sectionLayout.elevation = 0f
            }
        }
    }

    /**
     * Only switches tabs when the host is MainActivity. In any other host the tap does nothing.
     */
    private fun onTrainingClick(view: View) {
        val context = activity
        if (context is MainActivity) {
            context.switchTab(3)
        }
    }

    private fun onScoreItemClick(position: Int) {
        AppUtils.handleAdvertiseClick(context, scoreItems[position])
    }

    /**
     * Commands come from main_menu in the init config that loadMenu loads. A command that matches
     * no branch does nothing.
     */
    private fun onMenuItemClick(position: Int) {
        val item = menuItems[position]
        when (item.command) {
            "exercise_writing" -> {
                MaterialTransferActivity.launch(context, "ielts_writing")
            }
            "exercise_speaking" -> {
                MaterialTransferActivity.launch(context, "ielts_speaking")
            }
            "testing" -> {
                // Appends the access_token stored in prefs as a query parameter of the page opened
                // in WebActivity.
                WebActivity.start(
                    context,
                    "https://m.exampleapp.example/level-test/ielts?token=${PrefsHelper.getString("access_token")}",
                    100
                )
            }
            "training_camp" -> {
                startActivity(Intent(context, CampActivity::class.java))
            }
            "exam" -> {
                val popup = PopUtil.createExamPopup(context)
                AppUtils.showPopupAtView(popup, binding.root, activity, Gravity.CENTER)
            }
            "material" -> {
                startActivity(Intent(context, MaterialActivity::class.java))
            }
            "listening_channel" -> {
                startActivity(Intent(context, RadioListActivity::class.java))
            }
            "public_course" -> {
                // Same tab switch as tapping the header title, and likewise only when the host is
                // MainActivity.
                val context = this.activity
                if (context is MainActivity) {
                    context.switchTab(1, 1)
                }
            }
            "prediction" -> {
                startActivity(Intent(context, PredictActivity::class.java))
            }
        }
    }

    /**
     * Copies init-config values into prefs and AppConfig, and is called for both the cached and
     * the network config. Entries whose command matches no branch are skipped.
     */
    private fun applyConfig(config: MenuBean) {
        config.text?.forEach {
            if (TextUtils.equals(it.command, "is_jump_watch_video")) {
                LogUtils.d(LogUtils.tag, "is_jump_watch_video:${it.content}")
                // Stored as false only when content is exactly "0". "1", any other text, or null
                // (TextUtils.equals with null gives false) all store true.
                PrefsHelper.putBoolean(
                    "is_video_web",
                    !TextUtils.equals(it.content, "0")
                )
            }
        }
        // Some URLs are stored as received. Others get a fixed path segment appended, so a content
        // of "x" is stored as "x/exampleapp".
        config.url?.forEach {
            if (TextUtils.equals(it.command, "privacy_policy_url")) {
                AppConfig.privacySummaryUrl = "${it.content}/exampleapp"
            } else if (TextUtils.equals(it.command, "server_terms_url")) {
                AppConfig.serviceAgreementUrl = it.content
            } else if (TextUtils.equals(it.command, "user_agreement_url")) {
                AppConfig.userAgreementUrl = "${it.content}/exampleapp"
            } else if (TextUtils.equals(it.command, "about_us_url")) {
                AppConfig.aboutUsUrl = it.content
            } else if (TextUtils.equals(it.command, "third_sdk_url")) {
                AppConfig.thirdPartySdkListUrl = "${it.content}/exampleapp"
            } else if (!TextUtils.equals(it.command, "privacy_protect_url")) {
                if (TextUtils.equals(it.command, "permission_url")) {
                    AppConfig.permissionListUrl = "${it.content}/exampleapp"
                } else if (TextUtils.equals(it.command, "course_share_url")) {
                    AppConfig.chargeCourseUrl = it.content
                } else if (TextUtils.equals(it.command, "material_share_url")) {
                    AppConfig.materialsSubjectUrl = it.content
                } else if (TextUtils.equals(it.command, "community_group_share_url")) {
                    AppConfig.communitySubjectUrl = it.content
                } else if (TextUtils.equals(it.command, "vip_agreement")) {
                    AppConfig.vipUrl = it.content
                }
            }
        }
    }

    private fun onPublicCampClick(position: Int) {
        MaterialDetailActivity.start(context, publicCamps[position].id, "2")
    }

    private fun onCampClick(position: Int) {
        MaterialDetailActivity.start(context, camps[position].id, "2")
    }

    private fun onMessageClick(view: View) {
        startActivity(Intent(context, HistoryMessageActivity::class.java))
        // Hides the unread dot as soon as the message history opens, without waiting for the next
        // loadMessageStatus.
        binding.dividerView.visibility = View.INVISIBLE
    }

    private fun onCourseClick(position: Int) {
        CourseDetailActivity.start(context, courses[position].id)
    }

    private fun onPublicClassClick(view: View) {
        val context = this.activity
        if (context is MainActivity) {
            context.switchTab(1, 1)
        }
    }

    private fun onGoalClick(view: View) {
        // Opens the goal editor with the current goal. onActivityResult reads the edited goal back
        // under the same "goalBean" key.
        startActivityForResult(
            Intent(context, GoalSetActivity::class.java).putExtra(
                "goalBean",
                goal
            ), goalRequestCode
        )
    }

    private fun onRefresh(it: RefreshLayout) {
        loadAll()
    }

    /**
     * Top banners and menu are fetched only while either list is empty. Once both are filled, a
     * refresh skips them. The other requests start together and may finish in any order. loadCamps
     * also starts loadPublicCamps.
     */
    private fun loadAll() {
        if (banners.isEmpty() || menuItems.isEmpty()) {
            loadTopBanners()

            loadMenu()
        }

        loadCamps()

        loadCourses()

        loadMessageStatus()

        loadGoal()

        loadBanners()

        loadVipStatus()

        loadUserInfo()
    }

    /**
     * Shows the banner only when it has ads. Auto-loop is turned off when there are fewer than
     * two, for example a single ad.
     */
    private fun showBanners(list: List<AdvertiseBean>) {
        banners.clear()
        banners.addAll(list)
        if (list.isEmpty()) {
            binding.banner.visibility = View.GONE
        } else {
            binding.banner.visibility = View.VISIBLE
        }
        if (list.size < 2) {
            binding.banner.isAutoLoop(false)
        }
        // The adapter is built only while the fragment has a context. When it is detached, only
        // the banners list and the visibility are updated.
        context?.let {
            binding.banner.setAdapter(object : BannerAdapter<AdvertiseBean, BannerImageHolder>(list) {
                override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
                    val imageView = RoundedImageView(context)
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.setCornerRadius(ScreenUtil.dp2px(8f))
                    return BannerImageHolder(imageView)
                }

                override fun onBindView(holder: BannerImageHolder?, data: AdvertiseBean?, position: Int, size: Int) {
                    holder?.let { bannerHolder ->
                        Glide.with(MyApplication.context).load(data?.image_url)
                            .apply(MyApplication.centerCropOptions).into(bannerHolder.imageView)
                    }
                }
            }).setOnBannerListener { _, position ->
                AppUtils.handleAdvertiseClick(context, banners[position])
            }.setIndicator(RectangleIndicator(it))
        }
    }

    /**
     * A network error ends the refresh as failed. An API error does so only for code 429.
     */
    private fun loadTopBanners() {
        ApiClient.getInstance().getApiService().getAds("2").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<List<AdvertiseBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<AdvertiseBean>>?) {
                    bean?.data?.let {
                        showBanners(it)
                    }
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    binding.refreshLayout.finishRefresh(false)
                }

                override fun onApiError(errorCode: Int, message: String?) {
                    if (errorCode == 429) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }

            })
    }

    private fun loadBanners() {
        ApiClient.getInstance().getApiService().getAds("4").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<List<AdvertiseBean>>(context) {
                // Null data leaves the old scoreItems in place, and the section's visibility
                // follows whatever the list still holds.
                override fun onSuccess(bean: BaseBean<List<AdvertiseBean>>?) {
                    bean?.data?.let {
                        scoreItems.clear()
                        scoreItems.addAll(it)
                        scoreAdapter.notifyDataSetChanged()
                    }
                    if (scoreItems.isEmpty()) {
                        binding.scoreLayout.visibility = View.GONE
                    } else {
                        binding.scoreLayout.visibility = View.VISIBLE
                    }
                }

                // Any API error ends the pull-to-refresh as failed.
                override fun onApiError(errorCode: Int, message: String?) {
                    binding.refreshLayout.finishRefresh(false)
                }
            })
    }

    private fun loadGoal() {
        ApiClient.getInstance().getApiService().goal.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<GoalBean>(context) {
            // The goal is always stored, but the text changes only when total is above 0.
            // Otherwise emptyText keeps its current text.
            override fun onSuccess(bean: BaseBean<GoalBean>?) {
                bean?.data?.let {
                    goal = it
                    if (it.total > 0f) {
                        binding.emptyText.text =
                            "考试时间：${it.next_exam_date} \n目标分：${LoginUtils.formatScore(it.total)}" +
                                    "（S${LoginUtils.formatScore(it.score_4)} W${LoginUtils.formatScore(it.score_3)} L${LoginUtils.formatScore(it.score_1)} R${LoginUtils.formatScore(
                                        it.score_2
                                    )}）"
                    }
                }
            }
        })
    }

    private fun loadUserInfo() {
        ApiClient.getInstance().getApiService().userInfo.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<UserInfoBean>(context) {
            override fun onSuccess(bean: BaseBean<UserInfoBean>?) {
                // Ends the refresh as successful even when data is null.
                binding.refreshLayout.finishRefresh()
                bean?.data?.let {
                    PrefsHelper.putString("uuid", it.uuid)
                    PrefsHelper.putString("head_ICON", it.avatar)
                    PrefsHelper.putString("nickname", it.nickname)
                    PrefsHelper.putString("user_name", it.username)
                    PrefsHelper.putString("user_wechat", it.wechat)
                    PrefsHelper.putString("en_name", it.en_name)
                    // Direct call rather than an EventBus post, so only this fragment reloads the
                    // avatar from the head_ICON value just written.
                    infoUpdate(UserInfoUpdateEvent(3))
                }
            }

            override fun onApiError(errorCode: Int, message: String?) {
                binding.refreshLayout.finishRefresh(false)
            }
        })
    }

    private fun loadVipStatus() {
        ApiClient.getInstance().getApiService().getVipStatus().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<VipStatusBean>(context) {
            override fun onSuccess(bean: BaseBean<VipStatusBean>?) {
                bean?.data?.let {
                    // With both timestamps present, they are stored and the VIP card is hidden. If
                    // either is null, both prefs are set to 0 and the card is shown. Null data
                    // changes nothing.
                    if (it.started_at != null && it.ended_at != null) {
                        PrefsHelper.putLong("vip_start", it.started_at)
                        PrefsHelper.putLong("vip_end", it.ended_at)
                        binding.vipAdsBinding.root.visibility = View.GONE
                    } else {
                        PrefsHelper.putLong("vip_start", 0L)
                        PrefsHelper.putLong("vip_end", 0L)
                        binding.vipAdsBinding.root.visibility = View.VISIBLE
                    }
                }
            }

            override fun onApiError(errorCode: Int, message: String?) {
                binding.refreshLayout.finishRefresh(false)
            }
        })
    }

    private fun loadMessageStatus() {
        ApiClient.getInstance().getApiService().getMessageStatus().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<MessageStatusBean>(context) {
            override fun onSuccess(bean: BaseBean<MessageStatusBean>?) {
                bean?.data?.let {
                    // A count of 3 shows the dot, and 0 hides it. INVISIBLE keeps its layout
                    // space.
                    if (it.notification_count > 0) {
                        binding.dividerView.visibility = View.VISIBLE
                    } else {
                        binding.dividerView.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }

    private fun loadCourses() {
        ApiClient.getInstance().getApiService().getRecommendCourses(1).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<List<VideoCourseBean>>(context) {
            override fun onSuccess(bean: BaseBean<List<VideoCourseBean>>?) {
                // Cleared before the null check, so a null response empties the list and hides the
                // course section.
                courses.clear()
                bean?.data?.let {
                    courses.addAll(it)
                }
                courseAdapter.notifyDataSetChanged()
                if (courses.isEmpty()) {
                    binding.gridLayout.visibility = View.GONE
                } else {
                    binding.gridLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Success and network errors both go through onApiError(0, ""), so visibility and follow-up
     * are decided in one place.
     */
    private fun loadCamps() {
        ApiClient.getInstance().getApiService().getRecommendCamps("training_camp").subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<List<CampListBean>>(context) {
            override fun onSuccess(bean: BaseBean<List<CampListBean>>?) {
                camps.clear()
                bean?.data?.let {
                    camps.addAll(it)
                }
                campAdapter.notifyDataSetChanged()
                onApiError(0, "")
            }

            override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                onApiError(0, "")
            }

            // Code 0 is not 429, so public camps load after success, after a network error, and
            // after any API error except 429. A 429 ends the refresh as failed and skips them.
            override fun onApiError(errorCode: Int, message: String?) {
                if (camps.isEmpty()) {
                    binding.bottomLayout.visibility = View.GONE
                } else {
                    binding.bottomLayout.visibility = View.VISIBLE
                }

                if (errorCode == 429) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    loadPublicCamps()
                }
            }
        })
    }

    /**
     * Uses the same routing as loadCamps: success and network errors go through onApiError(0, "").
     */
    private fun loadPublicCamps() {
        ApiClient.getInstance().getApiService().getRecommendCamps("public_class").subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<List<CampListBean>>(context) {
            override fun onSuccess(bean: BaseBean<List<CampListBean>>?) {
                publicCamps.clear()
                bean?.data?.let {
                    publicCamps.addAll(it)
                }
                publicCampAdapter.notifyDataSetChanged()
                onApiError(0, "")
            }

            override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                onApiError(0, "")
            }

            override fun onApiError(errorCode: Int, message: String?) {
                if (publicCamps.isEmpty()) {
                    binding.listLayout.visibility = View.GONE
                } else {
                    binding.listLayout.visibility = View.VISIBLE
                }

                // The shared frame around both camp lists hides only when both are empty. It runs
                // after loadCamps has already filled camps.
                if (camps.isEmpty() && publicCamps.isEmpty()) {
                    binding.topFrame.visibility = View.GONE
                } else {
                    binding.topFrame.visibility = View.VISIBLE
                }

                if (errorCode == 429) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }
        })
    }

    /**
     * Shows the cached init config first, then requests it again and overwrites the cache. The
     * adapter is shared, so the network result is cached in the same JSON form it is read in.
     */
    private fun loadMenu() {
        val adapter = Moshi.Builder().build().adapter(MenuBean::class.java)
        // Show the cached config first, then refresh it from the network
        val jsonCache = FileCache.instance.readCache("v1/config/init")
        if (jsonCache != null && jsonCache.isNotBlank()) {
            try {
                // Cleared before parsing. If parsing throws, the list stays empty and the adapter
                // is not notified until the network result arrives.
                menuItems.clear()
                val menuBean = adapter.fromJson(jsonCache)
                menuBean?.let {
                    menuItems.addAll(it.main_menu)

                    applyConfig(it)
                }
                menuAdapter.notifyDataSetChanged()
            } catch (ignored: Exception) {
                // Drops a cache entry that fails to parse, so it is not read again on the next
                // load.
                FileCache.instance.deleteCache("v1/config/init")
            }
        }

        ApiClient.getInstance().getApiService().getInitConfig().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MenuBean>(context) {
                // Clears the menu even when data is null, which leaves the grid empty. The cache
                // is rewritten only when data is present.
                override fun onSuccess(bean: BaseBean<MenuBean>?) {
                    binding.refreshLayout.finishRefresh()
                    menuItems.clear()
                    bean?.data?.let {
                        menuItems.addAll(it.main_menu)
                        applyConfig(it)

                        FileCache.instance.writeCache(adapter.toJson(it), "v1/config/init")
                    }
                    menuAdapter.notifyDataSetChanged()
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): MainFragment {
            val fragment = MainFragment()
            val bundle = Bundle()
            bundle.putString("param1", param1)
            bundle.putString("param2", param2)
            fragment.arguments = bundle
            return fragment
        }
    }

}
