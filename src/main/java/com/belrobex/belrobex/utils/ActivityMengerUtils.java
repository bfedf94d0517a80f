package com.belrobex.belrobex.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of the app's open activities. Every BaseActivity registers itself when created;
 * entries are held weakly, so a destroyed activity is dropped without an explicit remove.
 */
public class ActivityMengerUtils {

    private static ActivityMengerUtils instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityMengerUtils() {
    }

    public static synchronized ActivityMengerUtils getActivityMengerUtils() {
        if (instance == null) {
            instance = new ActivityMengerUtils();
        }
        return instance;
    }

    /**
     * Adds the activity once, and prunes entries whose activity is gone or destroyed.
     */
    public synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The receiver that reports network changes to BaseActivity.netStatus is registered with
        // the application the first time any screen starts (idempotent).
        NetBroadcastReceiver.register(activity.getApplicationContext());
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isDestroyed()) {
                it.remove();
            } else if (a == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
