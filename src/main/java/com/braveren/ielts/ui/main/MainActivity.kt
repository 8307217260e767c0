/*
 * Hosts the app's five-tab home screen. Each tab's fragment is created lazily, added into one
 * container, and shown or hidden, with the tab bar's icons and labels recoloured to match. On
 * creation it also starts several background requests: version check, advertisements, server time
 * offset, live and mini-program configuration, and categories. These run on the IO scheduler, are
 * handled on the main thread, and store their results in AppConfig, a file cache or preferences.
 * The advertisement popup is built first but only placed on screen after Glide has loaded its
 * image, through the nested target class. Leaving by back press needs a second press within one
 * second, unless the visible course fragment consumes it.
 */
package com.braveren.ielts.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AdvertiseBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.CategoriesBean
import com.braveren.ielts.bean.MiniProgramConfigBean
import com.braveren.ielts.bean.SeverTimeBean
import com.braveren.ielts.databinding.ActivityMainBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.UserModelDao
import com.braveren.ielts.ui.course.CourseFragment
import com.braveren.ielts.ui.course.mine.live.LiveBaseActivity
import com.braveren.ielts.ui.exercise.ExerciseFragment
import com.braveren.ielts.ui.mine.MineFragment
import com.braveren.ielts.ui.vip.VIPFragment
import com.braveren.papaedu.bean.EncryptBean
import com.braveren.papaedu.bean.LiveConfigBean
import com.qiyukf.unicorn.api.Unicorn
import com.squareup.moshi.Moshi
import com.tencent.liteav.demo.superplayer.R
import app.api.ApiClient
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadFile
import app.util.AesCrypto
import app.util.AppUtils
import app.util.FileCache
import app.util.PrefsHelper
import app.util.ScreenUtil
import app.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The fragment fields stay null until their tab is first opened; switchTab creates them, and
 * hideAllFragments attaches them to the container.
 */
class MainActivity : LiveBaseActivity() {
    private var mainFragment: MainFragment? = null
    private var courseFragment: CourseFragment? = null
    private var exerciseFragment: ExerciseFragment? = null
    private var vipFragment: VIPFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * Time in milliseconds of the previous back press, compared against the next one in
     * onBackPressed.
     */
    private var lastBackPressTime: Long = 0

    private var popupWindow: PopupWindow? = null

    /**
     * These tags let hideAllFragments see whether the FragmentManager already holds a fragment
     * under that tag before adding it again.
     */
    private val mainFragmentTag = "mainFragment"
    private val courseFragmentTag = "courseFragment"
    private val exerciseFragmentTag = "exerciseFragment"
    private val vipFragmentTag = "vipFragment"
    private val mineFragmentTag = "mineFragment"

    private lateinit var binding: ActivityMainBinding

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    // 同步服务器端时间
    private fun syncServerTime() {
        // Stores the offset in seconds between server and device clocks rather than the server
        // time itself.
        ApiClient.getInstance().getApiService().serverTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SeverTimeBean>(this) {
                override fun onSuccess(bean: BaseBean<SeverTimeBean>?) {
                    bean?.data?.let {
                        // Example: server_time 1000 and a device clock of 990 seconds give 10, so
                        // adding this offset to device seconds approximates server seconds.
                        AppConfig.lastUpdateTime = it.server_time - System.currentTimeMillis() / 1000
                    }
                }
            })
    }

    // 隐藏所有 Fragment
    private fun hideAllFragments() {
        // Runs as its own transaction and is committed before switchTab commits the one that shows
        // the chosen fragment.
        val transaction = supportFragmentManager.beginTransaction()

        // 隐藏 MainFragment
        mainFragment?.let {
            // A fragment is added only when it is neither added nor found by tag, so repeated
            // calls do not add it twice; it is then hidden in the same transaction.
            if (!it.isAdded && supportFragmentManager.findFragmentByTag(mainFragmentTag) == null) {
                transaction.add(R.id.fragment_container_view, it, mainFragmentTag)
            }
            transaction.hide(it)
        }

        // 隐藏 CourseFragment
        courseFragment?.let {
            if (!it.isAdded && supportFragmentManager.findFragmentByTag(courseFragmentTag) == null) {
                transaction.add(R.id.fragment_container_view, it, courseFragmentTag)
            }
            transaction.hide(it)
        }

        // 隐藏 ExerciseFragment
        exerciseFragment?.let {
            if (!it.isAdded && supportFragmentManager.findFragmentByTag(exerciseFragmentTag) == null) {
                transaction.add(R.id.fragment_container_view, it, exerciseFragmentTag)
            }
            transaction.hide(it)
        }

        // 隐藏 VipFragment
        vipFragment?.let {
            if (!it.isAdded && supportFragmentManager.findFragmentByTag(vipFragmentTag) == null) {
                transaction.add(R.id.fragment_container_view, it, vipFragmentTag)
            }
            transaction.hide(it)
        }

        // 隐藏 MineFragment
        mineFragment?.let {
            if (!it.isAdded && supportFragmentManager.findFragmentByTag(mineFragmentTag) == null) {
                transaction.add(R.id.fragment_container_view, it, mineFragmentTag)
            }
            transaction.hide(it)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * 上传设备推送用到的token
     */
    private fun uploadDeviceToken() {
        // Does nothing when no token is stored; a successful upload is ignored, and errors are
        // only printed.
        val deviceToken = PrefsHelper.getString("device_token")
        if (TextUtils.isEmpty(deviceToken)) {
            return
        }
        val o = ApiClient.getInstance().getApiService().uploadDeviceToken(deviceToken)
        o.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * Tab views are numbered differently from switchTab's types: type 0 uses tab3, 1 uses tab1, 2
     * uses tab2, 3 uses tab5 and 4 uses tab4.
     */
    private fun resetTabColors() {
        // 重置所有图标为未选中状态
        binding.tab3Icon.setImageResource(R.mipmap.mainpage_n_ic)
        binding.tab3Label.setTextColor(ContextCompat.getColor(this, R.color.text_tab_meta))
        binding.tab1Icon.setImageResource(R.mipmap.course_n_ic)
        binding.tab1Label.setTextColor(ContextCompat.getColor(this, R.color.text_tab_meta))
        binding.tab2Icon.setImageResource(R.mipmap.practice_n_ic)
        binding.tab2Label.setTextColor(ContextCompat.getColor(this, R.color.text_tab_meta))
        binding.tab5Icon.setImageResource(R.mipmap.vip_n_ic)
        binding.tab5Label.setTextColor(ContextCompat.getColor(this, R.color.text_tab_meta))
        binding.tab4Icon.setImageResource(R.mipmap.my_n_ic)
        binding.tab4Label.setTextColor(ContextCompat.getColor(this, R.color.text_tab_meta))
    }

    private fun showAdPopup(bean: AdvertiseBean) {
        // The window is not shown here; PopupAdTarget positions it once the image is ready, so no
        // popup appears if loading fails.
        val view = LayoutInflater.from(this).inflate(R.layout.popup_ads_2, null)
        // -1 is the MATCH_PARENT value of Android layout params, so the window spans its anchor in
        // both directions.
        val windowWidth: Int = -1
        val windowHeight: Int = -1
        //传入布局View,指定宽高
        val win = PopupWindow(view, windowWidth, windowHeight, false)
        //点击外部不消失
        win.isOutsideTouchable = false
        //设置可以获取焦点
        win.isFocusable = true
        // Kept in a field so the close and ad click handlers, and the Glide target, can reach the
        // same window.
        popupWindow = win
        val ivPic: ImageView = view.findViewById(R.id.pop_ads_iv)!!
        view.findViewById<View>(R.id.ic_close)!!.setOnClickListener { view: View? ->
            onPopupCloseClick(view)
        }
        // 图片加载完成后再弹出
        Glide.with(MyApplication.context)
            .load(bean.image_url)
            .apply(MyApplication.centerCropOptions)
            .into(PopupAdTarget(ivPic, this))

        // A tap on the image runs the shared advertisement handling and then dismisses the popup.
        ivPic.setOnClickListener { onPopupAdClick(bean, it) }
    }

    /**
     * Types 2 to 4 call logout2 instead of switching while AppConfig.loadFinished is true; any
     * other type changes nothing except committing an empty transaction.
     */
    fun switchTab(type: Int, scrollPosition: Int = -1) {
        // Each branch first clears and hides all fragments, then resets every tab to its
        // unselected look, then highlights one tab and shows its fragment in this second
        // transaction.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        when (type) {
            0 -> {
                if (mainFragment == null) {
                    mainFragment = MainFragment.newInstance("", "")
                }
                hideAllFragments()
                resetTabColors()
                binding.tab3Icon.setImageResource(R.mipmap.mainpage_s_ic)
                binding.tab3Label.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                fragmentTransaction.show(mainFragment!!)
            }

            1 -> {
                if (courseFragment == null) {
                    courseFragment = CourseFragment.newInstance("", "")
                }
                hideAllFragments()
                resetTabColors()
                binding.tab1Icon.setImageResource(R.mipmap.course_s_ic)
                binding.tab1Label.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                fragmentTransaction.show(courseFragment!!)
                if (scrollPosition > -1) {
                    // The delay lets the course fragment become visible before refreshMyCourses is
                    // called with the position.
                    binding.root.postDelayed({ scrollCourseTo(scrollPosition) }, 150)
                }
            }

            2 -> {
                // While this flag is set, the exercise tab shows nothing and logout2 runs instead;
                // the VIP and mine tabs below follow the same rule.
                if (AppConfig.loadFinished) {
                    logout2()
                } else {
                    if (exerciseFragment == null) {
                        exerciseFragment = ExerciseFragment.newInstance("", "")
                    }
                    hideAllFragments()
                    resetTabColors()
                    binding.tab2Icon.setImageResource(R.mipmap.practice_s_ic)
                    binding.tab2Label.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                    fragmentTransaction.show(exerciseFragment!!)
                }
            }

            3 -> {
                if (AppConfig.loadFinished) {
                    logout2()
                } else {
                    if (vipFragment == null) {
                        vipFragment = VIPFragment.newInstance("", "")
                    }
                    hideAllFragments()
                    resetTabColors()
                    binding.tab5Icon.setImageResource(R.mipmap.vip_s_ic)
                    binding.tab5Label.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                    fragmentTransaction.show(vipFragment!!)
                }
            }

            4 -> {
                if (AppConfig.loadFinished) {
                    logout2()
                } else {
                    if (mineFragment == null) {
                        mineFragment = MineFragment.newInstance("", "")
                    }
                    hideAllFragments()
                    resetTabColors()
                    binding.tab4Icon.setImageResource(R.mipmap.my_s_ic)
                    binding.tab4Label.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                    fragmentTransaction.show(mineFragment!!)
                }
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun init() {
        // Replaces whatever is in the container with a fresh home fragment under its tag;
        // hideAllFragments later finds it by that tag and does not add it again.
        mainFragment = MainFragment.newInstance("", "")
        val trans = supportFragmentManager.beginTransaction()
        val fragment: Fragment = mainFragment!!
        trans.replace(R.id.fragment_container_view, fragment, mainFragmentTag)
        trans.commitAllowingStateLoss()
    }

    private fun initListener() {
        // Each tab layout maps to the switchTab type given in resetTabColors' comment.
        binding.tab3Layout.setOnClickListener { onHomeTabClick(it) }
        binding.tab1Layout.setOnClickListener { onCourseTabClick(it) }
        binding.tab2Layout.setOnClickListener { onExerciseTabClick(it) }
        binding.tab5Layout.setOnClickListener { onVipTabClick(it) }
        binding.tab4Layout.setOnClickListener { onMineTabClick(it) }
    }

    fun onHomeTabClick(view: View) {
        switchTab(0)
    }

    fun onCourseTabClick(view: View) {
        switchTab(1)
    }

    fun onExerciseTabClick(view: View) {
        switchTab(2)
    }

    fun onVipTabClick(view: View) {
        switchTab(3)
    }

    fun onMineTabClick(view: View) {
        switchTab(4)
    }

    fun onPopupCloseClick(view: View?) {
        popupWindow?.dismiss()
    }

    fun onPopupAdClick(bean: AdvertiseBean, view: View?) {
        AppUtils.handleAdvertiseClick(this, bean)
        popupWindow?.dismiss()
    }

    // 滑动选中的课程
    fun scrollCourseTo(position: Int) {
        courseFragment?.refreshMyCourses(position)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // If the course fragment is visible and its canGoBack returns true, the press is consumed
        // and the timestamp is not updated.
        if (courseFragment != null && !courseFragment!!.isHidden && courseFragment!!.canGoBack()) {
            return
        }
        // Example: presses at 0 ms and 600 ms exit; presses at 0 ms and 1500 ms only show the
        // toast again, because each press resets the timestamp.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed()
        } else {
            ToastUtils.showToastMessage("再按一次退出示例应用")
        }
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The customer service SDK is initialised before the first fragment is added and before
        // any request is started.
        Unicorn.initSdk()

        init()
        initListener()
        // The requests below are started independently; each handles its own result, so their
        // order does not define when they finish.
        checkVersion(false)
        loadAdvertises()
        syncServerTime()
        loadLiveConfig()
        loadCategories()

        // Pushing the token and creating a local user row are skipped while
        // AppConfig.loadFinished is true.
        if (!AppConfig.loadFinished) {
            // 上传推送的token
            uploadDeviceToken()

            // 当前用户没有本地记录时插入一条
            val dao = DatabaseManager.daoSession.userModelDao
            // Looks for at most one user row whose UserId equals the stored uuid; if there is
            // none, it inserts a DownloadFile whose name is that uuid.
            if (dao.queryBuilder()
                    .where(UserModelDao.Properties.UserId.eq(PrefsHelper.getString("uuid")))
                    .limit(1).unique() == null
            ) {
                val downloadFile = DownloadFile()
                downloadFile.name = PrefsHelper.getString("uuid")
                dao.insert(downloadFile)
            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // 不调用父类实现
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or missing extra both fall back to type 0, the home tab.
        switchTab(intent?.getIntExtra("type", 0) ?: 0)
    }

    // 获取广告，轮流弹窗展示
    private fun loadAdvertises() {
        // Shows at most one ad per launch, choosing in turn through the persisted set of ids plus
        // image URLs that have already been shown.
        ApiClient.getInstance().getApiService().getAds("10")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<List<AdvertiseBean>>(this@MainActivity) {
                override fun onSuccess(bean: BaseBean<List<AdvertiseBean>>?) {
                    if (bean == null || bean.data == null) return
                    val data = bean.data!!
                    // Copied into a new set so the stored set is not changed in place before
                    // putStringSet writes it back.
                    val advSet = HashSet<String?>(
                        PrefsHelper.getStringSet("advSet", HashSet())
                    )

                    // 找出第一条未展示过的广告
                    var index = data.indexOfFirst {
                        if (!advSet.contains(it.id.toString() + it.image_url)) {
                            advSet.add(it.id.toString() + it.image_url)
                            true
                        } else {
                            false
                        }
                    }

                    // 如果index为-1，则重置
                    if (index == -1) {
                        // When every ad has been shown, the set is emptied and the first ad is
                        // displayed again.
                        advSet.clear()
                        index = 0
                    }

                    PrefsHelper.putStringSet("advSet", advSet)
                    // Checked after saving so that an empty list still persists the cleared set,
                    // then shows nothing.
                    if (data.isEmpty()) {
                        return
                    }

                    val ad = data[index]
                    showAdPopup(ad)
                }
            })
    }

    // 获取分类数据
    private fun loadCategories() {
        ApiClient.getInstance().getApiService().getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<CategoriesBean>>(this) {
                override fun onSuccess(bean: BaseBean<List<CategoriesBean>>?) {
                    if (bean == null || bean.data == null) return
                    // Stored in memory first, then the whole response, not only the list, is
                    // serialised and written to the file cache keyed by the categories URL.
                    AppConfig.categories = bean.data!!
                    // 写入缓存
                    val result = Gson().toJson(bean)
                    if (!TextUtils.isEmpty(result)) {
                        FileCache.getInstance().writeCache(result, AppConfig.apiCategoriesUrl)
                    }
                }

                // Empty overrides replace BaseObserver's own handling, so a failure here leaves
                // the previous categories untouched and shows nothing.
                override fun onApiError(code: Int, message: String?) {
                }

                override fun onNetworkError(e: Throwable?, hideToast: Boolean) {
                }
            })
    }

    // 获取直播配置
    private fun loadLiveConfig() {
        ApiClient.getInstance().getApiService().getIncreaseTrafficConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<LiveConfigBean>(this) {
                override fun onSuccess(bean: BaseBean<LiveConfigBean>?) {
                    if (bean == null || bean.data == null) return
                    try {
                        // The payload is Base64 text that decodes to UTF-8 JSON, which is parsed
                        // into EncryptBean; its value and iv are decrypted, and the plain text is
                        // parsed as MiniProgramConfigBean.
                        val encryptBytes = Base64.decode(bean.data!!.encrypt, Base64.DEFAULT)
                        val encrypt = String(encryptBytes, Charsets.UTF_8)
                        val encryptBean: EncryptBean? =
                            Moshi.Builder().build().adapter(EncryptBean::class.java)
                                .fromJson(encrypt)
                        val plainText = AesCrypto.decryptAesAltKey(
                            encryptBean!!.value,
                            encryptBean.iv
                        )
                        val miniProgramConfigBean = Moshi.Builder().build().adapter(MiniProgramConfigBean::class.java)
                            .fromJson(plainText)
                        // Only a parsed config updates the login type and mini-program fields; a
                        // missing mini_program sets both to empty strings.
                        if (miniProgramConfigBean != null) {
                            AppConfig.loginType = miniProgramConfigBean.jump_type
                            AppConfig.miniProgramId =
                                miniProgramConfigBean.mini_program?.appid ?: ""
                            AppConfig.miniProgramPath =
                                miniProgramConfigBean.mini_program?.jump_path ?: ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * A Glide target that sizes the ad image and then places the activity's popup window; it holds
     * the activity for that purpose.
     */
    private class PopupAdTarget(
        private val imageView: ImageView,
        private val activity: MainActivity
    ) : SimpleTarget<Drawable>() {
        private fun repositionPopup(activity: MainActivity) {
            // Passes the stored popup, the activity's root view as anchor, and the activity itself
            // to the shared popup helper.
            AppUtils.showPopupAtView(activity.popupWindow, activity.binding.root, activity, 17)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // 获取ImageView的当前布局参数
            val layoutParams = imageView.layoutParams
            // Keeps the image's aspect ratio at screen width minus 100 dp. Example: a 1080 px
            // screen at 3x density gives 780 px, and a 600 by 900 image then gives 780 * 900 / 600
            // = 1170 px height.
            layoutParams.width = ScreenUtil.screenWidth - ScreenUtil.dpToPx(100f)
            layoutParams.height =
                layoutParams.width * resource.minimumHeight / resource.minimumWidth

            // 应用新的尺寸
            imageView.setLayoutParams(layoutParams)
            // 显示原始图片
            imageView.setImageDrawable(resource)
            // The popup is placed 100 ms after the image is set, so it appears with its picture
            // already in place.
            activity.binding.root.postDelayed(
                { repositionPopup(activity) }, 100
            )
        }
    }
}
