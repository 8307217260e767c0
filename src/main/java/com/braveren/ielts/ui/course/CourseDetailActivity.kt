/*
 * Shows one course's detail screen, with a trailer player in the collapsing header, tabbed
 * introduction and schedule pages, and buttons to share, collect, consult and enroll or buy.
 * onCreate resolves the course id and fires separate requests for the detail and the collection
 * status; once the detail arrives, onCourseDetailLoaded fills the header and tabs and, for
 * enroll-type courses, also asks for the enrollment status. Most click handlers return early until
 * detailBean has been set by that first response. Scrolling the app bar past a threshold moves a
 * playing player into a small floating window, and scrolling back returns it. A lazily built
 * bottom-sheet dialog keeps buyCount, unitPrice and totalPrice in step with the chosen subject and
 * teacher level before handing a BuyModel to BuyActivity.
 */
package com.braveren.ielts.ui.course

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.ielts.R
import com.braveren.ielts.adapter.CourseSubjectAdapter
import com.braveren.ielts.adapter.CourseTeacherAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.Attribute
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.BuyModel
import com.braveren.ielts.bean.CourseDetailBean
import com.braveren.ielts.bean.EncryptVideoBean
import com.braveren.ielts.bean.PlanModel
import com.braveren.ielts.bean.StatusBean
import com.braveren.ielts.bean.TeacherLevel
import com.braveren.ielts.databinding.ActivityCourseDetailBinding
import com.braveren.ielts.databinding.PopBuyBinding
import com.braveren.ielts.event.ScheduleVideoEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.VideoPlayTimeModelDao
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.WebActivity
import com.braveren.ielts.ui.course.buy.BuyActivity
import com.braveren.ielts.ui.course.mine.CoursePlayActivity
import com.braveren.ielts.utils.PopUtil
import com.tencent.liteav.demo.superplayer.R as PlayerR
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.api.ApiClient
import app.api.NetworkUtils
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadBookmark
import app.ui.span.dialog.LoadingDialog
import app.ui.span.RoundedBackgroundSpan
import app.util.AppUtils
import app.util.DateUtils
import app.util.LoginUtils
import app.util.PrefsHelper
import app.util.ScreenUtil
import app.util.ScreenUtils
import app.util.StatusBarUtils
import app.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

class CourseDetailActivity : BaseActivity(), SuperPlayerView.OnSuperPlayerViewCallback {

    companion object {
        /**
         * Puts the course id under the "id" extra that onCreate reads; a null context starts
         * nothing.
         */
        @JvmStatic
        fun start(context: Context?, id: Int) {
            context?.startActivity(
                Intent(context, CourseDetailActivity::class.java)
                    .putExtra("id", id)
            )
        }
    }

    private lateinit var binding: ActivityCourseDetailBinding
    private lateinit var buyBinding: PopBuyBinding
    private var buyDialog: BottomSheetDialog? = null
    private lateinit var subjectAdapter: CourseSubjectAdapter
    private var teacherAdapter: CourseTeacherAdapter? = null
    /**
     * Quantity the user is about to buy; kept between minBuyCount and storageQuantity by the plus
     * and minus handlers in the buy dialog.
     */
    private var buyCount = 0
    /**
     * Smallest allowed quantity for the selected teacher level, taken from its least_sale_qty.
     */
    private var minBuyCount = 0
    /**
     * Stock of the selected teacher level; the upper bound for buyCount and the check in
     * onConfirmBuy.
     */
    private var storageQuantity = 0
    private var unitPrice = 0f
    /**
     * Always recomputed as unitPrice times buyCount whenever either value changes, then shown
     * formatted in the dialog.
     */
    private var totalPrice = 0f
    private var courseId = 0
    /**
     * Copied from detail.class_type; a value of 1 drops the schedule tab and the class-time text
     * in several places below.
     */
    private var courseType = 0
    private var detailBean: CourseDetailBean? = null
    /**
     * URL handed to the player; set from the course trailer on the play button or from a
     * ScheduleVideoEvent.
     */
    private var videoUrl: String = ""
    /**
     * Filled once in init from the screen size and applied to the player in onStartFullScreenPlay.
     */
    private var playerWidth = 0
    private var playerHeight = 0
    private var lastOffset = 0
    /**
     * True while the player sits in the floating window on the content frame instead of its header
     * container.
     */
    private var showSmallScreen = false
    private var isScrolled = false //是否滚动到标题可见后隐藏
    /**
     * Subjects shown in the buy dialog; filled once when the dialog is first created.
     */
    private val subjectList: ArrayList<Attribute> = ArrayList()
    /**
     * Teacher levels of the selected subject; refilled in place whenever another subject is
     * picked, and it is the same list object given to CourseTeacherAdapter.
     */
    private val levelList: ArrayList<TeacherLevel> = ArrayList()
    private var collectStatus = false

    /**
     * Set by loadEnrollStatus; decides in onBuyClick whether the learner goes straight to the
     * player or first joins the plan.
     */
    private var enrollStatus = false

    private var coursePlanId = 0
    /**
     * Resolved on first use, so the database session is only touched once a video is played or
     * progress is reported.
     */
    private val videoPlayTimeModelDao: VideoPlayTimeModelDao by lazy {
        DatabaseManager.daoSession
            .videoPlayTimeModelDao
    }

    /**
     * Saved play position of the current video; looked up before playback, used to seek, and
     * created or updated in updateProgress.
     */
    private var myModel: DownloadBookmark? = null
    /**
     * Starts equal to courseId and changes when a schedule item is played, so the same id keys
     * both the bookmark lookup and the encrypted-video request.
     */
    private var currentVideoId = 0

    override fun setStatusBarColor() {
        StatusBarUtils.transparencyBar(this, 0, null)
    }

    /**
     * Refuses to start without any network connection, then either plays at once or asks first
     * when on a mobile network.
     */
    fun playVideo() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToastMessage(getString(R.string.tip_error_network))
            return
        }
        // The prompt only appears off Wi-Fi, for http or https URLs, and only while
        // AppConfig.showGuideFlag is false. Local paths always play straight away.
        if (!NetworkUtils.isWifiConnected(this)) {
            if (!AppConfig.showGuideFlag
                && (videoUrl.contains("http:")
                        || videoUrl.contains("https:"))
            ) {
                // Cancelling writes false back, so the prompt appears again next time; choosing to
                // continue sets the flag true, which skips the prompt on later off-Wi-Fi calls.
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("当前网络不是wifi状态，是否播放？")
                    .setCancelable(false)
                    .setNegativeButton(
                        "取消"
                    ) { dialog, which ->
                        AppConfig.showGuideFlag = false
                    }
                    .setPositiveButton("继续播放"
                    ) { dialog, which ->
                        AppConfig.showGuideFlag = true
                        //播放视频
                        playVideoWithPlayer()
                    }.show()
            } else {
                //播放视频
                playVideoWithPlayer()
            }
        } else {
            //播放视频
            playVideoWithPlayer()
        }
    }


    private fun playVideoWithPlayer() {
        // With "is_video_web" set, playback goes through openEncryptedVideo and a web page instead
        // of the in-page player.
        if (PrefsHelper.getBoolean("is_video_web", false)) {
            openEncryptedVideo(currentVideoId)
        } else {
            try {
                // Looks up at most one saved bookmark whose VideoId equals the current id; if the
                // query throws, myModel keeps whatever value it had before.
                myModel =
                    videoPlayTimeModelDao.queryBuilder()
                        .where(VideoPlayTimeModelDao.Properties.VideoId.eq(currentVideoId.toString()))
                        .limit(1)
                        .unique()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Hides the cover and the play button so the player surface shows in their place.
            binding.headerInfoLayout.playerView.setWindowTopVisible(false)
            binding.headerInfoLayout.coverImage.visibility = View.GONE
            binding.headerInfoLayout.playButton.visibility = View.GONE
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //播放时保持屏幕常亮
            // Registers this activity so the player reports progress, preparation and full-screen
            // changes back to the overrides below.
            binding.headerInfoLayout.playerView.setPlayerViewCallback(this)
            val model = SuperPlayerModel()
            model.url = videoUrl
            model.title = detailBean?.name
            binding.headerInfoLayout.playerView.playWithModel(model)
            // Seeks here right after starting, and again in onPrepared, so the saved position is
            // applied once the stream is ready.
            myModel?.let {
                binding.headerInfoLayout.playerView.seek(it.position)
            }
        }
    }

    override fun onClickSmallReturnBtn() {
        finish()
    }

    /**
     * 悬浮窗关闭事件
     */
    override fun onClickFloatCloseBtn() {}
    override fun onPlayBegin(name: String?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An integer "id" extra is read first, and a non-blank "course_id" string extra overrides
        // it; a string that is not a number makes toInt throw.
        courseId = intent.getIntExtra("id", 0)

        val courseIdStr = intent.getStringExtra("course_id")
        if (!courseIdStr.isNullOrBlank()) {
            courseId = courseIdStr.trim().toInt()
        }
        // The course id doubles as the first video id until a schedule event replaces it.
        currentVideoId = courseId
        // Listeners are attached before the requests go out; the detail and collection requests
        // run independently and may finish in either order.
        init()
        loadCourseDetail()
        loadCollectStatus()
        // Registered last and unregistered in onDestroy, so ScheduleVideoEvent posts reach
        // scheduleClick only while this screen exists.
        EventBus.getDefault().register(this)
    }

    /**
     * 加载报名状态
     */
    private fun loadEnrollStatus() {
        ApiClient.getInstance().getApiService().getCoursePlanStatus(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatusBean>(this) {
                // Only a response with data changes state; on success it also switches the action
                // button to the study text when already enrolled.
                override fun onSuccess(model: BaseBean<StatusBean>?) {
                    model?.data?.let {
                        enrollStatus = it.is_enroll
                        // Keeps the plan id so onBuyClick can open the player for an existing plan
                        // without joining again.
                        coursePlanId = it.course_plan_id
                        if (it.is_enroll) {
                            binding.titleText.text = "立即学习"
                        }
                    }
                }
            })
    }

    /**
     * 加载收藏状态
     */
    private fun loadCollectStatus() {
        ApiClient.getInstance().getApiService().getCourseCollectionStatus(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatusBean>(this) {
                override fun onSuccess(model: BaseBean<StatusBean>?) {
                    model?.data?.let {
                        // Caches the status so toggleCollection knows whether to add or remove,
                        // and onAppBarOffsetChanged can keep the filled icon.
                        collectStatus = it.is_collection
                        if (collectStatus) {
                            binding.shareImage.setImageResource(R.drawable.icon_control_collected)
                        } else {
                            binding.shareImage.setImageResource(R.drawable.icon_control_collect)
                        }
                    }
                }
            })
    }

    /**
     * 加载课程详情的数据
     */
    private fun loadCourseDetail() {
        // The loading dialog is dismissed on every outcome: network errors are routed through
        // onApiError, which dismisses it, and success dismisses it before using the data.
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getCourseDetail(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CourseDetailBean>(this) {
                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onSuccess(model: BaseBean<CourseDetailBean>?) {
                    LoadingDialog.dismiss()
                    // A response without data leaves the screen empty and detailBean null, so the
                    // buttons that check detailBean stay inert.
                    model?.data?.let { onCourseDetailLoaded(it) }
                }
            })
    }

    private fun onCourseDetailLoaded(detail: CourseDetailBean) {
        detailBean = detail
        courseType = detail.class_type
        binding.infoText.text = detail.name
        // The play button only appears when the course has a trailer URL.
        if (detail.video_url.isNullOrBlank()) {
            binding.headerInfoLayout.playButton.visibility = View.GONE
        } else {
            binding.headerInfoLayout.playButton.visibility = View.VISIBLE
        }
        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(MyApplication.context).load(detail.cover_image_url)
                .apply(MyApplication.centerCropAltOptions)
        requestBuilder.into(binding.headerInfoLayout.coverImage)
        binding.headerInfoLayout.headerTitle.text = detail.name
        // Class type 1 shows a fixed label; otherwise course_mode 1 shows the formatted start date
        // in the Shanghai time zone, or nothing if started_at is null or 0, and any other mode
        // shows the validity days, for example 30 gives the validity label followed by 30 and the
        // day unit.
        if (detail.class_type == 1) {
            binding.headerInfoLayout.classTypeText.text = "即时上课"
        } else {
            if (detail.course_mode == 1) {
                var course_time = ""
                if (detail.started_at != null && detail.started_at != 0L) {
                    course_time = "开课时间 " + DateUtils.formatTimestampInShanghai(
                        "yyyy-MM-dd", detail.started_at
                    )
                }
                binding.headerInfoLayout.classTypeText.text = course_time
            } else {
                binding.headerInfoLayout.classTypeText.text = "有效期 " + detail.valid_days + "天"
            }
        }

        // The guide price row is hidden when the price is 0 or negative.
        if (detail.guide_price > 0) {
            binding.headerInfoLayout.guidePrice.visibility = View.VISIBLE
            binding.headerInfoLayout.guidePrice.text =
                LoginUtils.formatPrice(detail.guide_price)
        } else {
            binding.headerInfoLayout.guidePrice.visibility = View.GONE
        }

        // Course type 2 is labelled for purchase; every other type is labelled for enrollment and
        // triggers the enrollment-status request.
        if (detail.course_type == 2) {
            binding.bodyLayout.visibility = View.VISIBLE
            binding.titleText.text = "立即购买"
        } else {
            binding.bodyLayout.visibility = View.VISIBLE
            binding.titleText.text = "立即报名"
            loadEnrollStatus()
        }

        // 课程详情视频tab
        val fragments = if (detail.class_type == 1) {
            listOf<BaseFragment>(CourseInfoFragment.newInstance(detail.introduction_image_url, ""))
        } else {
            listOf<BaseFragment>(
                CourseInfoFragment.newInstance(detail.introduction_image_url, ""),
                CourseScheduleFragment.newInstance(courseId, "")
            )
        }
        // Passes the same class_type so the adapter builds as many titles as there are fragments.
        val pagerAdapter = DetailFragmentAdapter(supportFragmentManager, fragments, detail.class_type)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    /**
     * 启动课程计划，创建报名课程信息
     */
    private fun startCoursePlan() {
        // Joins the course plan, then opens the player for it straight away.
        ApiClient.getInstance().getApiService().joinCoursePlan(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatusBean>(this) {
                override fun onSuccess(model: BaseBean<StatusBean>?) {
                    // The button text changes on any success response, even one without data.
                    binding.titleText.text = "立即学习"
                    model?.data?.let {
                        // Uses the plan's id from the join response, unlike loadEnrollStatus,
                        // which reads course_plan_id.
                        coursePlanId = it.id

                        val planModel = PlanModel()
                        planModel.coverImage = detailBean?.cover_image_url ?: ""
                        planModel.name = detailBean?.name ?: ""
                        planModel.classId = courseId
                        planModel.planId = coursePlanId
                        planModel.isPublic = true
                        CoursePlayActivity.start(this@CourseDetailActivity, planModel)
                    }
                }
            })
    }

    /**
     * 收藏或取消收藏课程
     */
    private fun toggleCollection() {
        (if (collectStatus) ApiClient.getInstance().getApiService().removeCourseCollection(
            courseId
        ) else ApiClient.getInstance().getApiService().addCourseCollection(courseId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                // Result OK is set on every successful toggle so the screen that started this one
                // can tell the collection changed.
                override fun onSuccess(model: BaseBean<Any>?) {
                    setResult(Activity.RESULT_OK)
                    // The flag is flipped only after the server accepts the change, so a failed
                    // request leaves icon and state as they were.
                    collectStatus = !collectStatus
                    if (collectStatus) {
                        binding.shareImage.setImageResource(R.drawable.icon_control_collected)
                    } else {
                        // When uncollected, the icon matches the toolbar: the dark variant once
                        // scrolled past the threshold, the light one otherwise.
                        if (isScrolled) {
                            binding.shareImage.setImageResource(R.drawable.icon_control_collect_dark)
                        } else {
                            binding.shareImage.setImageResource(R.drawable.icon_control_collect)
                        }
                    }
                }
            })
    }

    private fun openEncryptedVideo(videoId: Int) {
        LoadingDialog.show(this, "")
        // Requests the encrypted content for the given video id and opens it in WebActivity, with
        // the fixed base URL prefixed to the returned content.
        ApiClient.getInstance().getApiService().getEncryptedVideo(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<EncryptVideoBean>(this) {
                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onSuccess(model: BaseBean<EncryptVideoBean>?) {
                    LoadingDialog.dismiss()
                    model?.data?.let {
                        val baseUrl = "https://course-video.example/"
                        WebActivity.start(this@CourseDetailActivity, baseUrl + it.content, 9)
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The player is reset and then released when the screen is destroyed.
        binding.headerInfoLayout.playerView.resetPlayer()
        binding.headerInfoLayout.playerView.release()
    }

    private fun init() {
        // Width takes the screen height and height the screen width; onStartFullScreenPlay applies
        // these two values to the player as they are.
        playerWidth = ScreenUtil.screenHeight
        playerHeight = ScreenUtil.screenWidth
        binding.moreImage.setOnClickListener { view: View -> onBackClick(view) }
        binding.downloadImage.setOnClickListener { view: View -> onShareClick(view) }
        binding.shareImage.setOnClickListener { view: View -> onCollectClick(view) }
        binding.headerInfoLayout.playButton.setOnClickListener { view: View -> onPlayVideoClick(view) }
        binding.subtitleText.setOnClickListener { view: View -> onConsultClick(view) }
        binding.titleText.setOnClickListener { view: View -> onBuyClick(view) }
        binding.headerInfoLayout.smallCloseView.setOnClickListener { view: View ->
            onSmallPlayerCloseClick(
                view
            )
        }
        // Every app bar scroll goes through onAppBarOffsetChanged, which drives toolbar colors and
        // the floating player.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
                onAppBarOffsetChanged(
                    appBarLayout!!,
                    verticalOffset
                )
            }
        )
    }

    override fun onBackPressed() {
        // In full screen, back only returns the player to window mode; a second back press leaves
        // the screen.
        if (binding.headerInfoLayout.playerView.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            binding.headerInfoLayout.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            return
        }
        super.onBackPressed()
    }

    override fun onPrepared() {
        // Called when the player is ready, so the bookmark seek also happens for streams that
        // cannot seek before preparation.
        myModel?.let {
            binding.headerInfoLayout.playerView.seek(it.position)
        }
    }

    override fun onStartFullScreenPlay() {
        StatusBarUtils.transparencyBar(this, 0, null)
        //设置宽高
        val layoutParams: ViewGroup.LayoutParams =
            binding.headerInfoLayout.playerView.layoutParams
        // Uses the swapped screen dimensions captured in init.
        layoutParams.width = playerWidth
        layoutParams.height = playerHeight
        binding.headerInfoLayout.playerView.layoutParams = layoutParams
        //禁止appBar拖动
        val appBarLayoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // The drag callback is only replaced once the app bar has been laid out; before that, the
        // behavior is left as it is.
        if (ViewCompat.isLaidOut(binding.appBarLayout)) {
            val behavior = appBarLayoutParams.behavior as AppBarLayout.Behavior
            // Stops the user from collapsing the app bar by dragging it while the player fills the
            // screen.
            behavior.setDragCallback(DisableDragCallback())
        }
        //隐藏顶部工具栏
        binding.toolbar.visibility = View.GONE
        // Hides everything except the player, so only the header's player remains visible.
        binding.bodyLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.headerInfoLayout.infoLayout.visibility = View.GONE
    }

    override fun onStopFullScreenPlay() {
        ScreenUtil.setStatusBarDarkMode(this)
        //设置宽高
        val layoutParams: ViewGroup.LayoutParams =
            binding.headerInfoLayout.playerView.layoutParams
        // -1 is MATCH_PARENT, so the player spans the width again with the height from the
        // player_height dimension.
        layoutParams.width = -1
        layoutParams.height = resources.getDimension(R.dimen.player_height).toInt()
        binding.headerInfoLayout.playerView.layoutParams = layoutParams
        //设置appBar可拖动
        val appBarLayoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        if (ViewCompat.isLaidOut(binding.appBarLayout)) {
            val behavior = appBarLayoutParams.behavior as AppBarLayout.Behavior?
            behavior!!.setDragCallback(EnableDragCallback())
        }
        //显示顶部工具栏
        binding.toolbar.visibility = View.VISIBLE
        binding.bodyLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        binding.headerInfoLayout.infoLayout.visibility = View.VISIBLE

    }


    private fun createBuyDialog() {
        // Built once, on the first buy click, and then reused; the subject list is therefore
        // filled only once.
        buyBinding = PopBuyBinding.inflate(layoutInflater)
        buyDialog = BottomSheetDialog(this)
        buyDialog!!.setContentView(buyBinding.root)
        val behavior = buyDialog!!.behavior
        // Opens fully expanded and skips the collapsed state, so a downward swipe hides the sheet.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        detailBean?.let {
            buyBinding.textOriginalPrice.text = it.name
            var hintBuilder: SpannableString?
            if (it.class_type == 1) {
                hintBuilder = SpannableString("即时上课")
            } else {
                if (it.course_mode == 1) {
                    var startedAt = ""
                    if (it.started_at != null && it.started_at != 0L) {
                        startedAt = DateUtils.formatTimestampInShanghai(
                            "yyyy-MM-dd", it.started_at
                        )
                    }

                    hintBuilder = SpannableString(" 直播  开课时间 $startedAt")
                } else {
                    hintBuilder = SpannableString(" 视频  有效期 " + it.valid_days + "天")
                }

            }
            var backgroundSpan: RoundedBackgroundSpan?
            if (it.course_mode == 1) {
                backgroundSpan = RoundedBackgroundSpan(
                    Color.parseColor("#FFDEF7E6"),
                    Color.parseColor("#FF20A84C"), 10, 1
                )
            } else {
                backgroundSpan = RoundedBackgroundSpan(
                    Color.parseColor("#FFE3F1FA"),
                    Color.parseColor("#FF225375"), 10, 1
                )
            }
            // The span covers the first four characters, the space-padded mode label; the class
            // type 1 text has no such label and stays plain.
            if (it.class_type != 1) {
                hintBuilder.setSpan(backgroundSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            buyBinding.textHint.text = hintBuilder

            it.attributes?.let {
                subjectList.addAll(it)
            }

            // Defaults come from the first teacher level of the first subject; for example,
            // least_sale_qty 2 and unit_price 99.5 start the count at 2 and the total at 199.0.
            if (subjectList.isNotEmpty()) {
                levelList.clear()
                subjectList[0].teacher_level?.let {
                    levelList.addAll(it)
                }

                if (levelList.isNotEmpty()) {
                    minBuyCount = levelList[0].least_sale_qty
                    buyCount = minBuyCount
                    storageQuantity = levelList[0].storage
                    unitPrice = levelList[0].unit_price
                    totalPrice = unitPrice * buyCount
                }
            }
            // With no subjects or no levels, the count and total keep their starting values of 0.
            buyBinding.textPrice.text = "$buyCount"
            buyBinding.textDiscount.text = LoginUtils.formatPrice(totalPrice)

            // Subjects are laid out five per row.
            val gridLayoutManager = GridLayoutManager(this, 5)
            buyBinding.recyclerPlans.layoutManager = gridLayoutManager
            subjectAdapter = CourseSubjectAdapter(R.layout.item_countdown_layout, subjectList)
            buyBinding.recyclerPlans.adapter = subjectAdapter
            subjectAdapter.setOnItemClickListener { adapter, view, position ->
                onSubjectSelected(
                    adapter,
                    view,
                    position
                )
            }

            // Only class type 1 offers a teacher-level choice; for other types teacherAdapter
            // stays null and onConfirmBuy falls back to the first level.
            if (it.class_type == 1) {
                buyBinding.recyclerOptions.visibility = View.VISIBLE
                buyBinding.textNote2.visibility = View.VISIBLE
                buyBinding.layoutFooter.visibility = View.VISIBLE

                val gridLayoutManager2 = GridLayoutManager(this, 5)
                buyBinding.recyclerOptions.layoutManager = gridLayoutManager2
                // Receives levelList itself, which onSubjectSelected later clears and refills
                // before notifying this adapter.
                teacherAdapter = CourseTeacherAdapter(R.layout.item_countdown_layout, levelList)
                buyBinding.recyclerOptions.adapter = teacherAdapter
                teacherAdapter?.setOnItemClickListener { adapter, view, position ->
                    onTeacherLevelSelected(
                        adapter,
                        view,
                        position
                    )
                }
            } else {
                buyBinding.recyclerOptions.visibility = View.GONE
                buyBinding.textNote2.visibility = View.GONE
                buyBinding.layoutFooter.visibility = View.GONE
            }

            //点击数量
            buyBinding.textSubtitle.setOnClickListener { view: View ->
                onIncreaseQuantity(
                    view
                )
            }
            buyBinding.textTitle.setOnClickListener { view: View ->
                onDecreaseQuantity(
                    view
                )
            }

            //点击弹出框操作
            buyBinding.textCancel.setOnClickListener { view: View ->
                onPopupCloseClick(
                    view
                )
            }
            buyBinding.textConfirm.setOnClickListener { view: View -> onConfirmBuy(view) }
        }
    }

    /**
     * Marks the subject, swaps in its teacher levels, and resets the level selection to the first
     * entry.
     */
    private fun onSubjectSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        subjectAdapter.selectedPosition = position
        subjectAdapter.notifyDataSetChanged()

        levelList.clear()
        subjectList[position].teacher_level?.let {
            levelList.addAll(it)
        }
        teacherAdapter?.selectedPosition = 0
        teacherAdapter?.notifyDataSetChanged()

        // If the new subject has no levels, the count, stock, and prices keep the previous
        // selection's values.
        if (levelList.isNotEmpty()) {
            minBuyCount = levelList[0].least_sale_qty
            buyCount = minBuyCount
            storageQuantity = levelList[0].storage
            unitPrice = levelList[0].unit_price
            totalPrice = unitPrice * buyCount

            buyBinding.textPrice.text = "$buyCount"
            buyBinding.textDiscount.text = LoginUtils.formatPrice(totalPrice)
        }
    }

    private fun onTeacherLevelSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Picking a level resets the count to its minimum; for example, least_sale_qty 3 with
        // unit_price 50 shows 3 and a total of 150.
        minBuyCount = levelList[position].least_sale_qty
        buyCount = minBuyCount
        storageQuantity = levelList[position].storage
        unitPrice = levelList[position].unit_price
        totalPrice = unitPrice * buyCount

        buyBinding.textPrice.text = "$buyCount"
        buyBinding.textDiscount.text = LoginUtils.formatPrice(totalPrice)
    }

    private fun onIncreaseQuantity(view: View) {
        // Stops at stock; with a minimum of 2 and a stock of 5, repeated taps move the count from
        // 2 up to 5 and then only show the toast.
        if (buyCount >= storageQuantity) {
            ToastUtils.showToastMessage("不能再加了")
        } else {
            buyCount++
            totalPrice = buyCount * unitPrice
            buyBinding.textPrice.text = "$buyCount"
            buyBinding.textDiscount.text = LoginUtils.formatPrice(totalPrice)
        }
    }

    private fun onDecreaseQuantity(view: View) {
        // Never goes below the level's minimum sale quantity.
        if (buyCount <= minBuyCount) {
            ToastUtils.showToastMessage("不能再减了")
        } else {
            buyCount--
            totalPrice = buyCount * unitPrice
            buyBinding.textPrice.text = "$buyCount"
            buyBinding.textDiscount.text = LoginUtils.formatPrice(totalPrice)
        }
    }

    private fun onPopupCloseClick(view: View) {

    }

    private fun onConfirmBuy(view: View) {
        // Guards the case where the minimum already exceeds stock, for example a minimum of 3 with
        // a stock of 2, since buyCount starts at the minimum.
        if (buyCount > storageQuantity) {
            ToastUtils.showToastMessage("库存不足")
            return
        }
        val buyModel = BuyModel()
        buyModel.course_id = courseId
        buyModel.cover_image_url = detailBean?.cover_image_url ?: ""
        buyModel.name = detailBean?.name ?: ""
        buyModel.class_type = detailBean?.class_type ?: 0
        buyModel.course_mode = detailBean?.course_mode ?: 0
        buyModel.started_at = detailBean?.started_at ?: 0L
        buyModel.valid_days = detailBean?.valid_days ?: 0
        buyModel.has_address = detailBean?.is_delivery ?: false
        buyModel.unit_price = unitPrice
        buyModel.buy_num = buyCount
        // The subject comes from the subject adapter's selection, and the level from the teacher
        // adapter's selection, or index 0 when there is no level picker.
        buyModel.subject_name = subjectList[subjectAdapter.selectedPosition].name ?: ""
        buyModel.subject_id = subjectList[subjectAdapter.selectedPosition].id
        buyModel.teacher_level = levelList[teacherAdapter?.selectedPosition ?: 0].name
        buyModel.teacher_level_id = levelList[teacherAdapter?.selectedPosition ?: 0].id

        val intent = Intent(this, BuyActivity::class.java)
        intent.putExtra("buyModel", buyModel)
        startActivity(intent)

        // The dialog is dismissed after BuyActivity starts, but its state is kept for the next
        // time it opens.
        buyDialog?.dismiss()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 点击分享按钮
     */
    private fun onShareClick(ignoredView: View) {
        // Sharing waits for the detail, since the share content is built from its name and cover.
        if (detailBean == null) {
            return
        }
        // The share popup and its content are built once, from the detail available on the first
        // tap.
        if (shareDialog == null) {
            shareDialog = PopUtil.createSharePopup(this, createShareContent())
        }
        shareDialog?.show()
    }

    /**
     * 点击收藏按钮
     */
    private fun onCollectClick(ignoredView: View) {
        if (detailBean == null) {
            return
        }
        toggleCollection()
    }

    /**
     * 小播放悬浮控件关闭的回调
     */
    private fun onSmallPlayerCloseClick(ignoredView: View) {
        binding.headerInfoLayout.playerView.onPause()
        exitFloatingWindow()
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // lastOffset is compared here but not updated anywhere in this class.
        if (verticalOffset == lastOffset) {
            return
        }
        if (detailBean == null) {
            return
        }
        // Treats the header as collapsed 150 pixels before its full scroll range; for example,
        // with a range of 600, any offset of -450 or less takes the collapsed branch.
        val realHeight = appBarLayout.totalScrollRange - 150
        if (-verticalOffset >= realHeight) {
            //展示顶部标题栏
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setBackgroundResource(0)
            binding.moreImage.setImageResource(R.drawable.icon_back_dark)
            binding.infoText.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            binding.downloadImage.setImageResource(R.drawable.icon_share_dark)
            binding.shareImage.setImageResource(R.drawable.icon_control_collect_dark)
            // Floats the player only if it is actually playing and not already floating.
            if (!showSmallScreen) {
                if (binding.headerInfoLayout.playerView.playerState == SuperPlayerDef.PlayerState.PLAYING) {
                    enterFloatingWindow()
                    binding.headerInfoLayout.smallCloseView.visibility = View.VISIBLE
                }
            }
            isScrolled = true
        } else {
            // Posting defers the re-parenting until after the current scroll callback returns,
            // rather than changing views inside it.
            binding.root.post {
                exitFloatingWindow()
            }
            binding.infoText.setTextColor(Color.WHITE)
            binding.moreImage.setImageResource(R.drawable.icon_back_light)
            binding.downloadImage.setImageResource(R.drawable.icon_share_light)
            binding.shareImage.setImageResource(R.drawable.icon_control_collect)
            isScrolled = false
        }
        // Runs after both branches so a collected course keeps the filled icon whatever the scroll
        // position.
        if (collectStatus) {
            binding.shareImage.setImageResource(R.drawable.icon_control_collected)
        }
    }

    //进入小窗口模式
    private fun enterFloatingWindow() {
        binding.moreImage.visibility = View.VISIBLE
        //取消当前的view
        val parent: ViewGroup = binding.headerInfoLayout.playerView.getParent() as ViewGroup
        parent.removeView(binding.headerInfoLayout.playerView)
        val decorView: ViewGroup =
            ScreenUtils.getRootWindow(this)
                .findViewById<View>(android.R.id.content) as ViewGroup


        //加把父控件加到Window中
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            (ScreenUtils.getScreenWidth(
                this
            ) * 0.6f).toInt(),
            (ScreenUtils.getScreenWidth(this) * 0.6f * 9f / 16f).toInt()
        )
        params.gravity = Gravity.END or Gravity.TOP
        params.topMargin = ScreenUtils.dpToPx(this, 120f)
        decorView.addView(binding.headerInfoLayout.playerView, params)
        binding.headerInfoLayout.playerView.hideFullScreen(true)
        showSmallScreen = true
    }

    //退出小窗口模式
    private fun exitFloatingWindow(): Boolean {
        if (showSmallScreen) {
            binding.moreImage.visibility = View.GONE
            binding.headerInfoLayout.smallCloseView.visibility = View.GONE
            val decorView: ViewGroup =
                ScreenUtils.getRootWindow(this)
                    .findViewById<View>(android.R.id.content) as ViewGroup
            decorView.removeView(binding.headerInfoLayout.playerView)

            val parent1 = binding.headerInfoLayout.playerContainer
            val params1 =
                FrameLayout.LayoutParams(-1, resources.getDimension(R.dimen.player_height).toInt())
            parent1.addView(binding.headerInfoLayout.playerView, 0, params1)
            binding.headerInfoLayout.playerView.hideFullScreen(false)
            showSmallScreen = false
            return true
        }
        return false
    }

    /**
     * 点击播放按钮，获取当前课程的播放地址
     */
    private fun onPlayVideoClick(ignoredView: View) {
        // Plays the course trailer; a course without one does nothing.
        if (detailBean?.video_url.isNullOrBlank()) {
            return
        }

        // 播放逻辑
        videoUrl = detailBean?.video_url ?: ""
        playVideo()
    }

    /**
     * 点击咨询，跳转微信小程序
     */
    private fun onConsultClick(ignoredView: View) {
        detailBean?.let { detail ->
            if (AppConfig.loginType == 2) {
                // The path is the jump type and the course id joined by a slash; for example, jump
                // type 3 and id 42 give "3/42".
                AppUtils.showMiniProgramDialog(this, detail.jump_type.toString() + "/" + detail.id)
            } else {
                //打开小程序
                val dialog = AlertDialog.Builder(this)
                    .setMessage(
                        "为了向您提供更详细的咨询服务，我们将离开示例学堂APP界面进入示例学堂微信小程序。"
                    )
                    .setCancelable(false)
                    .setNegativeButton("不同意", null)
                    .setPositiveButton("同意") { dialog, which ->
                        AppUtils.startMiniProgram(detail.jump_type.toString() + "/" + detail.id)
                    }
                    .create()
                dialog.show()
                // The buttons are colored after show(), since an AlertDialog creates its buttons
                // only then.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this, PlayerR.color.theme_color))
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, PlayerR.color.theme_color))
            }
        }
    }

    /**
     * 点击购买按钮，弹出框口
     */
    private fun onBuyClick(ignoredView: View) {
        detailBean?.let { detail ->
            if (detail.course_type == 1) {
                if (enrollStatus) {
                    val handleBuyDataModel = PlanModel()
                    handleBuyDataModel.coverImage = detail.cover_image_url
                    handleBuyDataModel.name = detail.name
                    handleBuyDataModel.classId = courseId
                    handleBuyDataModel.planId = coursePlanId
                    handleBuyDataModel.isPublic = true
                    CoursePlayActivity.start(this, handleBuyDataModel)
                } else {
                    startCoursePlan()
                }
            } else {
                if (detailBean != null) {
                    if (buyDialog == null) {
                        createBuyDialog()
                    }
                    buyDialog?.show()
                }
            }
        }
    }

    /**
     * Receives schedule taps posted by the schedule tab and switches playback to that lesson.
     */
    @Subscribe
    fun scheduleClick(event: ScheduleVideoEvent?) {
        if (event == null) return
        // Tapping the lesson that is already current does not restart it.
        if (currentVideoId != event.data.id) {
            videoUrl = event.data.video_url
            currentVideoId = event.data.id
            playVideo()
        }
    }

    private var shareDialog: BottomSheetDialog? = null

    /**
     * Creates and stores a bookmark on the first positive progress, then updates its saved
     * position on every later callback.
     */
    override fun updateProgress(currentPosition: Long, duration: Long) {
        if (currentPosition > 0) {
            if (myModel == null) {
                myModel = DownloadBookmark()
                myModel!!.label = currentVideoId.toString()
                videoPlayTimeModelDao.insertOrReplace(myModel)
            }
            //设置视频播放进度，如果播放进度达到视频总长度，则将进度置零
            if (abs(currentPosition - duration) < 2) {
                myModel!!.position = 0
            } else {
                myModel!!.position = currentPosition.toInt()
            }

            videoPlayTimeModelDao.update(myModel!!)
        }
    }

    /**
     * 创建分享内容，包括封面、标题、内容
     */
    fun createShareContent(): UMWeb {
        val img = UMImage(this, detailBean?.cover_image_url)
        // chargeCourseUrl is a format string that takes the course id.
        val url = String.format(AppConfig.chargeCourseUrl, courseId)
        val web = UMWeb(url)
        web.setTitle(detailBean?.name + "—示例学堂")
        web.setDescription("我在示例学堂学习${detailBean?.name}，快来一起加入吧！")
        web.setThumb(img)
        return web
    }

    override fun onCompletion() {}

    override fun onStartFloatWindowPlay() {}

    /**
     * Pairs the prepared fragments with titles; class type 1 gets one title, and any other type
     * gets two.
     */
    @SuppressLint("WrongConstant")
    class DetailFragmentAdapter(
        manager: FragmentManager,
        private val fragments: List<BaseFragment>,
        private val fragmentType: Int
    ) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val pageTitles: ArrayList<String> = if (fragmentType == 1) {
            arrayListOf("课程介绍")
        } else {
            arrayListOf("课程介绍", "课程表")
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }
    }

    /**
     * Installed during full-screen play so the app bar cannot be dragged.
     */
    class DisableDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }

    /**
     * Installed when full screen ends so the app bar can be dragged again.
     */
    class EnableDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return true
        }
    }

}
