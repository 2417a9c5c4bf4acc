/*
 * A static registry of live activities: BaseActivity adds itself on create and removes itself on
 * destroy, and finishAll closes every entry still open and then empties the list.
 */
package com.cydavex.wifi.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open BaseActivity, so logout and re-login can close them all at once.
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // A copy is walked, because a finished activity removes itself in onDestroy.
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities already closing, so finish is not called twice on them.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
