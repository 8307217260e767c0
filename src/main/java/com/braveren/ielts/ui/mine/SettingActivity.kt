/*
 * Builds the settings screen, in which every row gets a click handler that either opens another
 * screen, shows a dialog, or calls an SDK or server. Clearing the cache removes the file cache at
 * once, then asks whether to also empty the local material tables through the lazily created
 * greenDAO DAOs. The feedback SDK's camera and album permission requests are routed into a consent
 * dialog that tells the SDK whether to go on. Logging out first calls the server's logout
 * endpoint, and only on success signs out of the customer service SDK and calls logout2.
 */
package com.braveren.ielts.ui.mine

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.alibaba.sdk.android.feedback.impl.InterruptCallback
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.ActivitySettingBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.ArgumentModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.sql.greendao.RecordAudioModelDao
import com.braveren.ielts.sql.greendao.SimilarQuestionModelDao
import com.braveren.ielts.sql.greendao.WriteDetailModelDao
import com.braveren.ielts.sql.greendao.WritePointModelDao
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.MaterialWebActivity
import com.braveren.ielts.ui.login.cancel.CancelNoticeActivity
import com.qiyukf.unicorn.api.Unicorn
import com.tencent.liteav.demo.superplayer.R
import app.api.ApiClient
import app.config.AppConfig
import app.database.DatabaseManager
import app.ui.span.dialog.LoadingDialog
import app.util.CacheUtils
import app.util.PrefsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 参数设置
 */
class SettingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before init runs, so every handler set up in init can read it; reading
     * it earlier throws.
     */
    lateinit var binding: ActivitySettingBinding

    /**
     * Read from preferences under the "uuid" key on first access, not at construction.
     */
    private val userId by lazy {
        PrefsHelper.getString("uuid")
    }

    /**
     * Each DAO is fetched from the shared session only when first used, which here is only when
     * the user agrees to clear material data.
     */
    val partModelDao: PartModelDao by lazy {
        DatabaseManager.daoSession.getPartModelDao()
    }

    val questionModelDao: QuestionModelDao by lazy {
        DatabaseManager.daoSession.getQuestionModelDao()
    }

    val answerModelDao: AnswerModelDao by lazy {
        DatabaseManager.daoSession.getAnswerModelDao()
    }

    val similarQuestionModelDao: SimilarQuestionModelDao by lazy {
        DatabaseManager.daoSession.getSimilarQuestionModelDao()
    }

    val argumentModelDao: ArgumentModelDao by lazy {
        DatabaseManager.daoSession.getArgumentModelDao()
    }

    val writeDetailModelDao: WriteDetailModelDao by lazy {
        DatabaseManager.daoSession.getWriteDetailModelDao()
    }

    val pointModelDao: WritePointModelDao by lazy {
        DatabaseManager.daoSession.getWritePointModelDao()
    }

    val recordAudioModelDao: RecordAudioModelDao by lazy {
        DatabaseManager.daoSession.getRecordAudioModelDao()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set as content before init, because init writes texts
        // and listeners through it.
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

        // Registered for each Activity creation. The SDK hands over an InterruptCallback, and the
        // request stays paused until the dialog's buttons call stopRequest or goOnRequest on it.
        FeedbackAPI.setPermissionInterrupt("camera") { context, s, strings, interruptCallback -> onCameraPermissionInterrupt(context, s, strings, interruptCallback) }
        FeedbackAPI.setPermissionInterrupt("album") { context, s, strings, interruptCallback -> onAlbumPermissionInterrupt(context, s, strings, interruptCallback) }
    }

    fun init() {
        binding.navBar.textMore.text = "设置"
        binding.navBar.root.setBackgroundColor(Color.WHITE)
        binding.versionText.text = MyApplication.context.versionName

        // The cache size is read once here and again after clearing, so it does not change while
        // the screen stays open otherwise.
        binding.cacheSizeText.text = CacheUtils.getTotalCacheSize(this)

        binding.navBar.imageLeft.setOnClickListener {
            finish()
        }

        binding.modifyPasswordItem.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@SettingActivity, ModifyPasswordActivity::class.java)
            startActivity(intent)
        }

        binding.userAgreementItem.setOnClickListener {
            // The agreement, privacy summary, permission list and SDK list rows all open
            // MaterialWebActivity with the same 0 and false arguments and only a different
            // AppConfig URL.
            MaterialWebActivity.start(this, 0, AppConfig.userAgreementUrl, false)
        }

        binding.privacySummaryItem.setOnClickListener {
            MaterialWebActivity.start(this, 0, AppConfig.privacySummaryUrl, false)
        }

        binding.recallPrivacyItem.setOnClickListener {
            startActivity(Intent(this@SettingActivity, RecallPrivacyActivity::class.java))
        }

        binding.permissionListItem.setOnClickListener {
            MaterialWebActivity.start(this, 0, AppConfig.permissionListUrl, false)
        }

        binding.thirdPartySdkListItem.setOnClickListener {
            MaterialWebActivity.start(this, 0, AppConfig.thirdPartySdkListUrl, false)
        }

        binding.feedbackItem.setOnClickListener {
            onFeedbackClick(it)
        }

        binding.cacheSizeText.setOnClickListener {
            onClearCacheClick(it)
        }


        binding.notificationSettingsItem.setOnClickListener {
            onNotificationSettingsClick(it)
        }


        binding.versionText.setOnClickListener {
            // Tapping the version text calls checkVersion with true.
            checkVersion(true)
        }

        binding.cancelAccountItem.setOnClickListener {
            startActivity(Intent(this@SettingActivity, CancelNoticeActivity::class.java))
        }

        binding.logoutItem.setOnClickListener {
            // The account is signed out through logout3, which talks to the server first.
            logout3()
        }

        binding.refundPolicyItem.setOnClickListener {
            onRefundPolicyClick(it)
        }
    }

    /**
     * Shows fixed text only. The null listener means the button just closes the dialog.
     */
    private fun onRefundPolicyClick(it: View?) {
        AlertDialog.Builder(this)
                .setMessage("大多数课程开课前24H前可申请全额退款，开课后不支持退款。1V1课程根据具体购买及使用课时核算退款；具体可咨询课程顾问")
                .setPositiveButton("确定", null)
                .create().show()
    }

    /**
     * Opens the system notification settings for this app, and falls back to the app details page
     * if starting the intent throws.
     */
    private fun onNotificationSettingsClick(it: View) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val localIntent = Intent()
                //直接跳转到应用通知设置的代码：
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // From Android O on, the package is passed under the
                // android.provider.extra.APP_PACKAGE key.
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                localIntent.putExtra("android.intent.extra.CHANNEL_ID", applicationInfo.uid)
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(localIntent)
            } else {
                val localIntent = Intent()
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // Below O, the same action is sent with app_package and app_uid extras instead.
                localIntent.putExtra("app_package", packageName)
                localIntent.putExtra("app_uid", applicationInfo.uid)
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(localIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Runs when either start fails, for example when no activity handles the notification
            // action.
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }


    /**
     * File caches are cleared before any question is asked, so choosing cancel still leaves them
     * cleared. The dialog only decides the database tables.
     */
    private fun onClearCacheClick(it: View) {
        CacheUtils.clearAppCache(this@SettingActivity)
        binding.cacheSizeText.text = CacheUtils.getTotalCacheSize(this@SettingActivity)

        // Confirming deletes every row from all eight material tables on the main thread. Cancel
        // keeps them.
        AlertDialog.Builder(this@SettingActivity)
                .setTitle("提示")
                .setMessage("是否将素材的缓存一并清除？")
                .setNegativeButton("取消", null)
                .setPositiveButton("一并清除") { dialog, which ->
                    // 清空所有
                    partModelDao.deleteAll()
                    questionModelDao.deleteAll()
                    answerModelDao.deleteAll()
                    similarQuestionModelDao.deleteAll()
                    argumentModelDao.deleteAll()
                    writeDetailModelDao.deleteAll()
                    pointModelDao.deleteAll()
                    recordAudioModelDao.deleteAll()
                }.create().apply {
                    // show() must come first because AlertDialog.getButton returns null until the
                    // dialog is shown, and the color calls would then fail.
                    show()
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@SettingActivity, R.color.theme_color))
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this@SettingActivity, R.color.value_2b343c_p95))
                }
    }

    /**
     * Sets the feedback SDK's back icon, the user's nickname from preferences and translucent mode
     * before registering how its fragment is shown.
     */
    private fun onFeedbackClick(it: View) {
        FeedbackAPI.setBackIcon(R.drawable.ic_back) //更改返回按钮图标
        FeedbackAPI.setUserNick(PrefsHelper.getString("nickname")); //设置用户昵称
        FeedbackAPI.setTranslucent(true) //开启沉浸式
        val tract = supportFragmentManager.beginTransaction()
        val fragment = FeedbackAPI.getFeedbackFragment()
        // The fragment swap into fragment_mine happens only when the SDK invokes this callback,
        // using the transaction begun above. The lambda returns null as its result.
        FeedbackAPI.setFeedbackFragment({
            tract.replace(R.id.fragment_mine, fragment)
            tract.commit()
            null
        }, null)
    }

    /**
     * Both interrupt handlers ignore the context and permission arguments and differ only in the
     * message they pass to the dialog.
     */
    private fun onCameraPermissionInterrupt(context: Context, s: String, strings: Array<String>, interruptCallback: InterruptCallback) {
        showPermissionDialog("启用相机权限，扫描二维码、拍摄并上传照片", interruptCallback)
    }

    private fun onAlbumPermissionInterrupt(context: Context, s: String, strings: Array<String>, interruptCallback: InterruptCallback) {
        showPermissionDialog("启用相册权限，保存图片到本地或上传图片", interruptCallback)
    }

    /**
     * The refuse button stops the SDK's permission request and the agree button lets it continue.
     * Each choice goes to the matching handler below.
     */
    fun showPermissionDialog(trim: String, interruptCallback: InterruptCallback) {
        // 对话框
        AlertDialog.Builder(this@SettingActivity)
                .setMessage(trim)
                .setNegativeButton("不同意") { dialog, which -> onStopRequestClick(interruptCallback, dialog, which) }
                .setPositiveButton("同意") { dialog, which -> onGoOnRequestClick(interruptCallback, dialog, which) }
                .create()
                .show()
    }

    /**
     * Tells the SDK to abandon the permission request it paused.
     */
    private fun onStopRequestClick(interruptCallback: InterruptCallback, dialog: DialogInterface, which: Int) {
        interruptCallback.stopRequest()
    }


    private fun onGoOnRequestClick(interruptCallback: InterruptCallback, dialog: DialogInterface, which: Int) {
        // Tells the SDK to proceed with the permission request it paused.
        interruptCallback.goOnRequest()
    }


    /**
     * Shows the loading dialog with an empty message for as long as the logout request is running.
     */
    fun logout3() {
        LoadingDialog.show(this, "")
        val mApiService = ApiClient.getInstance().getApiService()
        // The request runs on the IO scheduler and its results come back on the main thread, where
        // the dialog and SDK calls below run.
        mApiService.logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>(this) {
                    override fun onSuccess(t: BaseBean<Any?>?) {
                        LoadingDialog.dismiss()
                        Unicorn.logout()
                        // Local sign-out happens only after the server accepts the logout. On any
                        // failure the user stays signed in on this screen.
                        logout2()
                    }

                    override fun onApiError(errorCode: Int, message: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onNetworkError(e: Throwable?, isNetworkError: Boolean) {
                        // Network failures reuse the API error path with code 0, which only
                        // dismisses the loading dialog.
                        onApiError(0, "")
                    }
                })
    }
}
