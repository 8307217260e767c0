/*
 * Shows a detail page for either a material or a camp activity, chosen by the type extra. onCreate
 * reads the id and type, wires the click and scroll listeners, then fetches the detail
 * asynchronously. The fetched bean is stored and bound into the header, the bottom action button
 * and a tabbed pager, and it may start a CountDownTicker that writes into the public binding. The
 * action and share clicks read the stored bean, so they do nothing until a fetch has succeeded.
 */
package com.braveren.ielts.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.api.ApiClient
import app.config.AppConfig
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.DateUtils
import app.util.LogUtils
import app.util.StatusBarUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MaterialDetailBean
import com.braveren.ielts.databinding.ActivityMaterialDetailBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.course.CourseInfoFragment
import com.braveren.ielts.utils.PopUtil
import com.tencent.liteav.demo.superplayer.R
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 资料解读和活动详情页面
 */
class MaterialDetailActivity : BaseActivity() {
    /**
     * Public because CountDownTicker updates the header through it; it is assigned in onCreate
     * before any other member uses it.
     */
    lateinit var binding: ActivityMaterialDetailBinding

    private var detailBean: MaterialDetailBean? = null
    private var materialId = "0"
    /**
     * The value "1" selects the material endpoint, a single tab and no countdown. Any other value
     * selects the camp detail endpoint, and "2" also drives the action button text and the camp
     * enroll record.
     */
    private var activityType = "1"
    private var shareDialog: BottomSheetDialog? = null
    /**
     * Lazy, so the ticker is built on first access and reads remainingSeconds at that moment; it
     * must not be touched before bindDetail has set remainingSeconds.
     */
    private val countDownTimer by lazy {
        CountDownTicker(this, remainingSeconds * 1000L)
    }
    var remainingSeconds = 0L

    override fun setStatusBarColor() {
        StatusBarUtils.setColor(this, 0, null)
    }

    /**
     * The loading dialog is dismissed on success, on API error and on network error alike; a null
     * bean or null data leaves the page unbound with no message.
     */
    private fun loadDetail() {
        LoadingDialog.show(this@MaterialDetailActivity, "")
        (if (activityType == "1") {
            ApiClient.getInstance().getApiService().getMaterialActivity(materialId)
        } else {
            ApiClient.getInstance().getApiService().getCampDetail(materialId)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MaterialDetailBean>(this) {
                override fun onSuccess(baseBean: BaseBean<MaterialDetailBean>?) {
                    LoadingDialog.dismiss()
                    baseBean?.data?.let { bindDetail(it) }
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetworkError: Boolean) {
                    onApiError(0, "")
                }
            })
    }

    /**
     * Builds the page URL by formatting the bean id into an AppConfig template chosen by type. It
     * is only called from onShareClick once detailBean is set.
     */
    private fun createShareContent(): UMWeb {
        val umImage = UMImage(this, detailBean?.cover_image_url)
        val url = if (activityType == "1") {
            String.format(AppConfig.materialsSubjectUrl, detailBean?.id)
        } else {
            String.format(AppConfig.communitySubjectUrl, detailBean?.id)
        }
        return UMWeb(url).apply {
            title = "${detailBean?.title}—星航学堂"
            description = "我在星航学堂学习${detailBean?.title}，快来一起加入吧！"
            setThumb(umImage)
        }
    }

    private fun bindDetail(bean: MaterialDetailBean) {
        detailBean = bean
        Glide.with(MyApplication.context)
            .load(bean.cover_image_url)
            .apply(MyApplication.centerCropAltOptions)
            .into(binding.headerScore.coverImage)
        binding.headerScore.title.text = bean.title
        binding.headerScore.subtitle.text = bean.title
        binding.headerScore.badge.visibility = View.VISIBLE
        binding.countText.text = bean.title

        if (activityType == "2") {
            if (bean.is_enroll) {
                binding.titleText.text = "已报名，请联系小助手"
            } else {
                binding.titleText.text = "立即报名"
            }
        }

        // Gives the seconds until start, measured by server time. For example, a start 1000 s
        // ahead starts a ticker of 1000000 ms. At 60 s or less, or for type "1", the plain title
        // stays and no ticker is created.
        remainingSeconds = bean.started_at - DateUtils.getServerTimeSeconds()
        if (remainingSeconds > 60 && activityType != "1") {
            binding.headerScore.title.visibility = View.GONE
            binding.headerScore.countDownLayout.visibility = View.VISIBLE
            countDownTimer.start()
        }
        // Built as parallel lists of equal length, since DetailAdapter counts pages from the
        // titles but reads the pages from the fragment list.
        val titles: List<String>
        val fragments: List<BaseFragment>
        if (activityType == "1") {
            titles = listOf("资料介绍")
            fragments = listOf(
                CourseInfoFragment.newInstance(bean.introduction_image_url, "")
            )
        } else {
            titles = listOf("活动介绍", "报名方式")
            fragments = listOf(
                CourseInfoFragment.newInstance(bean.introduction_image_url, ""),
                CourseInfoFragment.newInstance(bean.enroll_image_url, "")
            )
        }
        binding.viewPager.adapter = DetailAdapter(supportFragmentManager, titles, fragments)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    fun finishOnClick(view: View) {
        finish()
    }

    /**
     * Does nothing until the detail is loaded. With loginType 2 it hands jump_type plus "/" plus
     * id to showMiniProgramDialog; otherwise it asks for consent before launching the mini
     * program.
     */
    fun onEnrollClick(view: View) {
        detailBean?.let { bean ->
            if (AppConfig.loginType == 2) {
                AppUtils.showMiniProgramDialog(
                    this@MaterialDetailActivity,
                    bean.jump_type + "/" + bean.id
                )
            } else {
                val dialog = AlertDialog.Builder(this@MaterialDetailActivity)
                    .setMessage("为了向您提供更详细的咨询服务，我们将离开星航学堂APP界面进入星航学堂微信小程序。")
                    .setCancelable(false)
                    .setNegativeButton("不同意", null)
                    .setPositiveButton("同意") { _, _ ->
                        AppUtils.startMiniProgram(bean.jump_type + "/" + bean.id)
                    }
                    .create()
                // Shown first because AlertDialog creates its buttons on show, and getButton
                // returns null before that.
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(this, R.color.theme_color)
                )
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(this, R.color.theme_color)
                )
                // For users not yet enrolled, the record is submitted as soon as the dialog
                // appears, before either button is chosen.
                if (!bean.is_enroll) {
                    submitEnroll()
                }
            }
        }
    }

    fun onShareClick(view: View) {
        if (detailBean != null) {
            // Built once and reused, so the share content comes from the bean present at the first
            // tap.
            if (shareDialog == null) {
                shareDialog = PopUtil.createSharePopup(this, createShareContent())
            }
            shareDialog?.show()
        }
    }

    fun onOffsetChanged(appbarLayout: AppBarLayout, verticalOffset: Int) {
        LogUtils.d("tag", "verticalOffset: $verticalOffset")
        // 高度达到了折叠效果后，ToolBar中显示内容
        val scrollRange = appbarLayout.totalScrollRange - 150
        if (-verticalOffset >= scrollRange) {
            binding.shareImage.setImageResource(R.drawable.nav_back_img)
            binding.countText.visibility = View.VISIBLE
            binding.favoriteImage.setImageResource(R.drawable.share_normal_gray)
        } else {
            binding.countText.visibility = View.INVISIBLE
            binding.shareImage.setImageResource(R.drawable.nav_back_white)
            binding.favoriteImage.setImageResource(R.drawable.share_normal_white)
        }
    }

    /**
     * Posts the enroll record to the camp or material endpoint depending on type. Only type "2"
     * changes the button text on success, and no failure handling is overridden here.
     */
    private fun submitEnroll() {
        (if (activityType == "2") {
            ApiClient.getInstance().getApiService().createCampRecord(materialId)
        } else {
            ApiClient.getInstance().getApiService().recordMaterialActivity(materialId)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(baseBean: BaseBean<Any>?) {
                    if (activityType == "2") {
                        binding.titleText.text = "已报名，请联系小助手"
                    }
                }
            })
    }

    /**
     * shareImage is wired to close the page and favoriteImage to share. Type "1" gets its fixed
     * action label here, while type "2" is labelled later in bindDetail.
     */
    private fun init() {
        binding.shareImage.setOnClickListener { finishOnClick(it) }
        if (activityType == "1") {
            binding.titleText.text = "添加小助手 立即获取"
        }
        binding.titleText.setOnClickListener { onEnrollClick(it) }
        binding.favoriteImage.setOnClickListener { onShareClick(it) }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbarLayout, verticalOffset -> onOffsetChanged(appbarLayout, verticalOffset) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing id becomes an empty string and a missing type falls back to "1". init runs
        // before loadDetail so the listeners exist before any data arrives.
        materialId = intent.getStringExtra("id") ?: ""
        activityType = intent.getStringExtra("type") ?: "1"
        init()
        loadDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Repeats the start condition from bindDetail, so the lazy ticker is only created, and
        // cancelled, when it was started. With no loaded detail, remainingSeconds stays 0 and
        // nothing is built.
        if (remainingSeconds > 60 && activityType != "1") {
            countDownTimer.cancel()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, courseId: Int, type: String) {
            // Passes the int id as a string extra under the key onCreate reads; with a null
            // context, nothing is started.
            val intent = Intent(context, MaterialDetailActivity::class.java)
                .putExtra("id", courseId.toString())
                .putExtra("type", type)
            context?.startActivity(intent)
        }
    }

    /**
     * ViewPager 适配器
     */
    @SuppressLint("WrongConstant")
    class DetailAdapter(manager: FragmentManager, val titles: List<String>, val fragmentList: List<BaseFragment>) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Because the page count comes from titles and the pages from fragmentList, both lists
         * must be the same size. Only the visible fragment is moved to resumed.
         */
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
