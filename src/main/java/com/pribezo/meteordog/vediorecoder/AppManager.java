package com.pribezo.meteordog.vediorecoder;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open recorder screens: each adds itself in onCreate and leaves in onDestroy.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The screen added last.
     */
    public Activity currentActivity() {
        return activityStack.lastElement();
    }
}
