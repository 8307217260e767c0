/*
 * Shows the signed-in user's profile values read from PrefsHelper and lets the user change the
 * avatar, nickname, username, English name and WeChat binding. An avatar change runs through these
 * steps: storage permission check, rationale dialog, RxPermissions request, a PictureSelector
 * gallery pick with a square UCrop crop, onActivityResult, then a multipart upload whose returned
 * URL is saved and announced with a UserInfoUpdateEvent. Text fields are edited in other
 * activities started for a result and refreshed when they return. WeChat binding sends an auth
 * request through the app-wide IWXAPI and gets the code back as a WeChatLoginEvent on EventBus,
 * which this activity listens to between onCreate and onDestroy.
 */
package com.braveren.ielts.ui.mine;

import com.tbruyelle.rxpermissions3.RxPermissions;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.braveren.ielts.application.MyApplication;
import com.braveren.ielts.bean.AvatarBean;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.bean.WechatBean;
import com.braveren.ielts.databinding.ActivityPersonalInfoBinding;
import com.braveren.ielts.event.UserInfoUpdateEvent;
import com.braveren.ielts.event.WeChatLoginEvent;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import app.api.ApiClient;
import app.config.AppConfig;
import app.ui.span.dialog.LoadingDialog;
import app.util.AppUtils;
import app.common.core.util.ImageEngineProvider;
import app.util.LogUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class PersonalInfoActivity extends BaseActivity {

    public ActivityPersonalInfoBinding binding;
    /**
     * Request codes matched in onActivityResult to tell which edit screen returned.
     */
    public static int usernameRequestCode =101;
    public static int nicknameRequestCode =102;
    /**
     * Auth code from the last WeChatLoginEvent; while it is non-empty, weChatAuth drops further
     * events, and only a successful bindWechatAccount clears it.
     */
    public String wechatCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        loadWechatInfo();
        // Registration is needed for weChatAuth to receive login events; onDestroy unregisters so
        // the bus does not keep a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void init() {
        binding.navBar.textMore.setText("个人信息");
        binding.navBar.imageLeft.setOnClickListener(this::onBackClick);
        binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
        //用户头像
        Glide.with(MyApplication.Companion.getContext())
                .load(PrefsHelper.getString("head_ICON"))
                .apply(MyApplication.Companion.getFitCenterOptions())
                .into(binding.avatarImage);
        //用户昵称
        binding.birthdayText.setText(PrefsHelper.getString("nickname"));
        //用户名
        binding.phoneText.setText(PrefsHelper.getString("user_name"));
        //用户微信
        binding.emailText.setText(PrefsHelper.getString("user_wechat"));
        //用户英文名
        binding.genderText.setText(PrefsHelper.getString("en_name"));

        // Row-to-action wiring: first row edits the English name, second the nickname, fourth the
        // username, the avatar image starts the picker, and addressText binds or unbinds WeChat.
        binding.firstRelativeLayout.setOnClickListener(this::onEnNameClick);
        binding.avatarImage.setOnClickListener(this::onAvatarClick);
        binding.secondRelativeLayout.setOnClickListener(this::onNicknameClick);
        binding.fourthRelativeLayout.setOnClickListener(this::onUsernameClick);
        binding.addressText.setOnClickListener(this::onWechatClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 点击更换头像
     *
     * @param view View
     */
    private void onAvatarClick(View view) {
        checkStoragePermission();
    }

    /**
     * 点击修改昵称
     *
     * @param view View
     */
    private void onNicknameClick(View view) {
        Intent intent = new Intent(this, ModifyNicknameActivity.class);
        startActivityForResult(intent, nicknameRequestCode);
    }

    /**
     * 存储权限校验
     */
    public final void checkStoragePermission() {
        // With storage already granted the gallery opens at once; otherwise the user first sees an
        // explanation dialog and is asked only after confirming it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else {
            showPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 相册 || 拍照 权限说明弹窗
     */
    public final void showPermissionRationale(String permission) {
        final String message;
        // CAMERA gets the camera explanation text; any other permission gets the album text.
        if (permission == Manifest.permission.CAMERA) {
            message = "启用相机权限，修改个人头像、扫描二维码、拍摄并上传照片";
        } else {
            message = "启用相册权限，修改个人头像或保存图片到本地";
        }
        new AlertDialog.Builder(this)
                .setTitle("趣趣雅思权限申请")
                .setMessage(message)
                .setPositiveButton("授权", (dialog, which) -> onPermissionConfirmed(permission, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> {
                    ToastUtils.showToastMessage("权限被拒绝，无法使用本功能");
                })
                .create()
                .show();
    }

    private void onPermissionConfirmed(String permission, DialogInterface dialog, int which) {
        requestPermission(permission);
    }

    public final void requestPermission(String permission) {
        // RxPermissions emits true when the permission is granted and false when it is denied.
        new RxPermissions(this)
                .request(permission)
                .subscribe(result -> onPermissionResult(permission, result));
    }

    private void onPermissionResult(String permission, Boolean result) {
        if (result) {
            // A granted camera permission chains into the storage explanation, so the gallery
            // opens only after storage is also granted; a granted storage permission opens it
            // directly.
            if (permission == Manifest.permission.CAMERA) {
                showPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                openGallery();
            }
        } else {
            ToastUtils.showToastMessage(
                    permission == Manifest.permission.CAMERA ? "请在手机设置里打开相机权限" : "请在手机设置里打开存储权限");
        }

    }

    /**
     * Single selection with direct return means one tap ends the pick and hands the image to
     * CropFileEngineImpl; the camera tile's permission goes through PermissionInterceptorImpl, and
     * the final result arrives in onActivityResult under request code 188.
     */
    public final void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setCropEngine(new CropFileEngineImpl())
                .setPermissionsInterceptListener(new PermissionInterceptorImpl())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .isPreviewImage(true)
                .isDirectReturnSingle(true)
                .forResult(188);
    }

    /**
     * Crop settings: a fixed 1:1 aspect ratio with frame and grid shown and the bottom controls
     * hidden.
     */
    public final UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.withAspectRatio(1, 1);
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(true);
        return options;
    }

    /**
     * Hands the picked image to UCrop with createCropOptions and a Glide-backed image engine, then
     * starts the crop from the selector's fragment so the cropped result returns through the
     * selector.
     */
    public class CropFileEngineImpl implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri,
                                ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = createCropOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView
                        imageView) {
                    // A null context returns without loading anything.
                    if (context == null) return;
                    Glide.with(PersonalInfoActivity.this)
                            .load(url)
                            .override(180, 180)
                            .into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Decodes a bitmap bounded by maxWidth and maxHeight and passes it to the
                    // callback; if the request is cleared the callback receives null, and a null
                    // callback is skipped in both cases.
                    Glide.with(PersonalInfoActivity.this)
                            .asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }

                                }
                            });
                }
            });
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Handles the camera permission for the selector's camera tile with its own explanation dialog
     * and RxPermissions request.
     */
    public class PermissionInterceptorImpl implements OnPermissionsInterceptListener {

        @Override
        public boolean hasPermissions(Fragment fragment, String[] permissions) {
            // The requested array is not read; only CAMERA is checked, and 0 is the value of
            // PackageManager.PERMISSION_GRANTED.
            return ContextCompat.checkSelfPermission(PersonalInfoActivity.this, Manifest.permission.CAMERA) == 0;
        }

        @Override
        public void requestPermission(final Fragment fragment, String[] permissionArray,
                                      final OnRequestPermissionListener call) {
            new AlertDialog.Builder(fragment.getContext())
                    .setTitle("趣趣英语权限申请")
                    .setMessage("启用相机权限，修改个人头像、扫描二维码、拍摄并上传照片")
                    .setPositiveButton("授权", (dialog, which) -> new RxPermissions(fragment)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(result -> {
                                // On grant the selector is told CAMERA was granted; on denial only
                                // a toast is shown.
                                if (result) {
                                    call.onCall(new String[]{Manifest.permission.CAMERA}, true);
                                } else {
                                    ToastUtils.showToastMessage("请在手机设置里打开相机权限");
                                }
                            }))
                    .setNegativeButton("取消", (dialog, which) -> {
                        ToastUtils.showToastMessage("权限被拒绝，无法使用本功能");
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick or edit leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            // 188 is the code openGallery passes to forResult; 909 is handled the same way.
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null && result.size() > 0) {
                    // Uses the compressed file when the media was compressed, otherwise the crop
                    // output path.
                    String avatarPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getCutPath();
                    uploadAvatar(avatarPath);
                }
            } else if (requestCode == usernameRequestCode) {
                // The username comes from the result intent's "username" extra, while nickname and
                // English name are reread from PrefsHelper, so those editors must have saved the
                // new values there.
                binding.phoneText.setText(data.getStringExtra("username"));
            } else if (requestCode == nicknameRequestCode) {
                binding.birthdayText.setText(PrefsHelper.getString("nickname"));
            } else if (requestCode == 10) {
                binding.genderText.setText(PrefsHelper.getString("en_name"));
            }
        }
    }

    /**
     * 上传头像
     *
     * @param avatarPath 本地裁剪后的头像
     */
    public final void uploadAvatar(String avatarPath) {
        File file = new File(avatarPath);
        // A missing file shows a failure toast and returns before the loading dialog appears, so
        // nothing is left to dismiss.
        if (!file.exists()) {
            ToastUtils.showToastMessage("图片上传失败");
            return;
        }
        // The loading dialog is dismissed in onSuccess and in onApiError, and network errors are
        // routed to onApiError, so every outcome closes it.
        LoadingDialog.show(this, "");
        // 创建图片请求体
        RequestBody requestFile = RequestBody.create(file, MediaType.get("image/*"));
        // 用请求体创建表单文件部分
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        // Upload runs on the IO scheduler and callbacks run on the main thread, where the views
        // and prefs are touched.
        ApiClient.getInstance().getApiService().uploadAvatar(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AvatarBean>(this) {
                    @Override
                    public void onSuccess(@Nullable BaseBean<AvatarBean> bean) {
                        // The returned URL is stored only when the response carries data;
                        // otherwise the old "head_ICON" value stays.
                        if (bean != null && bean.getData() != null) {
                            // 保存新的头像地址
                            PrefsHelper.putString("head_ICON", bean.getData().getAvatar());
                        }
                        // The preview shows the local cropped file whether or not a URL came back.
                        Glide.with(MyApplication.Companion.getContext())
                                .load(avatarPath)
                                .apply(MyApplication.Companion.getFitCenterOptions())
                                .into(binding.avatarImage);
                        LoadingDialog.dismiss();
                        //修改数据后刷新数据
                        EventBus.getDefault().post(new UserInfoUpdateEvent(3));
                    }

                    @Override
                    public void onNetworkError(@Nullable Throwable e, boolean isNetworkAvailable) {
                        onApiError(0, "");
                    }

                    @Override
                    public void onApiError(int errorCode, @Nullable String message) {
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 点击更换用户名
     *
     * @param view View
     */
    private void onUsernameClick(View view) {
        Intent intent = new Intent(this, ModifyUsernameActivity.class);
        startActivityForResult(intent, usernameRequestCode);
    }

    /**
     * 加载微信信息
     */
    public final void loadWechatInfo() {
        // Runs from onCreate and again after a successful bind; the label it sets is what
        // onWechatClick reads to choose bind or unbind.
        ApiClient.getInstance().getApiService().getWechatSocialite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WechatBean>(this) {
                    @Override
                    public void onSuccess(@Nullable BaseBean<WechatBean> bean) {
                        // If the response has no wechat object the label is left as it was; an
                        // empty nickname counts as not bound.
                        if (bean != null && bean.getData() != null && bean.getData().getWechat() != null) {
                            if (TextUtils.isEmpty(bean.getData().getWechat().getNickname())) {
                                binding.addressText.setText("未绑定");
                            } else {
                                binding.addressText.setText(bean.getData().getWechat().getNickname());
                            }
                        }
                    }

                    @Override
                    public void onNetworkError(@Nullable Throwable e, boolean isNetworkAvailable) {
                        // Network errors fall through to the empty onApiError, so a failed load
                        // leaves the label unchanged.
                        onApiError(0, "");
                    }

                    @Override
                    public void onApiError(int errorCode, @Nullable String message) {

                    }
                });
    }


    /**
     * 绑定/解绑微信
     */
    private void onWechatClick(View view) {
        // The label text is the only binding state: "未绑定" starts a bind, anything else offers to
        // unbind.
        if (TextUtils.equals(binding.addressText.getText(), "未绑定")) {
            IWXAPI iwxapi = MyApplication.Companion.getIwxapi();
            // The app must be registered with the WeChat SDK before sendReq.
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            final boolean isLogin = AppUtils.isWeChatInstalled(this);
            if (isLogin) {
                // The auth request asks for the snsapi_userinfo scope; the response comes back
                // through EventBus as a WeChatLoginEvent handled by weChatAuth.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "ququapp";
                MyApplication.Companion.getIwxapi().sendReq(req);
                LogUtils.debug("WX", "isLogin = " + isLogin);
            } else {
                // Without WeChat installed no request is sent.
                ToastUtils.showToastMessage("请检查手机上是否安装微信");
            }
        } else {
            // The dialog cannot be dismissed by tapping outside; only confirm reaches
            // unbindWechatAccount, through UnbindConfirmListener.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("确认解绑")
                    .setMessage("解绑微信账号后将无法继续使用微信登陆该趣趣账号")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", new UnbindConfirmListener(this))
                    .create();
            // AlertDialog creates its buttons only when shown, so the colours must be set after
            // show().
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(AppConfig.INSTANCE.getBrandColor());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppConfig.INSTANCE.getBrandColor());
        }
    }

    /**
     * 解绑微信
     */
    public final void unbindWechatAccount() {
        // On success the label is reset to "未绑定" so the next tap starts a new bind.
        ApiClient.getInstance().getApiService().unbindWechat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(@Nullable BaseBean<Object> bean) {
                        ToastUtils.showToastMessage("解绑成功");
                        binding.addressText.setText("未绑定");
                    }

                    @Override
                    public void onNetworkError(@Nullable Throwable e, boolean isNetworkAvailable) {
                        // Network errors go to the empty onApiError, leaving the label and the
                        // binding state unchanged.
                        onApiError(0, "");
                    }

                    @Override
                    public void onApiError(int errorCode, @Nullable String message) {

                    }
                });
    }

    /**
     * Delivered on the main thread, so the bind call and view updates can run here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatAuth(WeChatLoginEvent event) {
        // A code still held means a bind already started, so repeated login events are ignored.
        if (!TextUtils.isEmpty(wechatCode)) {
            //防止code多次授权问题
            return;
        }
        // The code is kept in wechatCode because bindWechatAccount reads it from the field.
        if (event != null) {
            wechatCode = event.getCode();
            String wechatState = event.getState();
            LogUtils.debug("weChatAuth-Login", "code received");
            LogUtils.debug("weChatAuth-state", wechatState);
            bindWechatAccount();
        }

    }

    public final void bindWechatAccount() {
        // Sends the stored auth code to the server; on success the code is cleared so a later
        // login event can bind again, and loadWechatInfo refreshes the label.
        ApiClient.getInstance().getApiService().bindWechat(wechatCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(@Nullable BaseBean<Object> bean) {
                        ToastUtils.showToastMessage("绑定成功");
                        wechatCode = "";
                        loadWechatInfo();
                    }

                    @Override
                    public void onNetworkError(@Nullable Throwable e, boolean isNetworkAvailable) {
                        // On network or API errors wechatCode is not cleared, so weChatAuth keeps
                        // ignoring events until a bind succeeds.
                        onApiError(0, "");
                    }

                    @Override
                    public void onApiError(int errorCode, @Nullable String message) {

                    }
                });
    }

    //修改用户英文名
    private void onEnNameClick(View view) {
        // The English-name editor reuses ModifyNicknameActivity with extra "type" set to 10, and
        // request code 10 is what onActivityResult matches to refresh genderText.
        Intent intent = new Intent(this, ModifyNicknameActivity.class);
        intent.putExtra("type", 10);
        startActivityForResult(intent, 10);
    }
}
