/*
 * Suppresses repeated clicks using one static record of the last accepted click id and time, so
 * only one button is tracked at a time across the app.
 */
package app.util;

import android.util.Log;
import android.view.View;

/**
 * 检测按钮是否短时间内多次触发
 *
 */
public class ClickFilter {

    public static long minIntervalMillis = 1000;
    public static long lastClickTime;
    public static int lastClickId=-1;


    /**
     * 判断时间间隔内否多次点击
     * @return true or fasle
     */
    public static boolean isFastDoubleClick(int id) {
        return isFastDoubleClickWithin(id,minIntervalMillis);
    }

    /**
     * 判断时间间隔内否多次点击
     * @param intervalMillis 间隔时间 毫秒 多少时间内，不允许点击同一个按钮
     * @return true or fasle
     */
    public static boolean isFastDoubleClickWithin(int i,long intervalMillis) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only the same id as the last accepted click within the interval counts as a repeat; with
        // 1000 ms, id 5 at t and t+400 gives true, and since rejects don't refresh the time,
        // t+1100 passes.
        if (lastClickId == i && lastClickTime > 0 && timeD < intervalMillis) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = time;
        lastClickId = i;
        return false;
    }

    /**
     * 设置view是否可用，并根据是否可用设置透明度
     *
     */
    public static void setViewEnabled(boolean enabled,View v){
        if (null == v)
            return;
        v.setEnabled(enabled);
        v.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
