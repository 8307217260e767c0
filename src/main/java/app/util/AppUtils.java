/*
 * Static helpers shared across screens: input checks, version comparison, routing of banner and
 * link clicks, popup display, and reflection tweaks to framework widgets. handleAdvertiseClick is
 * the main path: it picks a target by method code, and for code 3 takes the top activity from
 * ActivityStack. From there it either loads a mini-program code through ApiClient and shows it
 * with showPopupAtView, or asks for consent and opens a deep link via startMiniProgram and
 * openBrowser. Popup helpers lower the window alpha while shown and restore it on dismiss.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClient;
import app.config.AppConfig;
import app.ui.span.dialog.LoadingDialog;

import com.braveren.ielts.R;
import com.braveren.ielts.application.MyApplication;
import com.braveren.ielts.bean.AdvertiseBean;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.bean.MiniProgramInfoBean;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.WebActivity;
import com.braveren.ielts.ui.course.CourseDetailActivity;
import com.braveren.ielts.ui.exercise.material.MaterialTransferActivity;
import com.braveren.ielts.ui.main.MaterialDetailActivity;
import com.braveren.ielts.utils.PopUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

/**
 *对外部自定义类其他扩展方法封装
 *
 * 2.一般 都会用到 通常涉及同一个类的不同方法，如果带有上下文，或者需要弹窗
 */
public class AppUtils {

    /**
     * 判断输入的字符串是否为数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        if (str == null) return false;
        // An optional sign followed by zero or more digits matches, so "", "+" and "-" also count
        // as numeric; "-12" gives true, "1.5" gives false.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断服务器的版本号和本地的版本号
     * 是否有新版本
     * @param currentVersion 本地版本号
     * @param newVerStr 服务器版本号
     * @return
     */
    public static boolean isNewerVersion(String currentVersion, String newVerStr) {
        // Either side empty means no update is reported.
        if (TextUtils.isEmpty(newVerStr) || TextUtils.isEmpty(currentVersion)) {
            return false;
        }
        // split takes a regex, so the dot is escaped; "1.2.3" gives ["1","2","3"].
        String[] splitUrl = newVerStr.split("\\.");
        String[] splitVer = currentVersion.split("\\.");

        // Segments are compared left to right as integers, e.g. "2.10" against "2.9" is newer
        // because 10 > 9. The loop runs over the server segments; a local segment that is missing
        // compares as 0, so "1.0.1" against "1.0" is newer.
        for (int i = 0; i < splitUrl.length; ++i) {
            String ver = i < splitVer.length ? splitVer[i].trim() : "0";
            // A non-numeric segment on either side ends the comparison as not newer; with equal
            // leading parts, "1.0-beta" stops at its second segment "0-beta".
            if (!isNumeric(splitUrl[i].trim()) || !isNumeric(ver)) {
                break;
            }
            // Segments that pass isNumeric can still fail to parse, such as a bare "+" or a value
            // beyond int range; the catch treats them like a non-numeric segment.
            try {
                if (Integer.valueOf(splitUrl[i].trim()) > Integer.valueOf(ver)) {
                    return true;
                }
                if (Integer.valueOf(splitUrl[i].trim()) < Integer.valueOf(ver)) {
                    return false;
                }
            } catch (NumberFormatException e) {
                break;
            }
        }
        // Reached when every compared segment is equal or a segment could not be compared, e.g.
        // "1.0" against "1.0" returns false.
        return false;
    }

    /**
     * 公用方法处理点击banner
     * @param context
     * @param advertise
     */
    public static void handleAdvertiseClick(Context context, AdvertiseBean advertise) {
        // The whole dispatch sits in one try, so a null advertise, a bad link id or a failed
        // launch is printed and swallowed instead of crashing the click handler.
        try {
            // Method 1 opens the link in WebActivity, 2 routes it to an in-app screen, 3 goes
            // through the mini-program path; other codes do nothing.
            if (advertise.getMethod() == 1) {
                //webview
                WebActivity.Companion.start(context, advertise.getLink_url(), 0);
            } else if (advertise.getMethod() == 2) {
                routeLinkUrl(context, advertise.getLink_url());
            } else if (advertise.getMethod() == 3) {
                // The dialogs need an activity context, so the last entry added to ActivityStack
                // is used; nothing happens if the list is empty or that activity is finishing or
                // destroyed.
                if (ActivityStack.activities.isEmpty()) return;
                Activity activity = ActivityStack.activities.get(ActivityStack.activities.size() - 1);
                if (null == activity || activity.isFinishing() || activity.isDestroyed())
                    return;

                AppConfig appConfig = AppConfig.INSTANCE;

                // Login type 2 fetches and shows a mini-program code popup; any other login type
                // asks for consent and opens the mini program only when the positive button is
                // pressed.
                if (appConfig.getLoginType() == 2) { //弹出带小程序码的popup
                    showMiniProgramDialog(activity, advertise.getLink_url());
                } else { //确认后跳转微信小程序
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setMessage("为了提供您需要的学习资料与咨询服务，我们将离开学习助手APP界面进入学习助手微信小程序。")
                            .setCancelable(false)
                            .setNegativeButton("不同意", null)
                            .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startMiniProgram(advertise.getLink_url());
                                }
                            })
                            .create();
                    // Dialog buttons exist only once the dialog is shown, so their colours are set
                    // after show.
                    dialog.show();

                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(appConfig.getBrandColor());
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(appConfig.getBrandColor());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面关闭的时候释放输入法输入法导致的内存泄露
     * @param ctx
     */
    public static void fixInputMethodLeak(Context ctx) {
        if (null == ctx)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == inputMethodManager) {
            return;
        }

        // These hidden InputMethodManager fields are read by reflection; a name absent on the
        // running platform throws, is printed, and the loop moves on to the next name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        for (String param : arr) {
            try {
                field = inputMethodManager.getClass().getDeclaredField(param);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object obj_get = field.get(inputMethodManager);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // A view from another context stops the whole loop, so any later field names
                    // are not examined.
                    if (v_get.getContext() != ctx) {
                        break;
                    }
                    // Only views belonging to ctx are cleared, so the manager drops its reference
                    // into the closing screen.
                    field.set(inputMethodManager, null);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     *
     * @param price
     * @param pattern 输出的格式
     * @return
     */
    public static String formatNumber(float price, String pattern) {
        // The pattern uses DecimalFormat syntax with its default HALF_EVEN rounding, e.g. "0.00"
        // formats 3.456f as "3.46".
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(price);
    }

    /**
     * A loading dialog is shown, the image and text for linkUrl are requested on the IO scheduler,
     * and the result is handled on the main thread; every outcome dismisses the loading dialog,
     * and only a non-null payload shows the popup.
     */
    public static void showMiniProgramDialog(Activity activity, String linkUrl) {
        LoadingDialog.show(activity, "");
        ApiClient.getInstance().getApiService().getMiniProgramInfo(linkUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MiniProgramInfoBean>(activity) {
                    @Override
                    public void onApiError(int result, @Nullable String msg) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onNetworkError(@Nullable Throwable e, boolean isNetWorkError) {
                        // Network failures reuse the API error path so the loading dialog is
                        // dismissed the same way.
                        onApiError(0, "");
                    }

                    @Override
                    public void onSuccess(@Nullable BaseBean<MiniProgramInfoBean> data) {
                        LoadingDialog.dismiss();
                        if (null == data || null == data.getData()) return;

                        // The popup is centred on the activity's content view through
                        // showPopupAtView, which lowers the window alpha until dismissal.
                        PopupWindow popup = PopUtil.INSTANCE.createWechatCodePopup(activity,data.getData().getMini_program_image_url(),data.getData().getMini_program_text());

                        showPopupAtView(popup,
                                activity.findViewById(android.R.id.content),
                                activity,
                                Gravity.CENTER);
                    }
                });
    }

    /**
     * 音频缓存文件
     * @param context
     * @return
     */
    public static File getAudioCacheFile(Context context){
       // Only a File path is built; nothing is created. If getExternalFilesDir returns null, the
       // path is just the relative name "audio-cache".
       return new File(context.getExternalFilesDir("audio"),"audio-cache");
    }

    /**
     * 正则校验手机号码
     *
     */
    public static boolean isPhoneNumber(String phoneNumber) {

        /**
         * 判断手机号码是否是11位长度
         */
        if (phoneNumber.length() != 11) {
            // phoneNumber must be non-null, since length is read before any other check.
            return false;
        }

        /**
         * 判断号码开头
         */
        Pattern pattern = Pattern.compile("^((1[3-9]))\\d{9}$");

        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();

    }

    public static boolean isWeChatInstalled(Context context) {
        // The SDK's installed check is tried first; if it reports false, the installed packages
        // are scanned for the app's package name, compared without case.
        if (MyApplication.Companion.getIwxapi().isWXAppInstalled()) {
            return true;
        }

        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo info = packages.get(i);
                if (info.packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳到具体页面
     * @param context
     * @param linkUrl course/8，通过/ 来判断跳转详情页
     */
    public static void routeLinkUrl(Context context, String linkUrl) {
        // Links have the form "type/id", e.g. "course/8" opens course detail 8; a link with no "/"
        // part returns without navigating.
        if (TextUtils.isEmpty(linkUrl)) return;

        if (linkUrl.split("/").length < 2) return;

        if (TextUtils.equals("course", linkUrl.split("/")[0])) {
            // A non-numeric id such as "course/abc" makes Integer.valueOf throw, which is not
            // caught here; from handleAdvertiseClick it is absorbed by that method's catch.
            CourseDetailActivity.Companion.start(context, Integer.valueOf(linkUrl.split("/")[1]));
        } else if (TextUtils.equals("material_book_speaking", linkUrl.split("/")[0])) {
            /*技能书口语*/
            MaterialTransferActivity.launch(context, "ielts_speaking", false);
        } else if (TextUtils.equals("material_book_writing", linkUrl.split("/")[0])) {
            //技能书写作
            MaterialTransferActivity.launch(context, "ielts_writing", false);
        } else if (TextUtils.equals("material", linkUrl.split("/")[0])) {  //资料详情页  15/1 通过/判断是资料还是圈子
            // Material and community-group links open the same detail screen, told apart by type
            // "1" or "2"; "material/15" opens item 15 as type "1". Unknown types do nothing.
            MaterialDetailActivity.start(context, Integer.valueOf(linkUrl.split("/")[1]), "1");
        } else if (TextUtils.equals("community_group", linkUrl.split("/")[0])) {  //圈子详情  15/2
            MaterialDetailActivity.start(context, Integer.valueOf(linkUrl.split("/")[1]), "2");
        }
    }

    /**
     * 设置自定义numberpicker样式
     * @param mNumberPicker
     */
    public static void styleNumberPicker(NumberPicker mNumberPicker) {
        // The private divider fields are found by name among NumberPicker's declared fields; if a
        // name is absent, its loop finds nothing and that part of the default look stays.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if ("mSelectionDivider".equals(pf.getName())) {
                pf.setAccessible(true);
                try {
                    // The divider becomes a flat ColorDrawable in app_gray_text_2; a failure is
                    // printed and the height step still runs.
                    pf.set(mNumberPicker, new ColorDrawable(MyApplication.Companion.getContext().getResources().getColor(R.color.app_gray_text_2)));
                } catch (IllegalArgumentException e) { e.printStackTrace(); }
                catch (Resources.NotFoundException e) { e.printStackTrace(); }
                catch (IllegalAccessException e) { e.printStackTrace(); }
                break;
            }
        }

        //此处设置线条宽度
        for (Field pf2 : pickerFields) {
            if ("mSelectionDividerHeight".equals(pf2.getName())) {
                pf2.setAccessible(true);
                try {
                    // The height field is given the raw int 1.
                    pf2.set(mNumberPicker, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Shows the popup only when the activity is alive and the popup is not already showing. It is
     * anchored to the first child of the content view, and the window alpha drops to 0.7 until
     * dismissal.
     */
    public static void showPopupAtActivity(final PopupWindow popup, final Activity activity, int gravity){

        if (null != activity && !activity.isFinishing() && !activity.isDestroyed() && null != popup && !popup.isShowing()) {
            popup.showAtLocation(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), gravity, 0, 0);

            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            float alpha = 0.7f;
            params.alpha = alpha;
            if (alpha == 0.7f) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            activity.getWindow().setAttributes(params);
            // PopupWindow holds one dismiss listener, so this replaces any set earlier; it
            // restores full window alpha and sets dimAmount to 1.0.
            popup.setOnDismissListener(() -> {
                WindowManager.LayoutParams dismissParam = activity.getWindow().getAttributes();
                dismissParam.dimAmount = 1.0f;
                activity.getWindow().setAttributes(dismissParam);

                dismissParam.alpha = 1.0f;
                activity.getWindow().setAttributes(dismissParam);
            });
        }
    }

    /**
     * @param popup
     * @param view  显示是相对view的view
     * @param activity
     * @param gravity
     */
    public static void showPopupAtView(final PopupWindow popup,
                                                View view,
                                                final Activity activity,
                                                int gravity){

        // Same flow as showPopupAtActivity, except the caller picks the anchor view and the window
        // alpha drops to 0.5.
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed() && null != popup && !popup.isShowing()) {
            popup.showAtLocation(view, gravity, 0, 0);

            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            float alpha = 0.5f;
            params.alpha = alpha;
            if (alpha == 0.5f) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            activity.getWindow().setAttributes(params);
            // Replaces any earlier dismiss listener on the popup and restores full window alpha
            // once it closes.
            popup.setOnDismissListener(() -> {
                WindowManager.LayoutParams dismissParam = activity.getWindow().getAttributes();
                dismissParam.dimAmount = 1.0f;
                activity.getWindow().setAttributes(dismissParam);

                dismissParam.alpha = 1.0f;
                activity.getWindow().setAttributes(dismissParam);
            });
        }
    }

    /**
     * 设置view透明度
     * @param view
     * @param alpha
     */
    @TargetApi(11)
    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /**
     * 打开应用详情设置页
     */
    public static void openAppSettings() {
        // Opens the system details page for this package; FLAG_ACTIVITY_NEW_TASK is needed because
        // the application context, not an activity, starts it.
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + MyApplication.Companion.getContext().getPackageName()));
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.Companion.getContext().startActivity(localIntent);
    }

    /**
     * 打开浏览器browser用默认浏览器打开url
     */
    public static void openBrowser(Context context,String url) {

        try {

            // An ACTION_VIEW intent carries any URI, including the custom-scheme link built by
            // startMiniProgram, to whichever app handles it.
            Intent intent = new Intent();
            //设置intent的Action属性
            intent.setAction(Intent.ACTION_VIEW);
            //获取浏览器的categroy
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK lets a non-activity context such as the application context start the
            // intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {

            // Any failure, including no app able to handle the URI, ends in this toast instead of
            // an exception.
            ToastUtils.showToastMessage("浏览器打开失败");

        }
    }

    public static void startMiniProgram(String path){
        AppConfig appConfig = AppConfig.INSTANCE;
        // The deep link carries the mini-program id from AppConfig and a path made by substituting
        // path into AppConfig's format string; if the format were "pages/x?id=%s", path "42" would
        // give pages/x?id=42.
        String url = "weixin://dl/business/?appid="+appConfig.getMiniProgramId()+"&path="+String.format(appConfig.getMiniProgramPath(),path);
        Log.v("Utils", "startMiniProgram: "+url);
        openBrowser(MyApplication.Companion.getContext(),url);
    }
    /**
     * 判断是否含有数字字母
     */
    public static boolean isValidPassword(String str)
    {
        // Requires 6 to 16 characters of any kind with at least one digit and one ASCII letter:
        // "abc123" passes, "abcdef" fails; str must be non-null.
        Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{6,16}$");
        return pattern.matcher(str).matches();
    }
}
