/*
 * Handles permission requests raised by the customer-service SDK's event interface by showing
 * Android dialogs. onEvent drops the request if the host Activity is finishing, answers one scene
 * type with a toast, and otherwise asks the user and reports the choice through the callback.
 * onDenyEvent shows a follow-up dialog after a refusal. Both build their text through
 * transToPermissionStr, which reads the map filled in the constructor.
 */
package com.braveren.ielts.event;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 申请权限的事件
 */
public class PermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {
    /**
     * Maps Android permission names to explanation texts. Several permissions share the same text,
     * and transToPermissionStr shows a shared text only once.
     */
    private Map<String, String> h5MessageHandlerMap = new HashMap<>();

    /**
     * Used for the early toast instead of the context passed to onEvent.
     */
    private Context mApplicationContext;

    public PermissionEvent(Context mApplicationContext) {
        this.mApplicationContext = mApplicationContext;
        h5MessageHandlerMap.put(Manifest.permission.RECORD_AUDIO, "启用麦克风权限，与客服进行语音沟通");
        h5MessageHandlerMap.put(Manifest.permission.CAMERA, "启用相机权限，扫描二维码、拍摄并发送照片");
        h5MessageHandlerMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, "启用相册权限，保存图片到本地或发送图片");
        h5MessageHandlerMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "启用相册权限，保存图片到本地或发送图片");
        h5MessageHandlerMap.put(Manifest.permission.READ_MEDIA_AUDIO, "启用麦克风权限，与客服进行语音沟通");
        h5MessageHandlerMap.put(Manifest.permission.READ_MEDIA_IMAGES, "启用相册权限，保存图片到本地或发送图片");
        h5MessageHandlerMap.put(Manifest.permission.READ_MEDIA_VIDEO, "启用相册权限，保存图片到本地或发送视频");
    }

    @Override
    public void onEvent(final RequestPermissionEventEntry eventEntry, Context context, final EventCallback<RequestPermissionEventEntry> callback) {
        // Activity is tested before ContextWrapper because an Activity is itself a ContextWrapper.
        // For a finishing Activity, no dialog is shown and the callback is never called.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        } else if (context instanceof ContextWrapper) {
            // Only a direct base context is examined; a deeper chain of wrappers is not unwrapped.
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                if (((Activity) contextWrapper.getBaseContext()).isFinishing()) {
                    return;
                }
            }
        }

        if (eventEntry.getScenesType() == 10) {
            //申请通知栏权限
            Toast.makeText(mApplicationContext, "适配Android13,没有通知栏权限,需要给通知栏权限", Toast.LENGTH_SHORT).show();
            // Returns without calling the callback, so neither success nor interception is
            // reported for this scene.
            return;
        }

        // Empty when no listed permission has a mapped text, which leaves the dialog message
        // blank.
        String permission = transToPermissionStr(eventEntry.getPermissionList());

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(permission)
                .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting reports the original entry as processed, and cancelling
                        // reports the event as intercepted.
                        callback.onProcessEventSuccess(eventEntry);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onInterceptEvent();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Joins the distinct texts with "、". For example, [CAMERA, READ_EXTERNAL_STORAGE,
     * WRITE_EXTERNAL_STORAGE] gives two texts, because both storage permissions share one text.
     * The texts come out in HashSet order, which need not follow the input. Null, empty or fully
     * unmapped input returns "".
     */
    private String transToPermissionStr(List<String> permissions) {
        if (permissions == null || permissions.size() == 0) {
            return "";
        }
        Set<String> permissionH5MessageSet = new HashSet<>();
        for (int i = 0; i < permissions.size(); i++) {
            // Skips permissions that have no map entry, where get returns null.
            if (!TextUtils.isEmpty(h5MessageHandlerMap.get(permissions.get(i)))){
                permissionH5MessageSet.add(h5MessageHandlerMap.get(permissions.get(i)));
            }
        }
        if (permissionH5MessageSet.isEmpty()) {
            return "";
        }
        StringBuilder permissionStr = new StringBuilder();
        for (String permissionStrItem : permissionH5MessageSet) {
            permissionStr.append(permissionStrItem).append("、");
        }
        if (permissionStr.length() > 0) {
            // Drops the separator left after the last text.
            permissionStr.deleteCharAt(permissionStr.length() - 1);
        }
        return permissionStr.toString();
    }

    /**
     * Names the missing permissions, or uses a generic word when none map to a text. Both buttons
     * only show a toast, and true is returned at once, before the user answers.
     */
    @Override
    public boolean onDenyEvent(final Context context, RequestPermissionEventEntry eventEntry) {

        String permission = transToPermissionStr(eventEntry.getPermissionList());


        AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage("您没有：" + (TextUtils.isEmpty(permission) ? "相关" : permission) + "权限，\n是否进行其他设置")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "我自己处理没有的权限情况", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "我什么也没有做", Toast.LENGTH_SHORT).show();
                    }
                })
                .create();
        alertDialog.show();
        return true;
    }

}
