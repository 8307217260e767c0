/*
 * Hosts a three-tab screen: booking, opening records and the user's courses, all shown as
 * fragments stacked in one container. A radio group switches which fragment is visible and updates
 * the nav bar text. onCreate first reads a cached menu config to pull out the speaking notice. It
 * then builds the tabs and fetches the training config into AppConfig. The notice feeds both the
 * booking fragment and a markdown tip popup, which shows automatically only the first time.
 * Returning from the cancel screen with RESULT_OK jumps back to the booking tab.
 */
package com.braveren.ielts.ui.exercise.train

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioGroup
import app.api.ApiClient
import app.config.AppConfig
import app.util.AppUtils
import app.util.FileCache
import app.util.LogUtils
import app.util.PrefsHelper
import app.util.ScreenUtil
import com.braveren.ielts.R
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MenuBean
import com.braveren.ielts.bean.TrainConfigBean
import com.braveren.ielts.databinding.ActivityTrainInfoBinding
import com.braveren.ielts.databinding.PopTrainBookTipBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import io.noties.markwon.Markwon
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

class TrainInfoActivity : BaseActivity() {
    lateinit var binding: ActivityTrainInfoBinding
    lateinit var tipBinding: PopTrainBookTipBinding
    /**
     * Stays null until the tip is first shown. After that the same window is reused, so its text
     * is fixed at first creation.
     */
    var tipPopup: PopupWindow? = null
    /**
     * The lazy initialiser reads speakingNotice at first access, which happens in init. This is
     * why loadMenuConfig has to run before init.
     */
    val bookFragment: BookScheduleFragment by lazy { BookScheduleFragment.newInstance(speakingNotice, "") }
    val userFragment: TrainUserFragment by lazy { TrainUserFragment.newInstance("", "") }
    val recordFragment: OpenRecordFragment by lazy { OpenRecordFragment.newInstance("", "") }
    private var speakingNotice = ""

    fun onBackClick(view: View) {
        finish()
    }

    fun onCancelClick(view: View) {
        val intent = Intent(this@TrainInfoActivity, BookCancelActivity::class.java)
        startActivityForResult(intent, 1090)
    }

    fun showBookTip() {
        showTipPopup()
    }

    lateinit var markwon: Markwon

    /**
     * Exactly one fragment is shown per tab and the other two are hidden, not removed, so each
     * keeps its state. Only the third tab makes textRight visible, and textRight opens the cancel
     * screen.
     */
    fun onTabChanged(group: RadioGroup, checkId: Int) {
        val fm = supportFragmentManager
        val trs = fm.beginTransaction()
        when (checkId) {
            binding.radioButtonOne.id -> {
                trs.hide(userFragment)
                trs.show(bookFragment)
                trs.hide(recordFragment)
                binding.navBar.textMore.text = "外教口语陪练模考"
                binding.navBar.textRight.visibility = View.INVISIBLE
            }
            binding.radioButtonTwo.id -> {
                trs.hide(bookFragment)
                trs.hide(userFragment)
                trs.show(recordFragment)
                binding.navBar.textMore.text = "我的开通记录"
                binding.navBar.textRight.visibility = View.INVISIBLE
            }
            binding.radioButtonThree.id -> {
                trs.hide(bookFragment)
                trs.show(userFragment)
                trs.hide(recordFragment)
                binding.navBar.textMore.text = "我的课程"
                binding.navBar.textRight.visibility = View.VISIBLE
                binding.navBar.textRight.text = "已取消课程"
            }
        }
        // Commits even after the activity state is saved. A change made then can be lost if the
        // activity is restored.
        trs.commitAllowingStateLoss()
    }

    fun dismissTipPopup(view: View?) {
        tipPopup?.dismiss()
    }

    fun loadTrainConfig() {
        ApiClient.getInstance().getApiService()
            .getTrainConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TrainConfigBean>(this) {
                override fun onSuccess(bean: BaseBean<TrainConfigBean>?) {
                    // A null reply or null data leaves AppConfig.trainConfig as it was.
                    bean?.data?.let { data ->
                        AppConfig.trainConfig = data
                    }
                }
            })
    }

    fun loadMenuConfig() {
        // Reads the cached JSON stored under the config key and parses it with Moshi. On a parse
        // or IO error it writes an empty string to PrefsHelper under the same key, and
        // speakingNotice keeps its previous value.
        var menuBean: MenuBean? = null
        val jsonStr = FileCache.getInstance().readCache("v1/config/init")
        if (!TextUtils.isEmpty(jsonStr)) {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(MenuBean::class.java)
            try {
                menuBean = adapter.fromJson(jsonStr)
            } catch (e: JsonDataException) {
                e.printStackTrace()
                PrefsHelper.putString("v1/config/init", "")
            } catch (e: IOException) {
                e.printStackTrace()
                PrefsHelper.putString("v1/config/init", "")
            }
            if (menuBean != null) {
                menuBean.text?.let { list ->
                    for (menu in list) {
                        // The first menu entry whose command matches supplies the notice. If none
                        // matches, speakingNotice stays empty.
                        if (menu.command == "training_speaking_notice") {
                            speakingNotice = menu.content
                            break
                        }
                    }
                }
            }
        }
    }

    fun createTipPopup() {
        val vertical = 60
        // Width is the screen width minus 60 dp, and the height keeps a 3:4 width-to-height ratio
        // using integer division. Example: with screenWidth 1080 and dpToPx(60f) returning 180,
        // width is 900 and height is 1200.
        val width = ScreenUtil.screenWidth - ScreenUtil.dpToPx(vertical.toFloat())
        tipBinding = PopTrainBookTipBinding.inflate(layoutInflater)
        val view: View = tipBinding.root
        val popupHeight = width * 4 / 3
        val popupWindow = PopupWindow(view, width, popupHeight, false)
        // Not focusable but touchable outside, so a tap outside the window dismisses it, while the
        // icon also dismisses it through dismissTipPopup.
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = true
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        tipPopup = popupWindow
        LogUtils.d("Train", "tip: " + speakingNotice)
        // Renders the notice as markdown, so markwon must already be created in onCreate.
        markwon.setMarkdown(tipBinding.firstTextView, speakingNotice)
        tipBinding.icon.setOnClickListener { dismissTipPopup(it) }
    }

    fun showTipPopup() {
        // Builds the popup lazily on first use and centres it over the root view.
        if (tipPopup == null) {
            createTipPopup()
        }
        AppUtils.showPopupAtView(tipPopup, binding.root, this@TrainInfoActivity, Gravity.CENTER)
    }

    fun init() {
        val navBar = binding.navBar
        navBar.imageLeft.setOnClickListener { onBackClick(it) }
        navBar.textMore.text = "外教口语陪练模考"
        navBar.textRight.setOnClickListener { onCancelClick(it) }

        // The flag is saved straight away, while the tip appears 500 ms later. So the tip shows
        // only once even if the activity closes before it appears.
        if (!PrefsHelper.getBoolean("showBookTip", false)) {
            binding.root.postDelayed({ showBookTip() }, 500L)
            PrefsHelper.putBoolean("showBookTip", true)
        }
        val fm = supportFragmentManager
        val trs = fm.beginTransaction()
        // All three fragments go into the same container, with two hidden, so the booking tab is
        // the one visible at start.
        trs.add(R.id.container, bookFragment)
        trs.add(R.id.container, userFragment)
        trs.add(R.id.container, recordFragment)
        trs.hide(userFragment)
        trs.hide(recordFragment)
        trs.commitAllowingStateLoss()

        binding.radioGroup.setOnCheckedChangeListener { group, checkId ->
            onTabChanged(
                group,
                checkId
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1090) {
                // Only a successful return from the cancel screen, matched by request code 1090,
                // acts here. Checking the first button fires the listener set in init, which
                // switches to the booking tab.
                binding.radioGroup.check(binding.radioButtonOne.id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        markwon = Markwon.create(this)
        // The order matters. The notice must be read before init first touches bookFragment, or
        // the fragment would get an empty notice.
        loadMenuConfig()
        init()
        loadTrainConfig()
    }
}
