/*
 * Sets up process-wide state: the Application instance is stored in the companion next to shared
 * Glide request options and a lazily built WeChat API. Each start opens the local database and
 * pre-initialises Umeng. The crash, feedback, analytics, push, networking, download,
 * customer-service and video SDKs start only through initSdks, which onCreate calls when the saved
 * isPrivacy flag is true. The instance must be stored before initSdks runs, because every step
 * there passes it on.
 */
package com.braveren.ielts.application

import android.app.Application
import android.content.Context
import android.os.Process
import android.provider.Settings
import android.text.TextUtils

import androidx.multidex.MultiDex

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lzy.okgo.OkGo
import com.lzy.okserver.OkDownload
import com.braveren.ielts.R
import com.braveren.ielts.event.PermissionEvent
import com.braveren.ielts.ui.mine.ServiceEnterActivity
import com.braveren.ielts.utils.GlideImageLoader
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.event.SDKEvents
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.rtmp.TXLiveBase
import com.umeng.analytics.AnalyticsConfig
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.socialize.PlatformConfig

import app.init.AppInitializer
import app.util.PathUtils
import app.util.LogUtils
import app.util.PrefsHelper
import app.database.DatabaseManager

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

import kotlin.properties.Delegates

class MyApplication : Application() {

    companion object {

        /**
         * Reading this before onCreate assigns it throws IllegalStateException from the notNull
         * delegate.
         */
        var context: MyApplication by Delegates.notNull()

        /**
         * Built on first access from context, so it must not be touched before onCreate has set
         * context.
         */
        val iwxapi: IWXAPI by lazy {
            WXAPIFactory.createWXAPI(
                context,
                "YOUR_WECHAT_APP_ID",
                false
            )
        }
        /**
         * The option sets differ in scaling, placeholder and error drawable, and disk caching.
         * RESOURCE stores only the transformed result on disk, while AUTOMATIC lets Glide choose
         * per source.
         */
        val fitCenterOptions = RequestOptions().fitCenter()
            .placeholder(R.drawable.icon_default_img)
            .error(R.drawable.icon_default_img)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        val centerCropOptions = RequestOptions().centerCrop()
            .placeholder(R.drawable.icon_default_square)
            .error(R.drawable.icon_default_square)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        val centerCropAltOptions = RequestOptions().centerCrop()
            .placeholder(R.drawable.icon_default_crop)
            .error(R.drawable.icon_default_crop)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        val noAnimateOptions =
            RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        val placeholderOptions = RequestOptions().placeholder(R.drawable.icon_default_square)
            .error(R.drawable.icon_default_square)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }

    /**
     * Fetched from the package manager on first read and then cached. A null version name is
     * stored as blank, so the lookup repeats on every read.
     */
    var versionName = ""
        get() {
            if (field.isBlank()) {
                field =
                    packageManager.getPackageInfo(packageName, 0).versionName ?: ""
            }
            return field
        }
        private set

    /**
     * Cached the same way as versionName once a non-blank id has been read.
     */
    var androidId = ""
        get() {
            if (field.isBlank()) {
                field = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
            return field
        }
        private set

    var channel: String? = ""

    @Override
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can be loaded.
        MultiDex.install(base)
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // cmdline holds the arguments split by NUL bytes with no newline, so readLine returns
            // all of it. The trim below strips the trailing NULs because they compare below space.
            reader = BufferedReader(
                FileReader("/proc/$pid/cmdline")
            )
            // An empty file makes readLine return null. Any exception also ends in a null result,
            // and the reader is closed in every case.
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }

    /**
     * Crash reporting is set up first, and that step also fills channel. Nothing records that this
     * has run, so each call repeats every step.
     */
    fun initSdks() {
        initCrashReport()
        initFeedbackAndUmeng()
        AppInitializer.getInstance().init(context)
        OkGo.getInstance().init(context)
        OkDownload.getInstance().setFolder(PathUtils.getDownloadPath())
        Unicorn.config(context, "YOUR_QIYU_APP_KEY", createUnicornOptions(), GlideImageLoader(this))
        initTencentLive()
    }

    fun initCrashReport() {
        //获取当前包名
        val packageName = context.packageName
        //获取当前进程号
        val processName = getProcessName(Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        // The channel is kept in the field as well as passed to the crash strategy.
        channel = AnalyticsConfig.getChannel(context)
        LogUtils.d("MyApplication", "channel $channel")
        strategy.setAppChannel(channel) //设置渠道
        strategy.setAppVersion(versionName)
        //设置是否为上报进程
        strategy.setUploadProcess(processName == null || processName == packageName)
        // The upload flag set just above is true only when the process name could not be read or
        // equals the package name. Other processes of the app are therefore not marked as the
        // upload process.
        CrashReport.initCrashReport(
            context,
            "YOUR_BUGLY_APP_ID",
            false,
            strategy
        )
        // The user id is the stored uuid preference, set after the crash SDK is initialised.
        CrashReport.setUserId(PrefsHelper.getString("uuid"))
    }

    fun initFeedbackAndUmeng() {
        FeedbackAPI.init(context, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET")
        UMConfigure.init(
            context,
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_PUSH_SECRET"
        )
        UMConfigure.setLogEnabled(false)

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.braveren.ielts.fileprovider")

        // 应用的页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // UmengPushCallback receives the registration result.
        PushAgent.getInstance(this).register(UmengPushCallback())
    }

    // 七鱼客服 SDK 配置
    fun createUnicornOptions(): YSFOptions {
        val options = YSFOptions()
        val config = StatusBarNotificationConfig()
        config.notificationEntrance = ServiceEnterActivity::class.java // 离线消息点击打开的界面
        options.statusBarNotificationConfig = config
        val events = SDKEvents()
        // 事件类型 5 交给 PermissionEvent 处理
        events.eventProcessFactory =
            SDKEvents.EventProcessFactory { type ->
                when (type) {
                    5 -> PermissionEvent(context)
                    else -> null
                }
            }
        options.sdkEvents = events
        return options
    }

    @Override
    override fun onCreate() {
        super.onCreate()
        // Assigned before any other step so that initSdks and the lazy WeChat API, which both read
        // context, can use it.
        context = this
        // The local database is app data, not an SDK, so it opens on every start.
        DatabaseManager.initDatabase()
        // preInit runs on every start whatever the isPrivacy flag says. The full UMConfigure.init
        // happens only inside initSdks.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel)
        // The default is false, so a missing flag skips initSdks.
        if (PrefsHelper.getBoolean("isPrivacy", false)) {
            initSdks()
        }
    }

    // 设置腾讯云视频 SDK 的 License
    fun initTencentLive() {
        TXLiveBase.getInstance().setLicence(
            this,
            "YOUR_TX_LICENSE_URL",
            "YOUR_TX_LICENSE_KEY"
        )
    }

}
