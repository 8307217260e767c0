/*
 * Base activity shared by the app's screens. On creation it styles the status bar, registers
 * itself in ActivityStack, restores saved tokens and the category list into AppConfig, and fetches
 * the live config so TUIKit and LiveRoomPresenter start with the decoded app id. It also runs the
 * update flow: checkVersion asks the server, showUpdateDialog offers the download, startDownload
 * enqueues it and registers DownloadCompleteReceiver, and installApk is reached from
 * onDownloadFinished or, after the install-permission screen, from onActivityResult. The download
 * id is held both in the downloadId field and in PrefsHelper under "downloadId".
 */
package com.braveren.ielts.ui;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.reflect.TypeToken;
import com.braveren.ielts.application.MyApplication;
import com.braveren.ielts.bean.AppIDBean;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.bean.CategoriesBean;
import com.braveren.ielts.bean.VersionBean;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.login.LoginActivity;
import com.braveren.papaedu.bean.EncryptBean;
import com.braveren.papaedu.bean.LiveConfigBean;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import com.google.gson.Gson;
import app.shared.core.live.im.client.LiveRoomPresenter;
import app.live.config.TimConfigBuilder;
import app.api.ApiClient;
import app.config.AppConfig;
import app.util.ActivityStack;
import app.util.ApkDownloader;
import app.util.AesCrypto;
import app.util.AppUtils;
import app.util.FileCache;
import app.util.LogUtils;
import app.util.PrefsHelper;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.util.List;

/**
 * Activity基类
 */

public class BaseActivity extends AppCompatActivity {
    //下载的安装包文件名
    public String fileName;

    public Handler handler;//异步任务用的Handler，onDestroy时清除

    public VersionBean version;//版本更新信息

    /* 下载ID */
    public long downloadId;

    /* 版本下载广播 */
    public BaseActivity.DownloadCompleteReceiver downloadReceiver;


    public boolean ready = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Window features must be requested before any content view is set, so this call comes
        // ahead of everything else here.
        supportRequestWindowFeature(1);

        setStatusBarColor();


        ScreenUtil.setStatusBarDarkMode(this);

        ActivityStack.addActivity(this);

        // Runs only while loadFinished is false and shareTitle is empty; logout2 sets loadFinished
        // to true, so after a logout the saved "access_token" and "token_type" are no longer
        // copied back.
        if (!AppConfig.loadFinished && TextUtils.isEmpty(AppConfig.shareTitle)) {
            AppConfig.shareTitle = PrefsHelper.getString("access_token");
            AppConfig.shareContent = PrefsHelper.getString("token_type");
        }

        // Wrapped so that a failure in the push SDK only prints a stack trace and never stops the
        // activity from being created.
        try {
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Categories are read from the file cache, keyed by the categories API URL, only when
        // AppConfig has none. An empty cache string leaves them unset. The cached JSON must use
        // the BaseBean<List<CategoriesBean>> envelope, and only its data list is kept.
        if (AppConfig.INSTANCE.getCategories() == null || AppConfig.INSTANCE.getCategories().size() < 1) {
            String categoryStr = FileCache.getInstance().readCache(AppConfig.INSTANCE.getApiCategoriesUrl());
            LogUtils.d("homecache", "categoryStr: " + categoryStr);

            if (!TextUtils.isEmpty(categoryStr)) {
                BaseBean<List<CategoriesBean>> categoriesBeanBaseBean = new Gson().fromJson(categoryStr, new TypeToken<BaseBean<List<CategoriesBean>>>() {
                }.getType());
                AppConfig.INSTANCE.setCategories(categoriesBeanBaseBean.getData());
            }
        }


        // onSuccess stores the app id in retryCount. While it is still 0, every activity created
        // repeats the fetch; once a nonzero id is stored, later activities skip it.
        if (AppConfig.retryCount == 0) {
            initLiveSdk();
        }
    }

    /**
     * 获取并解密直播配置，取得appId后初始化TUIKit
     */
    public final void initLiveSdk() {
        ApiClient.getInstance().getApiService().getLiveConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<LiveConfigBean>(this) {

            @Override
            public void onSuccess(BaseBean<LiveConfigBean> baseBean) {
                // A null response or null data ends quietly, with nothing retried here. retryCount
                // stays 0, so the next activity created tries again.
                if (baseBean == null || baseBean.getData() == null) return;
                try {
                    // The encrypt field is Base64 text of an EncryptBean JSON. Its value and iv go
                    // to AesCrypto.decryptAesAltKey, which yields an AppIDBean JSON whose
                    // tencent_cloud.trtc.sdk_app_id is the id.
                    String encrypt = baseBean.getData().getEncrypt();
                    String decryptSafeStr = new String(Base64.decode(encrypt, Base64.DEFAULT), "UTF-8");
                    EncryptBean encryptBean = new Moshi.Builder().build().adapter(EncryptBean.class).fromJson(decryptSafeStr);
                    String str = AesCrypto.decryptAesAltKey(encryptBean.getValue(), encryptBean.getIv());
                    AppIDBean appIDBean = new Moshi.Builder().build().adapter(AppIDBean.class).fromJson(str);
                    // An exception anywhere before this assignment leaves retryCount unchanged and
                    // only prints the stack trace.
                    AppConfig.retryCount = appIDBean.getTencent_cloud().getTrtc().getSdk_app_id();
                    LogUtils.d("live", "appId: " + AppConfig.retryCount);
                    // Both SDKs receive the application context rather than this activity, so they
                    // do not keep a reference to a screen that may be destroyed.
                    TUIKit.init(MyApplication.Companion.getContext(), AppConfig.retryCount, new TimConfigBuilder().build());
                    LiveRoomPresenter.getInstance().init(MyApplication.Companion.getContext(), AppConfig.retryCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });
    }

    /**
     * 未知应用安装权限设置页的请求码
     */
    public final int installRequestCode = 1002;

    /* 下载完成监听 */
    public class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_DOWNLOAD_COMPLETE is broadcast for any finished DownloadManager download.
            // Only the download whose id equals the one saved in preferences leads to
            // installation. If neither id is present, both default to -1 and still match.
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                long currentDownloadId = PrefsHelper.getLong("downloadId", -1);
                if (currentDownloadId == completeDownloadId) {
                    LogUtils.d("home11", "DownloadCompletedReceiver: " + completeDownloadId);
                    onDownloadFinished();
                }
            }
        }
    }

    /**
     * An empty URL does nothing. The receiver is registered before the download is enqueued, and
     * the returned id is saved to preferences for the receiver to compare. fileName must already
     * have been set by showUpdateDialog, because installApk looks up that same name later.
     */
    private void startDownload(String apkUrl, DialogInterface dialog, int which) {
        LogUtils.d("APK", "apkUrl: " + apkUrl);
        LogUtils.d("APK", "fileName: " + fileName);
        if (TextUtils.isEmpty(apkUrl)) return;

        downloadReceiver = new BaseActivity.DownloadCompleteReceiver();//注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, intentFilter);

        downloadId = new ApkDownloader(this, true)//开始下载
                .enqueueDownload(apkUrl, "", "", fileName);

        ToastUtils.showToast(this, "通知栏开始下载更新...");
        PrefsHelper.putLong("downloadId", downloadId);
    }


    /**
     * 下载完成后检查安装权限并安装
     */
    public void onDownloadFinished() {
        // On API 26 through 29 inclusive, the app needs permission to install unknown apps.
        // Without it the settings page opens, and onActivityResult retries installApk on return.
        // On all other versions the install starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            LogUtils.d("home11", "boolean: " + haveInstallPermission);
            if (haveInstallPermission) {
                installApk(downloadId);
            } else {
                ToastUtils.showToast(this, "请打开应用权限");
                openUnknownSourcesSettings();
            }
        } else {
            installApk(downloadId);
        }

        // Nulling the field after unregistering stops onDestroy from unregistering the same
        // receiver a second time, which Android rejects with IllegalArgumentException.
        if (downloadReceiver != null) {//注销广播送接收器
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }

    }

    /**
     * 打开未知应用安装权限的设置页
     */
    public final void openUnknownSourcesSettings() {
        // The package: URI opens the settings page for this app only. installRequestCode routes
        // the return through onActivityResult.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, installRequestCode);
    }


    /**
     * 安装
     */
    public final void installApk(long downloadId) {

        // Does nothing when no file name has been chosen or when that file is absent from the
        // app's external Downloads directory.
        if (TextUtils.isEmpty(fileName)) return;
        //下载到app指定的files内的download文件夹
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (!file.exists()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数2:清单文件中provider节点里面的authorities ; 参数3:共享的文件,即apk文件
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            LogUtils.d("home11", "Uri: " + uriForFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //临时授权写入该Uri
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //设置intent的data和Type属性。
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            grantUriPermission(getPackageName(), uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivity(intent);
        } else {//安卓7.0以下
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //设置intent的data和Type属性。
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }
        // Resetting the saved id to 0 means a repeated completion broadcast for the same download
        // no longer matches in the receiver.
        PrefsHelper.putLong("downloadId", 0);
    }

    public void setStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this,R.color.app_green));
    }


    @Override
    public void onDestroy() {
        AppUtils.fixInputMethodLeak(this);

        super.onDestroy();
        ActivityStack.removeActivity(this);

        // Clearing the handler's queue stops posted tasks from running against a destroyed
        // activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // Covers an activity destroyed before its download completes. The receiver was registered
        // on this activity, so it is unregistered here unless onDownloadFinished already did so.
        if (downloadReceiver != null) {//注销广播送接收器
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI before the install check, whatever the request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //系统未知安装权限
        if (requestCode == installRequestCode) {
            LogUtils.d("home11", "boolean: ----------");
            // The permission is checked again on return from the settings page. If granted,
            // installApk runs with the stored downloadId; if refused, only a toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                LogUtils.d("home11", "boolean:11 " + haveInstallPermission);
                if (haveInstallPermission) {//如果允许安装
                    installApk(downloadId);
                } else {
                    ToastUtils.showToast(this, "未开启安装权限，无法安装更新");
                }
            }

        }
    }

    /**
     * Marks loading finished so that onCreate stops restoring tokens. It then closes every
     * activity in ActivityStack, clears shareTitle and the saved "access_token", "user_sign" and
     * "information" values, and opens LoginActivity.
     */
    public void logout2() {
        Unicorn.logout();
        AppConfig.loadFinished = true;
        ActivityStack.finishAll();
        AppConfig.shareTitle = "";
        PrefsHelper.putBoolean("information", false);
        PrefsHelper.putString("user_sign", "");
        PrefsHelper.putString("access_token", "");
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * 版本检测，检测成功显示弹窗
     *
     * @param isShowTip 检测成功后是否显示提示，比如检测成功了是否提示当前是最新版本；true提示，false不提示
     */
    public void checkVersion(final boolean isShowTip) {
        //检测版本
        ApiClient.getInstance().getApiService().getVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<VersionBean>(this) {

            // Network and API errors are overridden with empty bodies, so a failed check shows
            // nothing to the user.
            @Override
            public void onNetworkError(Throwable e, boolean isNetWorkError) {

            }

            @Override
            public void onApiError(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean<VersionBean> baseBean) {
                if (baseBean != null && baseBean.getData() != null) {
                    version = baseBean.getData();
                    String versionString = MyApplication.Companion.getContext().getVersionName();
                    // The dialog appears only when the server version is newer and has a download
                    // URL; a newer version without a URL shows nothing. The "already latest" toast
                    // appears only when isShowTip is true.
                    if (AppUtils.isNewerVersion(versionString, version.getVersion())) {
                        if (TextUtils.isEmpty(version.getDownload_url())) return;

                        showUpdateDialog(version);
                    } else if (isShowTip) {
                        ToastUtils.showToastMessage("当前已是最新版本");
                    }
                }


            }
        });

    }


    /**
     * 弹窗显示新版本信息
     *
     * @param version 新版本信息
     */
    public void showUpdateDialog(final VersionBean version) {
        // fileName is whatever follows the last slash, so "a/b/update.apk" gives "update.apk". Any
        // query string would become part of the name.
        final String apkUrl = version.getDownload_url();

        String apkPath = apkUrl;
        String[] split = apkPath.split("/");
        fileName = split[split.length - 1];

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("更新内容：");
        // Requires a non-null content list. Each entry goes on its own line under the header.
        for (int i = 0; i < version.getContent().size(); i++) {
            String content = version.getContent().get(i);
            stringBuilder.append("\n").append(content);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本更新啦");
        builder.setMessage(stringBuilder);
        // A forced update has no dismiss button and cannot be cancelled with back, so the only
        // choice left is the update button.
        if (version.isIs_force()) {//true强制，false非强制
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }

        //点击立即更新后的操作
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                startDownload(apkUrl, dialog, which);

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

        // Dialog buttons exist only after show(), which is why their colours are set at this
        // point.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.theme_color));

    }
}
