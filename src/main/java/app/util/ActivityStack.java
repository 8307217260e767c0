/*
 * Keeps process-wide static lists of activities so callers can register and unregister them, ask
 * whether one of a given class is open, and finish them all at once. Entries leave the list only
 * through removeActivity; finishing an activity does not shrink it.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    /**
     * activities: 保存已打开的Activity，用于统一管理
     * secondaryActivities: 另一组Activity列表
     */

    public static List<Activity> activities=new ArrayList<>();

    public static List<Activity> secondaryActivities=new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        if (null == activities)
            return;

        // Activities already finishing are skipped so finish is not requested on them again.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static boolean hasActivity(Class<? extends Activity> clazz) {
        if (null == activities)
            return false;

        for (Activity activity : activities) {
            if (activity.getClass().equals(clazz)) {

                return true;
            }
        }

        return false;
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }


}
